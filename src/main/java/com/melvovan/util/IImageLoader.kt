/*
 * Declares the image loading operations that callers reach through ImageLoadHolder, so the
 * concrete loader can be swapped behind one interface.
 */
package com.melvovan.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.melvovan.R

interface IImageLoader {
    /**
     * Callers using this interface get melvovan_leaf as the placeholder unless they pass another
     * id.
     */
    fun loadImageWithPlaceHolder(context: Context?, path: Any?, imageView: ImageView?,placeHolderImageId: Int?=R.drawable.melvovan_leaf)
    fun loadImageWithoutPlaceHolder(context: Context?, path: Any?, imageView: ImageView?)
    fun loadImageWithPlaceHolderFallback(context: Context?, path: Any?, imageView: ImageView?, drawable: Drawable?, fallbackResId: Int?)
    fun loadImageWithBitmapImageViewTarget(context: Context?, path: Any?, target: BitmapImageViewTarget)
}
