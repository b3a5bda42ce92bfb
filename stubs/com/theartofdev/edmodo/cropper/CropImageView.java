// Stand-in for android-image-cropper (com.theartofdev.edmodo.cropper.CropImageView): only the crop
// window options the app passes to CropImage's builder. Written from the app's calls; the library is
// not served by the Maven registry.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    /** When the crop window's guide lines show. */
    public enum Guidelines {
        ON_TOUCH
    }

    /** Shape of the crop window. */
    public enum CropShape {
        RECTANGLE
    }
}
