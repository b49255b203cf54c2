/*
 * Builds a dotted name path of AWT containers, outermost ancestor first, ending at the given
 * container.
 */
package de.teldenix.shared.usertracking;

import java.awt.Container;

import javax.annotation.Nonnull;

public class UserTrackingSharedActions {

    @Nonnull
    public static String getParentName(@Nonnull Container parent) {
        StringBuilder result = new StringBuilder();
        while(parent != null) {
            String name = parent.getName();
            // Names containing "null" and the name "frame0" are skipped. Each accepted ancestor
            // name is prepended, so a panel "form" inside "main" yields "main.form".
            if (name != null && ! name.contains("null") && !name.equals("frame0")) {
                if (result.length() == 0) {
                    result.append(name);
                } else {
                    result.insert(0,name + ".");
                }
            }
            parent = parent.getParent();
        }
        // Returns "unknown" when no container on the chain had a usable name.
        return result.toString().equals("") ? "unknown" : result.toString();
    }
}
