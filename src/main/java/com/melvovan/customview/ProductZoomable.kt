/*
 * Lets callers switch a product view among 360, front and back images.
 */
package com.melvovan.customview

interface ProductZoomable {
    fun show360Image()
    fun showFrontImage()
    fun showBackImage()
}
