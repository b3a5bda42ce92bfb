/*
 * A RecyclerView adapter that shows each value of one product option group as a rounded box. Each
 * box holds the value name, an optional image and, when showStatus is set, a price and
 * availability labels. A value whose pid matches the constructor's pid gets the selected style.
 * Tapping a box asks productRefreshable to refresh with that value's pid. The ViewHolder's views
 * are bound once when it is created. onBindViewHolder then sets visibility, text, style and
 * listener on every branch, so a recycled row keeps nothing from its previous value.
 */
package com.mobile.app.business.pdp.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.melvovan.R
import com.melvovan.productdetail.ProductRefreshable
import com.mobile.app.business.pdp.model.ProdGrpAttValue
import com.mobile.app.util.attrDrawable

/**
 * pid is the currently shown product, compared against each value's pid. showProductImage picks
 * both the layout and whether images load.
 */
class MultipleOptionsAdapterKt(private val optionsName: String, private val optionsList: List<ProdGrpAttValue>, private val context: Context, private val pid: String, private val productRefreshable: ProductRefreshable, private val showProductImage: Boolean, private val showStatus: Boolean) : RecyclerView.Adapter<MultipleOptionsAdapterKt.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The vertical layout variant is used only when images are shown.
        val itemView = if (showProductImage)
            LayoutInflater.from(parent.context).inflate(R.layout.title_description_rounded_corners_box_vertical, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.title_description_rounded_corners_box, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prodGrpAttValue = optionsList[position]

        holder.title?.text = prodGrpAttValue.attValueName

        // An image needs both the flag and a non-null URL. Otherwise it is hidden, so a recycled
        // row cannot keep showing a previous value's image.
        if (showProductImage && (prodGrpAttValue.imgUrl != null)) {
            holder.image?.visibility = View.VISIBLE
            Glide.with(this.context).load(prodGrpAttValue.imgUrl).dontAnimate().into(holder.image)
        } else {
            holder.image?.visibility = View.GONE
        }

        // Any non-null isInStock, true or false, makes the box clickable. With null the listener
        // is cleared, so a recycled holder cannot refresh to an earlier value's pid.
        if (prodGrpAttValue.isInStock != null)
            holder.container?.setOnClickListener { productRefreshable.refresh(prodGrpAttValue.pid.toString()) }
        else
            holder.container?.setOnClickListener(null)

        // The unavailable check comes first. A value matching the current pid but with
        // isSelectionPossible false still gets the dotted gray, unselected look. A null
        // isSelectionPossible counts as selectable.
        if (prodGrpAttValue.isSelectionPossible == false) {
            holder.container?.background = ContextCompat.getDrawable(context, R.drawable.button_gray_dotted_border_selector)
            holder.title?.let { setUnselected(it) }
            holder.description?.let { setUnselected(it) }
        } else if (prodGrpAttValue.pid.toString() == pid) {
            // The selected background comes from a theme attribute, so it follows the theme of the
            // given context.
            val pdpSelectedOptionBtnBgAttr = context.theme.attrDrawable(R.attr.pdp_selectedoption_btn_bg)
            holder.container?.background = ContextCompat.getDrawable(context, pdpSelectedOptionBtnBgAttr)

            holder.title?.let { setSelected(it) }
            holder.description?.let { setSelected(it) }
        } else {
            holder.container?.background = ContextCompat.getDrawable(context, R.drawable.button_gray_border_selector)
            holder.title?.let { setUnselected(it) }
            holder.description?.let { setUnselected(it) }
        }

        //status

        if (showStatus) {

            // The price shows by default. It is then hidden in favour of the combo-unavailable
            // label when selection is impossible.
            holder.description?.text = prodGrpAttValue.discountedPrice
            holder.description?.visibility = View.VISIBLE
            if (prodGrpAttValue.isSelectionPossible == false) {
                holder.comboUnavailable?.visibility = View.VISIBLE
                holder.description?.visibility = View.GONE
            } else {
                holder.comboUnavailable?.visibility = View.GONE
            }
            // Only an explicit false shows out of stock. Null hides the label.
            if (prodGrpAttValue.isInStock == false) {
                holder.stockStatus?.visibility = View.VISIBLE
                holder.stockStatus?.text = context.getString(R.string.out_of_stock)
            } else {
                holder.stockStatus?.visibility = View.GONE
            }
            // Only an explicit true shows discontinued.
            if (prodGrpAttValue.isDiscontinued == true) {
                holder.discontinuedStatus?.visibility = View.VISIBLE
                holder.discontinuedStatus?.text = context.getString(R.string.discontinued)
            } else {
                holder.discontinuedStatus?.visibility = View.GONE
            }
        } else {
            // Without status, the price text is still set but its view is hidden.
            holder.description?.text = prodGrpAttValue.discountedPrice
            holder.description?.visibility = View.GONE
        }

    }

    /**
     * The selected style is bold and green. setUnselected resets both typeface and color, so
     * recycled rows lose the selected look.
     */
    private fun setSelected(textView: TextView) {
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.green_pdp))
    }

    private fun setUnselected(textView: TextView) {
        textView.setTypeface(null, Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.zep_grey_2))
    }

    override fun getItemCount(): Int = optionsList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.rounded_product_item_title)
        lateinit var title: TextView
        @BindView(R.id.rounded_product_item_description)
        lateinit var description: TextView
        @BindView(R.id.rounded_product_item_image)
        lateinit var image: ImageView
        @BindView(R.id.rounded_product_item_combo_unavailable)
        lateinit var comboUnavailable: TextView
        @BindView(R.id.rounded_product_item_stock_status)
        lateinit var stockStatus: TextView
        @BindView(R.id.rounded_product_item_discontinued_status)
        lateinit var discontinuedStatus: TextView
        @BindView(R.id.rounded_product_container)
        lateinit var container: RelativeLayout

        init {
            // This fills the lateinit fields from itemView. It must run before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView)
        }
    }

}
