/*
 * Shows a dialog fragment that inflates a fixed layout into an AlertDialog built with a custom
 * theme and no background dimming. It closes itself when the view with id new_home_help_outside_ll
 * is clicked.
 */
package com.mobile.app.business.catalog.newhome.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import butterknife.ButterKnife
import butterknife.OnClick
import com.melvovan.R

class NewHomeCornerDialog: AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity

        if(activity == null) {
            throw IllegalStateException("Activity null on dialog creation")
        }

        val builder = AlertDialog.Builder(activity, R.style.translationTheme)
        val inflater = requireActivity().layoutInflater

        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.new_home_corner_dialog, null)
        builder.setView(view)
        val alertDialog = builder.create()
        val window = alertDialog.window
        val windowParams = window?.attributes

        // A dim amount of zero leaves the content behind the dialog undimmed; if the window is
        // null, no attributes are changed.
        windowParams?.dimAmount = 0f

        window?.attributes = windowParams

        // Binding must follow inflation so that the OnClick handler on close is attached to the
        // inflated view.
        ButterKnife.bind(this, view)

        return alertDialog
    }

    @OnClick(R.id.new_home_help_outside_ll)
    fun close() {
        dismiss()
    }

}
