/*
 * Shows a title and a row of chips, one per top category, forwarding chip taps to an optional
 * listener. The layout is inflated once at construction, and updateItems then rebuilds all chips
 * on each call, hiding the whole view when none remain.
 */
package com.mobile.app.business.plp.view.supplements

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.chip.Chip
import com.melvovan.R
import com.mobile.app.business.plp.model.banner.aggregate.TopCategory

class SupplementsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var titleView: TextView
    private lateinit var supplementsGroup: SupplementsGroup

    var itemClickListener: OnItemClickListener? = null

    init {
        bindView()
    }

    private fun bindView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.supplements_view, this)
        titleView = findViewById(R.id.tvTitle)
        supplementsGroup = findViewById(R.id.sgSupplements)

        // Starts with no chips, so the view is hidden until items arrive.
        updateItems(null)
    }

    fun updateTitle(title: String?) {
        // Only the part before the first comma is shown; "Vitamins,Minerals" becomes "Vitamins".
        titleView.text = title?.split(",")?.first()
    }

    fun updateItems(categories: List<TopCategory>?) {

        supplementsGroup.removeAllViews()
        categories?.forEach { category ->
            val chip = inflateChip(supplementsGroup.context)
            chip.text = category.displayName
            // Fires on both checking and unchecking, so a second tap on a chip reports the
            // category again.
            chip.setOnCheckedChangeListener { _, _ -> itemClickListener?.onItemClick(category) }
            supplementsGroup.addView(chip)
        }

        this.visibility = if (supplementsGroup.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun inflateChip(groupContext: Context): Chip {
        val inflater = groupContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Not attached here, since updateItems adds the chip to the group itself.
        return inflater.inflate(R.layout.supplements_chip_view, supplementsGroup, false) as Chip
    }

    interface OnItemClickListener {
        fun onItemClick(category: TopCategory)
    }
}
