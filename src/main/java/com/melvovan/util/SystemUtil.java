package com.melvovan.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.melvovan.application.MelvoVanApplication;

public class SystemUtil {

    // check if device has camera
    public static boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            try {
                // Returns true whenever open() does not throw, including when it returns null.
                Camera camera = Camera.open(); // attempting to get a camera instance
                if (camera != null) {
                    // free the camera again so it stays usable
                    camera.release();
                }
                return true;
            } catch (Exception ex) {
                // camera is not available ( in use or does not exist )
                return false;
            }
        } else {
            // no camera on this device
            return false;
        }
    }
    
    public static int getStatusBarHeight(Context context) {
    	int result = 0;
    	int resourceId = MelvoVanApplication.get(context).getResources().getIdentifier("status_bar_height", "dimen", "android");

        // The height is in pixels, or -1 when the platform resource is not found.
        if (resourceId > 0) {
        	result = MelvoVanApplication.get(context).getResources().getDimensionPixelSize(resourceId);
        } else {
        	result = -1;
        }

        return result;
    }
    
}
