package com.melvovan.customview

/**
 * With one abstract method, Java callers can pass a lambda.
 */
interface LoadImageCallBack {
    /**
     * Notify whether the image was loaded and whether it came from the memory cache
     */
    fun imageLoaded(isImageLoaded: Boolean, isFromMemoryCache: Boolean)
}
