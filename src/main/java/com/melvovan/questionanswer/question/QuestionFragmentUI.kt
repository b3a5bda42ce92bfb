/*
 * Builds the question-entry screen in code with Anko, as one RelativeLayout that `createView`
 * returns. From the top down it holds a title, a divider, a required-fields note, a type dropdown
 * and a text input. Submit and Cancel buttons sit at the bottom edge with a divider above them.
 * Every view is placed relative to another by id, so an id named in `below`, `leftOf` or `above`
 * must be assigned to its target view. Only Cancel gets a click handler here, and it goes back
 * through the owner; Submit and the dropdown are left for other code to find by id.
 */
package com.melvovan.questionanswer.question

import android.view.Gravity
import android.view.View
import android.view.ViewManager
import com.melvovan.R
import com.melvovan.questionanswer.QAUI
import com.melvovan.util.attrColor
import com.melvovan.util.medium
import com.melvovan.util.textInputEditText
import com.melvovan.util.textInputLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dimen
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.spinner
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class QuestionFragmentUI: AnkoComponent<QAUI> {
    override fun createView(ui: AnkoContext<QAUI>): View {
        // A local extension builder, so it can be called inside the relativeLayout block and given
        // `lparams` there; the hint is the limit string with an asterisk appended.
        fun ViewManager.searchBar() =
                textInputLayout {
                    hint = resources.getString(R.string.question_limit_1500) + "*"
                    textInputEditText() {
                        id = R.id.question_text_input
                        textSize = 16f
                    }
                }

        // `with(ui)` makes the AnkoContext the receiver, so the outer relativeLayout becomes the
        // root view that is returned.
        return with(ui) {
            relativeLayout {
                textView() {
                    id = R.id.question_title
                    typeface = medium
                    textSize = 20f
                    setText(R.string.ask_a_question)
                }.lparams(matchParent, wrapContent) {
                    topMargin = dimen(R.dimen.spacing_xxxlarge)
                    bottomMargin = dimen(R.dimen.spacing_xlarge)
                    leftMargin = dimen(R.dimen.spacing_xxxlarge)
                    rightMargin = dimen(R.dimen.spacing_xxxlarge)
                }

                view() {
                    id = R.id.question_title_divider
                    backgroundColor = resources.getColor(R.color.gray7)
                }.lparams(matchParent, dimen(R.dimen.half_divider)){
                    bottomMargin = dimen(R.dimen.spacing_normal)
                    // Needs the title's id from above; without it the divider would fall to the
                    // layout's top.
                    below(R.id.question_title)
                }

                textView() {
                    id = R.id.required_fields
                    textSize = 12f
                    setText(R.string.required_fields)
                }.lparams{
                    leftMargin = dimen(R.dimen.spacing_xxxlarge)
                    rightMargin = dimen(R.dimen.spacing_xxxlarge)
                    below(R.id.question_title_divider)
                }

                spinner {
                    id = R.id.question_type_dropdown
                    this.background = resources.getDrawable(R.drawable.iherbtheme_spinner_with_arrow)
                    // Sets the popup list width separately from the spinner's own width, using the
                    // dialog scroll-height dimension.
                    this.dropDownWidth = dimen(R.dimen.dialog_content_scroll_height)
                    this.dropDownHorizontalOffset = dimen(R.dimen.spacing_huge)
                }.lparams(matchParent, wrapContent) {
                    bottomMargin = dimen(R.dimen.spacing_xhuge)
                    leftMargin = dimen(R.dimen.spacing_xxxlarge)
                    rightMargin = dimen(R.dimen.spacing_xxxlarge)
                    below(R.id.required_fields)
                }

                // Placed under the dropdown by its id; the edit text inside carries
                // `question_text_input`, the id by which its text can be read.
                searchBar().lparams(matchParent, wrapContent) {
                    leftMargin = dimen(R.dimen.spacing_xxlarge)
                    rightMargin = dimen(R.dimen.spacing_xxxlarge)
                    below(R.id.question_type_dropdown)
                }

                textView() {
                    id = R.id.question_submit_button
                    isClickable = true
                    textSize = 14f
                    typeface = medium
                    isAllCaps = true
                    // The colour comes from the owner's theme attribute `colorPrimary`, so the
                    // button follows the active theme and not a fixed colour.
                    textColor = ui.owner.getTheme().attrColor(R.attr.colorPrimary)
                    background = resources.getDrawable(R.drawable.button_white_background_gray_clicked)
                    gravity = Gravity.CENTER
                    rightPadding = dimen(R.dimen.spacing_xlarge)
                    leftPadding = dimen(R.dimen.spacing_xlarge)
                    setText(R.string.submit)
                }.lparams(wrapContent, dimen(R.dimen.button_min_width)) {
                    alignParentBottom()
                    // Anchoring to the bottom and end puts Submit in the bottom corner on the end
                    // side; Cancel then positions itself against it.
                    alignParentEnd()
                }

                textView() {
                    id = R.id.question_cancel_button
                    isClickable = true
                    textSize = 14f
                    typeface = medium
                    isAllCaps = true
                    textColor = ui.owner.getTheme().attrColor(R.attr.colorPrimary)
                    background = resources.getDrawable(R.drawable.button_white_background_gray_clicked)
                    gravity = Gravity.CENTER
                    leftPadding = dimen(R.dimen.spacing_xlarge)
                    rightPadding = dimen(R.dimen.spacing_xlarge)
                    // This is Anko's coroutine `onClick`, so the handler runs as a coroutine;
                    // `onBackPressed` on the owner closes the screen without submitting.
                    onClick {
                        ui.owner.onBackPressed()
                    }
                    setText(R.string.cancel)
                }.lparams(wrapContent, dimen(R.dimen.button_min_width)) {
                    alignParentBottom()
                    // Cancel sits just left of Submit and also aligns to the bottom, giving a
                    // right-hand button pair.
                    leftOf(R.id.question_submit_button)
                }

                view() {
                    id = R.id.question_bottom_divider
                    backgroundColor = resources.getColor(R.color.gray7)
                }.lparams(matchParent, dimen(R.dimen.half_divider)){
                    // Anchored to Cancel, which has the same height as Submit, so the line runs
                    // full width just above both buttons.
                    above(R.id.question_cancel_button)
                }
            }
        }
    }
}
