/*
 * Returns a directory path that ends in the file separator.
 */
package de.teldenix.shared.mac;

import com.apple.eio.FileManager;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class MacOSXSpecifics {
	
	public static String getWorkingDir(){
		String workingDir = FileManager.getPathToApplicationBundle().trim();
		
		StringBuilder sbPath = new StringBuilder();
		
		// Uses the bundle's Contents/Resources folder unless the bundle path is blank or lies
		// under the listed system Java locations, in which case it falls back to user.dir.
		if (!StringUtils.isBlank(workingDir)
				&& !workingDir.startsWith("/System/Library")
				&& !workingDir.startsWith("/Library/Java")
				&& !workingDir.contains("Contents/PlugIns/1.7.0.jdk")) {
			sbPath.append(workingDir).append(File.separator);
			sbPath.append("Contents").append(File.separator);
			sbPath.append("Resources").append(File.separator);
		}else {
			sbPath.append(System.getProperty("user.dir"))
					.append(File.separator);
		}
		return(sbPath.toString());
	}
}
