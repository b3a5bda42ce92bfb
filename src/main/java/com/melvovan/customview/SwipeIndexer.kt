/*
 * Lets callers step a view to the next or previous image.
 */
package com.melvovan.customview

interface SwipeIndexer {
    fun showNextImage()
    fun showPreviousImage()
}
