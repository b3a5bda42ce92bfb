/*
 * Builds the filter screen as one RelativeLayout: a reset label at the top, a bold centred filter
 * header below it, a scrolling list of options, and an apply label pinned to the bottom right with
 * a thin divider above it. The views are placed only by relative rules that point at each other's
 * ids, so renaming or removing an id here moves its neighbours too.
 */
package com.melvovan.questionanswer.filter

import android.view.Gravity

import androidx.recyclerview.widget.DividerItemDecoration

import com.melvovan.R
import com.melvovan.questionanswer.QAUI
import com.melvovan.util.attrColor
import com.melvovan.util.bold
import com.melvovan.util.medium

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class QAFilterFragmentUI : AnkoComponent<QAUI> {
    /**
     * ui.owner is the QAUI that owns this layout, and its theme supplies the primary colour of the
     * apply label further down.
     */
    override fun createView(ui: AnkoContext<QAUI>) = with(ui) {
        relativeLayout {
            textView {
                id = R.id.filter_reset
                textSize = 14f
                topPadding = dimen(R.dimen.spacing_xlarge)
                bottomPadding = dimen(R.dimen.spacing_xlarge)
                leftPadding = dimen(R.dimen.spacing_xlarge)
                textResource = R.string.reset
            }.lparams(width = wrapContent, height = wrapContent)

            textView {
                id = R.id.filter_text
                setAllCaps(true)
                typeface = bold
                textColor = resources.getColor(R.color.black)
                textSize = 18f
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                backgroundColor = resources.getColor(R.color.gray1)
                textResource = R.string.filter
            }.lparams(width = matchParent, height = dimen(R.dimen.iherbmenu_row_height)) {
                // The header hangs under the reset label, so the reset label's top and bottom
                // padding sets how far down the header starts.
                below(R.id.filter_reset)
            }

            recyclerView {
                id = R.id.qa_recyclerview
                addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
            }.lparams(width = matchParent, height = wrapContent) {
                // The list fills the space between the header and the bottom divider. above()
                // names a view declared later, which works because RelativeLayout resolves ids
                // when it lays out its children, not in the order they are added.
                below(R.id.filter_text)
                above(R.id.question_bottom_divider)
            }

            textView {
                id = R.id.filter_submit
                // Being clickable lets the label take presses; no click listener is attached in
                // this layout.
                isClickable = true
                textSize = 14f
                typeface = medium
                setAllCaps(true)
                textColor = ui.owner.getTheme().attrColor(R.attr.colorPrimary)
                background = resources.getDrawable(R.drawable.button_white_background_gray_clicked)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                rightPadding = dimen(R.dimen.spacing_xlarge)
                textResource = R.string.apply
            }.lparams(width = wrapContent, height = dimen(R.dimen.button_min_width)) {
                // Pinning this label to the parent's bottom end anchors the lower chain: the
                // divider sits above it and the list sits above the divider.
                alignParentBottom()
                alignParentEnd()
            }

            view {
                id = R.id.question_bottom_divider
                backgroundColor = resources.getColor(R.color.gray7)
            }.lparams(width = matchParent, height = dimen(R.dimen.half_divider)) {
                // With the divider tied to the apply label, the list's lower edge tracks that
                // label's height.
                above(R.id.filter_submit)
            }
        }
    }
}
