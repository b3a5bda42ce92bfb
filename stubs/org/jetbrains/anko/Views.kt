// Stand-in for Anko (org.jetbrains.anko, anko-sdk25): the view builders of the layout DSL that the
// app calls (relativeLayout, textView, view, spinner, radioButton) and the RelativeLayout params
// helpers (lparams, below, above, leftOf, alignParent*, centerVertically). Written from the app's calls.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/** Creates a view with the manager's context, runs [init] on it, then attaches it to the manager. */
internal fun <T : View> ViewManager.buildView(factory: (Context) -> T, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.getContext(this))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * RelativeLayout whose children built inside it set their RelativeLayout params with lparams; inside
 * lparams the placement rules below resolve without an import (QuestionFragmentUI relies on that).
 */
open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    fun RelativeLayout.LayoutParams.below(id: Int) = addRule(BELOW, id)
    fun RelativeLayout.LayoutParams.above(id: Int) = addRule(ABOVE, id)
    fun RelativeLayout.LayoutParams.leftOf(id: Int) = addRule(LEFT_OF, id)
    fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(ALIGN_PARENT_BOTTOM)
    fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(ALIGN_PARENT_END)

    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: RelativeLayout.LayoutParams.() -> Unit = {}
    ): T {
        val params = RelativeLayout.LayoutParams(width, height)
        params.init()
        layoutParams = params
        return this
    }
}

fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit): RelativeLayout = buildView(::_RelativeLayout, init)

fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView = buildView(::TextView, init)

fun ViewManager.view(init: View.() -> Unit = {}): View = buildView(::View, init)

fun ViewManager.spinner(init: Spinner.() -> Unit = {}): Spinner = buildView(::Spinner, init)

fun ViewManager.radioButton(init: RadioButton.() -> Unit = {}): RadioButton = buildView(::RadioButton, init)

fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)

fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)

fun RelativeLayout.LayoutParams.leftOf(id: Int) = addRule(RelativeLayout.LEFT_OF, id)

fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

fun RelativeLayout.LayoutParams.alignParentStart() = addRule(RelativeLayout.ALIGN_PARENT_START)

fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(RelativeLayout.ALIGN_PARENT_END)

fun RelativeLayout.LayoutParams.centerVertically() = addRule(RelativeLayout.CENTER_VERTICAL)
