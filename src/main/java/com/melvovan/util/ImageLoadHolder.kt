/*
 * Keeps one process-wide IImageLoader; registerImageLoader must run before getInstance, which
 * otherwise throws UninitializedPropertyAccessException.
 */
package com.melvovan.util

class ImageLoadHolder {
    companion object {
        private lateinit var instance : IImageLoader

        @JvmStatic
        fun getInstance(): IImageLoader = instance

        fun registerImageLoader(imageLoader: IImageLoader) {
            this.instance = imageLoader
        }
    }
}
