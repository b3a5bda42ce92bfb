/*
 * Builds the answer-entry screen as one Anko RelativeLayout: a heading, a thin divider, a
 * required-fields note, a single text input, and a footer with Cancel and Submit buttons. Each
 * child gets an id so later children can be placed by RelativeLayout rules relative to earlier
 * ones. The heading, divider, note and input stack down from the top, while the buttons and a
 * second divider anchor to the bottom edge.
 */
package com.melvovan.questionanswer.answer

import android.view.Gravity
import android.widget.RelativeLayout

import com.melvovan.R
import com.melvovan.questionanswer.QAUI
import com.melvovan.util.attrColor
import com.melvovan.util.medium
import com.melvovan.util.textInputEditText
import com.melvovan.util.textInputLayout

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.dimen
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class AnswerFragmentUI : AnkoComponent<QAUI> {
    /**
     * Builds the tree inside the AnkoContext, so the owning QAUI supplies the theme used for the
     * Cancel colour; the returned layout is the screen's root view.
     */
    override fun createView(ui: AnkoContext<QAUI>): RelativeLayout = with(ui) {

        relativeLayout {
            // Anchors the top stack: the divider refers to this id in its below rule, so changing
            // it breaks the chain of below rules.
            textView {
                id = R.id.answer_title
                typeface= medium
                textSize = 20f
                setText(R.string.submit_an_answer)
            }.lparams(matchParent, wrapContent) {
                topMargin = dimen(R.dimen.spacing_xxxlarge)
                leftMargin = dimen(R.dimen.spacing_xxxlarge)
                rightMargin = dimen(R.dimen.spacing_xxxlarge)
                bottomMargin = dimen(R.dimen.spacing_xxlarge)
            }

            view {
                id = R.id.answer_title_divider
                backgroundColor = resources.getColor(R.color.gray7);
            }.lparams(matchParent, dimen(R.dimen.half_divider)){
                bottomMargin = dimen(R.dimen.spacing_normal)
                below(R.id.answer_title)
            }

            textView {
                id = R.id.required_fields
                textSize = 12f
                setText(R.string.required_fields)
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dimen(R.dimen.spacing_xxxlarge)
                rightMargin = dimen(R.dimen.spacing_xxxlarge)
                below(R.id.answer_title_divider)
            }

            // The only editable field; its hint gets a trailing asterisk that ties it to the
            // required-fields note above.
            textInputLayout {
                id = R.id.answer_text_input
                hint = resources.getString(R.string.answer_limit_1500) + "*"
                textInputEditText {
                    textSize = 16f
                }
            }.lparams(matchParent, wrapContent) {
                leftMargin = dimen(R.dimen.spacing_xlarge)
                rightMargin = dimen(R.dimen.spacing_xlarge)
                topMargin = dimen(R.dimen.spacing_xlarge)
                below(R.id.required_fields)
            }

            // Pinned to the bottom-end corner, this button is the reference point for Cancel,
            // which sits to its left, and through Cancel for the bottom divider.
            textView {
                id = R.id.answer_submit_button
                isClickable = true
                textSize = 14f
                typeface= medium
                isAllCaps = true
                textColor = resources.getColor(R.color.gray8)
                background = resources.getDrawable(R.drawable.button_white_background_gray_clicked)
                gravity = Gravity.CENTER
                leftPadding = dimen(R.dimen.spacing_xlarge)
                rightPadding = dimen(R.dimen.spacing_xlarge)
                // Starts disabled, so taps are ignored until isEnabled is set to true.
                isEnabled = false
                setText(R.string.submit_answer)
            }.lparams (wrapContent, dimen(R.dimen.button_min_width)) {
                alignParentBottom()
                alignParentEnd()
            }

            textView {
                id = R.id.answer_cancel_button
                isClickable = true
                textSize = 14f
                typeface= medium
                isAllCaps = true
                // Submit uses fixed gray8 text, but this colour is read from the owner theme's
                // colorPrimary attribute, so it follows whatever theme the QAUI uses.
                textColor = ui.owner.getTheme().attrColor(R.attr.colorPrimary)
                background = resources.getDrawable(R.drawable.button_white_background_gray_clicked)
                gravity = Gravity.CENTER
                leftPadding = dimen(R.dimen.spacing_xlarge)
                rightPadding = dimen(R.dimen.spacing_xlarge)
                setText(R.string.cancel)
            }.lparams (wrapContent, dimen(R.dimen.button_min_width)) {
                alignParentBottom()
                leftOf(R.id.answer_submit_button)
            }

            // Sits directly above Cancel; both buttons share the bottom edge and height, so this
            // full-width line also runs above Submit.
            view {
                id = R.id.answer_bottom_divider
                backgroundColor = resources.getColor(R.color.gray7);
            }.lparams(matchParent, dimen(R.dimen.half_divider)){
                above(R.id.answer_cancel_button)
            }
        }
    }
}
