/*
 * Toggles the checkbox inside the given row whenever the row is clicked, ignoring which view
 * reported the click.
 */
package com.melvovan.dialog

import android.view.View
import android.widget.CheckBox
import com.melvovan.R

internal class ItemClickToggleListener(private val itemView: View?) : View.OnClickListener {
    override fun onClick(view: View) {
        itemView?.findViewById<CheckBox>(R.id.checkbox)?.apply {
            isChecked = !isChecked
        }
    }
}
