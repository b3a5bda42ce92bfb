/*
 * Base for dialogs sized to the screen width minus a margin. onStart makes them non-cancelable and
 * resizes the window while keeping its current height.
 */
package com.melvovan.dialog

import android.util.DisplayMetrics

import com.melvovan.util.Utils

import org.jetbrains.anko.windowManager

abstract class WiderDialog : CustomDialogFragment2() {
    companion object {
        const val MARGIN_SIZE_DP = 32
    }

    override fun onStart() {
        super.onStart()
        dialog ?: return
        dialog?.setCancelable(false)
        resizeFragment()
    }

    private fun resizeFragment() {
        context?.apply {
            windowManager.defaultDisplay?.apply {
                val dm = DisplayMetrics()
                getMetrics(dm)
                // Both sides get the margin: 32 dp doubled is 64 dp, which goes through
                // Utils.dpToPx and is subtracted from the display width in pixels.
                val marginSize = Utils.dpToPx(MARGIN_SIZE_DP * 2)
                dialog?.window?.setLayout(dm.widthPixels - marginSize, dialog?.window?.attributes?.height ?: 0)
            }
        }
    }
}
