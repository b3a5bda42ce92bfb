package com.dalsalio.TrustDefender.internal;

/**
 * Platform facts and feature switches the collectors consult.
 */
final class CollectorConfig {

    private CollectorConfig() {
    }

    static final class Platform {
        static final class BuildInfo {
            static final int sdkInt = android.os.Build.VERSION.SDK_INT;
        }
    }

    static final class FeatureFlags {
        /**
         * The collectors that read platform services run only on a supported platform.
         */
        static boolean isEnabled() {
            return PlatformInfo.Platform.isSupported();
        }
    }
}
