/*
 * Holds two fixed API token strings, one per constant, returned unchanged by getToken.
 */
package de.teldenix.shared.security;

public enum PhpServerApiTokens {

	TOKEN86("<PHP_SERVER_API_TOKEN_86>"),
	TOKEN87("<PHP_SERVER_API_TOKEN_87>"),;
	
	private final String token;
	
	private PhpServerApiTokens(String token){
		this.token=token;
	}
	
	public String getToken(){
		return token;
	}
	
}
