/*
 * Shows a push-notification prompt from its own layout with a yes button and an ask-me-later
 * button, and widens the dialog window each time it starts. ButterKnife fills the two label
 * strings, and init passes them to the base buttons. onStart calls resizeFragment, which sets the
 * window width to the display width minus a margin on both sides and keeps the window's current
 * height.
 */
package com.melvovan.dialog

import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import butterknife.BindString

import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.util.Utils

import org.jetbrains.anko.windowManager

class RegisterForPromoPushNotificationsDialog : CustomDialogFragment2() {

    companion object {

        /**
         * Margin in dp for each side; resizeFragment doubles it to cover left and right.
         */
        const val MARGIN_SIZE_DP = 24

        fun newInstance(
                onDialogAction: OnDialogAction
        ): CustomDialogFragment2 {

            val registerForPushNotificationsDialog = RegisterForPromoPushNotificationsDialog()
            registerForPushNotificationsDialog.setOnDialogAction(onDialogAction)
            return registerForPushNotificationsDialog
        }
    }

    @BindString(R.string.btn_ask_me_later)
    lateinit var askLaterButtonLabel: String

    @BindString(R.string.yes)
    lateinit var yesButtonLabel: String

    override fun getLayout(): Int {
        return R.layout.register_for_promo_push_notifications_dialog
    }

    override fun init() {
        // The affirmative label is on button0 here, the reverse of the cancel-first order used by
        // the sibling dialogs.
        super.setButton0(yesButtonLabel)
        super.setButton1(askLaterButtonLabel)
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog there is no window to resize.
        if (dialog == null) {
            return
        }
        resizeFragment()
    }

    private fun resizeFragment() {

        context?.windowManager?.let { it: WindowManager ->
            it.defaultDisplay?.let { display: Display ->
                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)

                val displayWidth = displayMetrics.widthPixels
                // If dpToPx(48) returns 144 pixels, a 1080-pixel-wide display gives a dialog 936
                // pixels wide.
                val margin = Utils.dpToPx(MARGIN_SIZE_DP * 2)
                val resizedCardWidth = displayWidth - margin;
                dialog?.window?.let { dialogWindow: Window ->
                    val layoutWindowParams: ViewGroup.LayoutParams = dialogWindow.attributes

                    // Reuses the height already in the window attributes, so only the width
                    // changes.
                    dialogWindow.setLayout(resizedCardWidth, layoutWindowParams.height)
                }
            }
        }
    }
}
