package com.dalsalio.TrustDefender.internal;

/**
 * The platform the profiling checks run on.
 */
final class PlatformInfo {

    private PlatformInfo() {
    }

    static final class Platform {
        /**
         * True on an Android platform that reports its SDK level.
         */
        static boolean isSupported() {
            return android.os.Build.VERSION.SDK_INT > 0;
        }
    }

    static final class Build {
        static final Build BUILD_INFO = new Build();

        final int sdkInt = android.os.Build.VERSION.SDK_INT;

        static final class VersionCodes {
            /** The level PowerManager.isInteractive() came with. */
            static final int KITKAT_WATCH = android.os.Build.VERSION_CODES.KITKAT_WATCH;
        }
    }
}
