package com.melvovan.util

class ImageLoadHolder {
    companion object {
        private lateinit var loader: IImageLoader

        /**
         * Read as getInstance() (Java and most Kotlin callers) or as instance. Reading before
         * registerImageLoader throws.
         */
        @JvmStatic
        fun getInstance(): IImageLoader = loader

        @get:JvmName("instance")
        val instance: IImageLoader get() = loader

        /**
         * Must run before instance is read, or access throws. A later call replaces the loader.
         */
        fun registerImageLoader(imageLoader: IImageLoader) {
            this.loader = imageLoader
        }
    }
}
