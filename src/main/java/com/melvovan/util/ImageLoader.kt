/*
 * Implements IImageLoader with Glide, scaling most loads with fitCenter and doing nothing when a
 * required argument is null.
 */
package com.melvovan.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.melvovan.R

class ImageLoader : IImageLoader {

    override fun loadImageWithPlaceHolder(context: Context?, path: Any?, imageView: ImageView?, placeHolderImageId: Int?) {
        // A null placeholder id cancels the load entirely rather than loading without a
        // placeholder, even though the interface default supplies one.
        placeHolderImageId?.let { placeHolder ->
            context?.let {
                Glide.with(context).load(path).fitCenter().placeholder(placeHolder).into(imageView)
            }
        }
    }

    override fun loadImageWithoutPlaceHolder(context: Context?, path: Any?, imageView: ImageView?) {
        context?.let {
            Glide.with(context).load(path).fitCenter().into(imageView)
        }
    }

    override fun loadImageWithPlaceHolderFallback(context: Context?,
                                                  path: Any?,
                                                  imageView: ImageView?,
                                                  drawable: Drawable?,
                                                  fallbackResId: Int?) {
        // All five arguments must be non-null; if any is null, nothing is loaded and the view
        // keeps its current image.
        if (context != null && path != null && imageView != null && drawable != null && fallbackResId != null)
            Glide.with(context).load(path).fitCenter().placeholder(drawable).fallback(fallbackResId).into(imageView)
    }
    override fun loadImageWithBitmapImageViewTarget(
        context: Context?,
        path: Any?,
        target: BitmapImageViewTarget
    ) {
        context?.let {

            // The image is decoded as a Bitmap and delivered to the caller's target, with the leaf
            // drawable shown as placeholder until it arrives.
            val loadedTarget: BitmapImageViewTarget = Glide.with(context)
                    .load(path)
                    .asBitmap()
                    .placeholder(R.drawable.melvovan_leaf)
                    .into(target)
        }
    }
}
