/*
 * Builds one filter option row: a single-line category name on the left and a radio button on the
 * right, inside a clickable container that takes the row's taps.
 */
package com.melvovan.questionanswer.filter

import android.text.TextUtils
import android.view.ViewGroup

import com.melvovan.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dimen
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class QAFilterItem : AnkoComponent<ViewGroup> {
    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        relativeLayout {
            id = R.id.category_container
            isClickable = true
            textView {
                id = R.id.category_name
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                textSize = 16f
            }.lparams(width = wrapContent, height = wrapContent) {
                alignParentStart()
                // Ending the name left of the radio button keeps long names from running under it,
                // and with maxLines 1 they are cut with an ellipsis at the end.
                leftOf(R.id.category_radiobutton)
                leftMargin = dimen(R.dimen.spacing_normal)
                topMargin = dimen(R.dimen.spacing_xxlarge)
                bottomMargin = dimen(R.dimen.spacing_xxlarge)
            }

            radioButton {
                id = R.id.category_radiobutton
                // The radio button is not clickable, so a tap anywhere on the row reaches the
                // container and the button only shows its checked state.
                isClickable = false
            }.lparams(width = wrapContent, height = wrapContent) {
                alignParentEnd()
                centerVertically()
                rightMargin = dimen(R.dimen.spacing_normal)
            }
        }
    }
}
