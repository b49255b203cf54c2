/*
 * Mutable access-token holder returned by getToken; the token may be null.
 */
package de.teldenix.shared.utils.restCommunication;

import javax.annotation.Nullable;

public interface TokenInterface {
    @Nullable
    String getAccess_token();

    void setAccess_token(@Nullable final String access_token);
}
