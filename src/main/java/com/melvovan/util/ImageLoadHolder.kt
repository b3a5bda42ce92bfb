package com.melvovan.util

class ImageLoadHolder {
    companion object {
        @JvmStatic
        lateinit var instance : IImageLoader

        /**
         * Must run before instance is read, or access throws. A later call replaces the loader.
         */
        fun registerImageLoader(imageLoader: IImageLoader) {
            this.instance = imageLoader
        }
    }
}
