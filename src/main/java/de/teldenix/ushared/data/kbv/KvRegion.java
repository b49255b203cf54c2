package de.teldenix.ushared.data.kbv;

import javax.annotation.Nullable;

/**
 * KV regions by their two-digit code, on the codes that WopRegion lists; "00" is no region.
 */
public class KvRegion {

    private KvRegion() {
    }

    public static boolean isRegion(@Nullable String code) {
        return getOKV(code) != null;
    }

    /**
     * @return the region for the two-digit code, null for an unknown code or "00"
     */
    @Nullable
    public static WopRegion getOKV(@Nullable String code) {
        // The length is checked first, so codes like "1" or "001" never reach WopRegion.
        if (code == null || code.length() != 2) {
            return null;
        }
        final WopRegion region = WopRegion.getForCode(code);
        // NICHT_GESETZT becomes null, so isRegion gives false for it.
        return region == WopRegion.NICHT_GESETZT ? null : region;
    }
}
