/*
 * Holds the fields of a token response as a mutable bean that Jackson maps directly through its
 * fields, so the JSON property names are the field names themselves, such as access_token and
 * expires_in. Null fields are left out when writing and unknown properties are skipped when
 * reading, so partial or extended payloads still bind. The access token accessors fulfil
 * TokenInterface, and every other member is plain get and set with no validation or conversion.
 */
package de.teldenix.shared.utils.restCommunication.epikurplattform;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import de.teldenix.shared.utils.restCommunication.TokenInterface;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Getters, is-getters and setters are hidden from Jackson while every field is visible whatever
 * its modifier, so renaming a field changes its JSON name and renaming an accessor does not affect
 * binding.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonTypeName("Token")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EPF_Token implements TokenInterface {

	/**
	 * Unlike the other fields, id is protected, so subclasses can read and assign it directly.
	 */
	@Nullable
	protected Long id;
	@Nullable
	private String access_token;
	@Nullable
	private String token_type;
	@Nullable
	private String refresh_token;
	/**
	 * Boxed rather than int, so a payload without expires_in leaves null instead of zero, and the
	 * NON_NULL rule then keeps it out of the output.
	 */
	@Nullable
	private Integer expires_in;
	@Nullable
	private String scope;
	@Nullable
	private String userID;
	@Nullable
	private String customerNumber;
	@Nullable
	private String customerUUID;
	@Nullable
	private String jti;
	@Nullable
	private Date timestamp;
	@Nullable
	private List<String> modules;

	@Nullable
	public Long getId() {
		return id;
	}

	public void setId(@Nullable Long id) {
		this.id = id;
	}

	@Nullable
	@Override
	public String getAccess_token() {
		return access_token;
	}

	@Override
	public void setAccess_token(@Nullable String access_token) {
		this.access_token = access_token;
	}

	@Nullable
	public String getToken_type() {
		return token_type;
	}

	public void setToken_type(@Nullable String token_type) {
		this.token_type = token_type;
	}

	@Nullable
	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(@Nullable String refresh_token) {
		this.refresh_token = refresh_token;
	}

	@Nullable
	public Integer getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(@Nullable Integer expires_in) {
		this.expires_in = expires_in;
	}

	@Nullable
	public String getScope() {
		return scope;
	}

	public void setScope(@Nullable String scope) {
		this.scope = scope;
	}

	@Nullable
	public String getUserID() {
		return userID;
	}

	public void setUserID(@Nullable String userID) {
		this.userID = userID;
	}

	@Nullable
	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(@Nullable String customerNumber) {
		this.customerNumber = customerNumber;
	}

	@Nullable
	public String getCustomerUUID() {
		return customerUUID;
	}

	public void setCustomerUUID(@Nullable String customerUUID) {
		this.customerUUID = customerUUID;
	}

	@Nullable
	public String getJti() {
		return jti;
	}

	public void setJti(@Nullable String jti) {
		this.jti = jti;
	}

	@Nullable
	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(@Nullable Date timestamp) {
		this.timestamp = timestamp;
	}

	@Nullable
	public List<String> getModules() {
		return modules;
	}

	public void setModules(@Nullable List<String> modules) {
		this.modules = modules;
	}

	@Override
	@Nonnull
	public String toString() {
		// Lists every field except timestamp and modules, prints null fields as null and prints
		// the token strings in full.
		return "Token{" + "id=" + id + ", access_token='" + access_token + '\'' + ", token_type='" + token_type
				+ '\'' + ", refresh_token='" + refresh_token + '\'' + ", expires_in=" + expires_in + ", scope='" + scope
				+ '\'' + ", userID='" + userID + '\'' + ", customerNumber='" + customerNumber + '\''
				+ ", customerUUID='" + customerUUID + '\'' + ", jti='" + jti + '\'' + '}';
	}

}
