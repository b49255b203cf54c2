/*
 * Compares numeric version strings split on a given separator, part by part from the left.
 */
package de.teldenix.ushared;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;

public class VersionUtils {
    public static boolean isVersionOlderThan(@Nonnull String versionToCheck, @Nonnull String baseVersion,
            char separatorChar) throws NumberFormatException {
        String[] versionToCheckAsArray = StringUtils.split(versionToCheck, separatorChar);
        String[] baseVersionArray = StringUtils.split(baseVersion, separatorChar);

        // The shorter version is padded with zeros, so checking "1.2" against base "1.2.1" reaches
        // i=2 with 0 versus 1 and returns true. Empty tokens are dropped by split, and a
        // non-numeric part throws NumberFormatException.
        int length = Math.max(baseVersionArray.length,versionToCheckAsArray.length);
        for(int i=0;i<length;i++){
            int thisPart=i<baseVersionArray.length?Integer.parseInt(baseVersionArray[i]):0;
            int thatPart=i<versionToCheckAsArray.length?Integer.parseInt(versionToCheckAsArray[i]):0;
            if(thisPart<thatPart){
                return false;
            }
            if(thisPart>thatPart)
            {
                return true;
            }
        }
        return false; // equal
    }
}
