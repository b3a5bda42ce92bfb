/*
 * Shows a single-choice list of regional items, where the choice is kept only as a code string and
 * not as a position. Each bind compares an item's cclCode with mSelectedCode to draw the check
 * mark and the selected text. A row click stores that row's code, rebinds the whole list and then
 * calls onItemClick. selectedItem scans the current items for that code. updateItems swaps the
 * list but keeps the code, so the check follows the same code across list changes.
 */
package com.melvovan.settings.regional

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.api.catalog.v3.models.regional.RegionalListItem
import com.mobile.app.util.LangUtils

/**
 * An adapter for single choose lists with radio button
 */
class SelectableAdapter(
    private var items: List<RegionalListItem?>,
    private val showCode: Boolean = false,
    internal var mSelectedCode: String? = null,
    val onItemClick: (() -> Unit)? = null
) :
    RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.regional_radio_item, parent, false)
        return SelectableViewHolder(view)
    }

    /**
     * Rows are matched on cclCode. TextUtils.equals treats two nulls as equal, so with no selected
     * code an item whose cclCode is null shows as selected. Null items show an empty row with no click action.
     */
    override fun onBindViewHolder(viewHolder: SelectableViewHolder, position: Int) {
        val item = items[position]
        if (item != null) {
            val selected = TextUtils.equals(item.cclCode, mSelectedCode)

            viewHolder.nameCheckedTextView.text = item.displayName
            viewHolder.nameCheckedTextView.isSelected = selected
            // Alignment is set on every bind and follows the layout direction that LangUtils
            // reports at bind time.
            viewHolder.nameCheckedTextView.gravity = if (LangUtils.isRTL()) Gravity.RIGHT else Gravity.LEFT
            viewHolder.codeTextView.isSelected = selected

            if (selected)
                viewHolder.ivCheck.visibility = View.VISIBLE
            else viewHolder.ivCheck.visibility = View.GONE

            if (showCode) {
                viewHolder.codeTextView.text = item.cclCode
                viewHolder.codeTextView.visibility = View.VISIBLE
            } else
                viewHolder.codeTextView.visibility = View.GONE


            // The code is stored before notifyDataSetChanged, so the rebind checks the new row and
            // unchecks the old one. onItemClick runs last, so it can read selectedItem with the
            // new value.
            viewHolder.itemView.setOnClickListener {
                mSelectedCode = item.cclCode
                notifyDataSetChanged()

                onItemClick?.invoke()
            }
        } else {
            viewHolder.nameCheckedTextView.text = null
            viewHolder.nameCheckedTextView.isSelected = false
            viewHolder.codeTextView.isSelected = false
            viewHolder.ivCheck.visibility = View.GONE
            viewHolder.codeTextView.visibility = View.GONE
            viewHolder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the first item whose cclCode matches, or null when none does. With mSelectedCode
     * null, a null item or an item with a null cclCode matches. For example, items [null, A]
     * return the null at index 0, and [B with a null code] returns B.
     */
    val selectedItem: RegionalListItem?
        get() {
            for (item in items) {
                if (TextUtils.equals(item?.cclCode, mSelectedCode)) {
                    return item
                }
            }
            return null
        }


    /**
     * mSelectedCode is kept as it is. If no new item carries that code, no row shows as selected
     * and selectedItem returns null.
     */
    fun updateItems(items: List<RegionalListItem?>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class SelectableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.iv_check)
        lateinit var ivCheck: ImageView
        @BindView(R.id.regionalradioitem_text_displayname)
        lateinit var nameCheckedTextView: TextView
        @BindView(R.id.regionalradioitem_text_code)
        lateinit var codeTextView: TextView

        /**
         * Binds the annotated lateinit views from the inflated row; reading any of them before
         * this runs would throw.
         */
        init {
            ButterKnife.bind(this, view)
        }
    }
}
