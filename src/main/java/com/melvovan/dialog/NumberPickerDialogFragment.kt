/*
 * Shows a number picker in an alert dialog and passes the chosen number to the host activity when
 * OK is tapped. newInstance stores the starting number in the arguments, and onCreateDialog reads
 * it back, clamps it and builds the picker and buttons.
 */
package com.melvovan.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melvovan.R

/**
 * Lets the user pick a quantity, starting at the one given. The host activity gets the pick
 * through OnSetInterface.onSet.
 */
class NumberPickerDialogFragment : DialogFragment() {

    companion object {
        private const val MIN = 1
        private const val MAX = 99

        @JvmStatic
        fun newInstance(current: Int): NumberPickerDialogFragment =
            NumberPickerDialogFragment().apply {
                // The start value is kept in the fragment arguments so it is still there when the
                // system recreates the dialog.
                arguments = Bundle().apply { putInt("current", current) }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = NumberPicker(requireContext()).apply {
            minValue = MIN
            maxValue = MAX
            // With no arguments or key the picker starts at 1, and an out-of-range start is
            // clamped, so 0 shows as 1 and 150 shows as 99.
            value = (arguments?.getInt("current", MIN) ?: MIN).coerceIn(MIN, MAX)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.quantity)
            .setView(picker)
            .setPositiveButton(R.string.ok) { _, _ -> (activity as? OnSetInterface)?.onSet(picker.value) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
