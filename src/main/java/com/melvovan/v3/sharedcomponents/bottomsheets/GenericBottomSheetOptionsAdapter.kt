/*
 * Binds each BottomSheetItem to a row view. A tap on the row calls onBottomSheetOptionClicked and
 * then dismisses the host fragment. The secondary details area is shown and clickable only when
 * the item has secondaryText. Since rows are recycled, each bind sets or resets the visibility,
 * click handler and colors left by a previous item.
 */
package com.melvovan.v3.sharedcomponents.bottomsheets

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import java.lang.ref.WeakReference

class GenericBottomSheetOptionsAdapter(val bottomSheetOptions: List<BottomSheetItem>,
                                       val context: Context?,
                                       val clickListener: GenericBottomSheetFragment.OnBottomSheetListener,
                                       val hostFragment: WeakReference<DialogFragment>) : RecyclerView.Adapter<GenericBottomSheetOptionsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = bottomSheetOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.generic_bottom_sheet_option_item, parent, false))
    }

    /**
     * Each branch below writes both the set and unset state, because a recycled holder still
     * carries the previous item's views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bottomSheetOption = bottomSheetOptions[position]

        holder.apply {
           optionItemImageView?.setImageResource(bottomSheetOption.imageResId)
            optionItemTextview?.text = bottomSheetOption.title
            optionItemContainer.setOnClickListener {
                // The position is captured at bind time.
                clickListener.onBottomSheetOptionClicked(bottomSheetOption, position)
                // The callback runs before dismissal; if the fragment has been collected, get() is
                // null and nothing is dismissed.
                hostFragment.get()?.dismiss()
            }
            bottomSheetOption.secondaryText?.let {
                holder.apply {
                    optionItemSecondaryTextView.text = bottomSheetOption.secondaryText
                    optionItemSecondaryTextView.visibility = View.VISIBLE
                    optionItemSecondaryContainer.setOnClickListener {
                        clickListener.onSecondaryOptionClicked(bottomSheetOption)
                        hostFragment.get()?.dismiss()
                    }
                }
            } ?: run {
                holder.apply {
                    optionItemSecondaryTextView.visibility = View.GONE
                    optionItemSecondaryContainer.setOnClickListener(null)
                }
            }

            // One color tints both the title and, through a color filter, the icon.
            bottomSheetOption.titleColor?.let {
                holder.optionItemTextview.setTextColor(it)
                holder.optionItemImageView.setColorFilter(it)
            } ?: run {
                holder.optionItemTextview.setTextColor(Color.BLACK)
                holder.optionItemImageView.setColorFilter(Color.BLACK)
            }

            bottomSheetOption.secondaryTextColor?.let {
                holder.optionItemSecondaryTextView.setTextColor(it)
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row; these ids must exist in
     * generic_bottom_sheet_option_item.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val optionItemImageView = view.findViewById<ImageView>(R.id.bottom_sheet_item_image)
        val optionItemTextview = view.findViewById<TextView>(R.id.bottom_sheet_item_title)
        val optionItemContainer = view.findViewById<View>(R.id.container_item_clickarea)
        val optionItemSecondaryTextView = view.findViewById<TextView>(R.id.bottom_sheet_item_details)
        val optionItemSecondaryContainer = view.findViewById<View>(R.id.container_details_clickarea)
    }

}
