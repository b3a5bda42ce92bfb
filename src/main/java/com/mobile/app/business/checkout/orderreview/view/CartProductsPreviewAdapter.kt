/*
 * Binds a list of ProdItemInterface items to RecyclerView rows that each show a product image and
 * an "x N" quantity label. Each row's views are bound by ButterKnife in the ViewHolder, and images
 * load through ImageLoadHolder with a placeholder. setList swaps the whole list and redraws every
 * row, so the adapter never tracks per-item changes.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.util.ImageLoadHolder

class CartProductsPreviewAdapter(private val context: Context,
                                  private var productPreviewList: List<ProdItemInterface?>?,
                                  private val checkoutCartProductsPreviewCallback: CheckoutCartProductsPreviewCallback?)
    : RecyclerView.Adapter<CartProductsPreviewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.orderreview_cartproductpreviewitem_container)
        var productContainer: View? = null

        @JvmField
        @BindView(R.id.orderreview_cartproductpreviewitem_image)
        var productImageView: ImageView? = null

        @JvmField
        @BindView(R.id.orderreview_cartproductpreviewitem_quantity)
        var quantityTextView: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductsPreviewAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.orderreview_cartproductpreview_item, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return productPreviewList?.size ?: 0
    }

    override fun onBindViewHolder(holder: CartProductsPreviewAdapter.ViewHolder, position: Int) {
        // A null entry leaves the row's views unchanged.
        val pii: ProdItemInterface? = productPreviewList?.get(position)
        pii?.let { productItem ->
            ImageLoadHolder.getInstance().loadImageWithPlaceHolder(context, productItem.getProductImageUrl(), holder.productImageView)
            holder.quantityTextView?.let { quantityTV ->
                var buffer: StringBuffer = StringBuffer("x ")
                buffer.append(productItem.getProductQuantity())
                quantityTV.setText(buffer)
            }
        }
    }

    /**
     * Stores the given list reference, not a copy, and redraws all rows; returns this so calls can
     * be chained.
     */
    fun setList(newList: List<ProdItemInterface?>?): CartProductsPreviewAdapter {
        productPreviewList = newList
        notifyDataSetChanged()
        return this
    }

    /**
     * Click contract for the preview; onProductPreviewClick receives a list of strings.
     */
    interface CheckoutCartProductsPreviewCallback
    {
        fun onProductPreviewClick(items: ArrayList<String>)
    }


}
