/*
 * Looks up the three suggestion row views by id and assigns them to a
 * `SearchListAdapter.ViewHolder`. The lookups are optional, so a layout lacking one of them leaves
 * that field null. `unbind` clears the fields and drops the target, and a second call throws.
 */
package com.melvovan.activities.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.R

class `SearchListAdapter$ViewHolder_ViewBinding`(private var target: SearchListAdapter.ViewHolder?, view: View) : Unbinder {

    init {

        this.target!!.itemTitle = Utils.findOptionalViewAsType(view, R.id.search_history_item_text, "field 'itemTitle'", TextView::class.java)
        this.target!!.itemType = Utils.findOptionalViewAsType(view, R.id.search_history_item_type, "field 'itemType'", TextView::class.java)
        this.target!!.itemArrow = Utils.findOptionalViewAsType(view, R.id.search_history_item_arrow, "field 'itemArrow'", ImageView::class.java)
    }

    /**
     * Nulling `target` first makes this single-use; the saved local still clears the holder's view
     * references.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.itemTitle = null
        target.itemType = null
        target.itemArrow = null
    }
}
