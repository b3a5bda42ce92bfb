/*
 * Fills a dialog from its argument bundle. It shows a banner and a description, each falling back
 * to a default resource, then one inflated row per CommunicationItem, with a 16dp Space between
 * neighbouring rows. Each row's checkbox stores its item's type in its tag, and a tap anywhere on
 * the row toggles it through ItemClickToggleListener. Confirming gathers the tags of checked boxes
 * into a fresh arguments bundle, then calls onButton1; the other button calls onButton2. init
 * dereferences view with !!, so it must run after the layout exists.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.util.Utils
import com.mobile.app.business.communicationprefs.CommunicationItem
import com.mobile.app.business.communicationprefs.CommunicationPrefsType

class CommunicationChoiceDialog : WiderDialog(), View.OnClickListener {
    override fun init() {
        // getInt falls back to the default drawable only when the key is missing; with no
        // arguments at all the banner keeps whatever the layout sets.
        arguments?.getInt(EXTRA_BANNER_DRAWABLE, R.drawable.banner)?.let {
            view!!.findViewById<ImageView>(R.id.iv_banner)?.setImageResource(it)
        }

        arguments?.getString(EXTRA_CONTENT, getString(R.string.app_txt_optin_trans_desc))?.let {
            view!!.findViewById<TextView>(R.id.tv_des)?.text = it
        }

        // Three items give the container row, space, row, space, row: five children, which is why
        // confirming must skip views that have no checkbox.
        arguments?.getParcelableArrayList<CommunicationItem>(EXTRA_LAYOUT_ITEMS)?.let {
            for (i in it.indices) {
                val item = layoutInflater
                        ?.inflate(R.layout.communication_choice_item, null)
                        ?.apply {
                            findViewById<ImageView>(R.id.iv_icon)?.setImageResource(it[i].icon)
                            findViewById<TextView>(R.id.tv_content)?.text = it[i].content
                            // The checkbox carries its preference type, read back when confirming
                            findViewById<CheckBox>(R.id.checkbox)?.tag = it[i].type
                            setOnClickListener(ItemClickToggleListener(this))
                        }
                item?.let { i ->
                    view!!.findViewById<LinearLayout>(R.id.ll_container)?.addView(i)
                }

                // A spacer follows every row but the last, so none trails the list.
                if (i < it.size - 1) {
                    context?.let { c ->
                        view!!.findViewById<LinearLayout>(R.id.ll_container)?.addView(Space(c)?.apply {
                            minimumHeight = Utils.dip2px(c, 16f)
                        })
                    }
                }
            }
        }

        view!!.findViewById<TextView>(R.id.tv_yes)?.setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_maybe_later)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            view!!.findViewById<TextView>(R.id.tv_yes)?.id -> {
                val selectedItems = mutableListOf<CommunicationPrefsType>()
                view!!.findViewById<LinearLayout>(R.id.ll_container)?.run {
                    // Space children have no checkbox, so the lookup yields null and they are
                    // passed over; only checked boxes whose tag is a CommunicationPrefsType are
                    // kept.
                    for (i in 0 until childCount) {
                        getChildAt(i)?.findViewById<CheckBox>(R.id.checkbox)?.run {
                            if (isChecked) {
                                (tag as? CommunicationPrefsType)?.let { selectedItems.add(it) }
                            }
                        }
                    }
                }
                // The new bundle replaces the one the dialog was built with, so afterwards only
                // EXTRA_SELECTED_ITEMS remains in arguments. It is set before onButton1 so the
                // callback can read it, and an empty list is stored when nothing is checked.
                arguments = Bundle()
                        .apply {
                            putParcelableArrayList(
                                    EXTRA_SELECTED_ITEMS,
                                    ArrayList(selectedItems))
                        }
                onDialogAction?.onButton1(this)
            }
            view!!.findViewById<TextView>(R.id.tv_maybe_later)?.id -> {
                onDialogAction?.onButton2(this)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.communication_choice_dialog
    }

    companion object {
        const val EXTRA_BANNER_DRAWABLE = "EXTRA_BANNER_DRAWABLE"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        const val EXTRA_LAYOUT_ITEMS = "EXTRA_LAYOUT_ITEMS"
        const val EXTRA_SELECTED_ITEMS = "EXTRA_SELECTED_ITEMS"

        @JvmStatic
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CommunicationChoiceDialog =
                CommunicationChoiceDialog().apply {
                    arguments = bundle
                    this.onDialogAction = onDialogAction
                }
    }
}
