package com.dalsalio.TrustDefender.internal;

import javax.annotation.Nullable;

/**
 * Plain holder for profile fields. Every field starts null except defaultCode ("0") and state (0),
 * and reset() leaves all of them unchanged.
 */
public class ProfileData {
    @Nullable
    String sessionId = null;
    String defaultCode = "0";
    @Nullable
    String deviceToken = null;
    @Nullable
    String userAgent = null;
    @Nullable
    public String version = null;
    int state = 0;
    @Nullable
    String region = null;
    @Nullable
    String locale = null;

    /** Does nothing.
     *
     */
    void reset() {
    }

    /** Check if running profile is enabled.
     *
     * @return always false
     */
    boolean isEnabled() {
        return false;
    }

    /** Get running profile version.
     *
     * @return the version, or null if not set
     */
    @Nullable
    String getVersion() {
        return version;
    }
}
