package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.os.PowerManager;

import javax.annotation.Nonnull;

class ScreenInteractiveCheck {
    private static final String tag = Logger.getTag(ScreenInteractiveCheck.class);

    /**
     * Returns true whenever the state can't be read: unsupported platform, SDK below KITKAT_WATCH, no
     * PowerManager, or any exception.
     */
    static boolean isScreenInteractive(@Nonnull final Context context) {
        if (!PlatformInfo.Platform.isSupported()) {
            return true;
        }
        if (PlatformInfo.Build.BUILD_INFO.sdkInt >= PlatformInfo.Build.VersionCodes.KITKAT_WATCH) {
            try {
                final Object service = context.getSystemService("power");
                if (service != null && service instanceof PowerManager) {
                    return ((PowerManager) service).isInteractive();
                }
            } catch (SecurityException e) {
                // may be a permission problem
            } catch (Exception e) {
                Logger.log(tag, e.toString());
            }
            return true;
        }
        return true;
    }
}
