/*
 * Shows the products of one order as receipt cards in a RecyclerView. onCreateViewHolder inflates
 * the card layout, and each ViewHolder binds its views through ButterKnife when it is built.
 * onBindViewHolder fills a row from the model at that position: it loads the image with a spinning
 * placeholder, sets the name, weight and quantity, and shows or hides each price field. Tapping a
 * row opens product info through the hosting activity. The list is used as given, so the item
 * count and the rows follow its current contents.
 */
package com.melvovan.customview.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.models.checkout.OrderDetailProductModelInterface
import com.melvovan.util.ImageLoadHolder

/**
 * mContext supplies strings, image loading and spinners, and it is cast to BaseActivity when a row
 * is tapped, so it has to be that activity type.
 */
class OrderReceiptProductAdapter(private val mContext: Context,
                                 private val mProductModelList: List<OrderDetailProductModelInterface>) :
    RecyclerView.Adapter<OrderReceiptProductAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the card's XML layout params apply.
        return ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.product_order_receipt_card_view, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val product = mProductModelList[i]

        // A new spinner is built and started on every bind, so it is already animating when it is
        // handed to the image loader as the placeholder.
        val progressSpinner = CircularProgressDrawable(mContext)
        progressSpinner.strokeWidth = 5f
        progressSpinner.centerRadius = 30f
        progressSpinner.start()

        ImageLoadHolder.getInstance().loadImageWithPlaceHolderFallback(mContext, product.imgUrl, viewHolder.mProductImageView,
                progressSpinner, R.drawable.icon_placeholder_medium)
        viewHolder.mNameTextView.text = product.prodName
        // The weight line is the label, then two spaces, then the raw weight, e.g. label + "  " +
        // "500g".
        viewHolder.mWeightTextView.text = mContext.getString(R.string.weight_colon) + "  " + product.weight
        viewHolder.mProductQuantityTextView.text = product.quantity

        // Recycled rows may have been hidden for an earlier product, so shown rows are made visible again
        if (product.prediscountTotal.isNullOrBlank()) {
            viewHolder.mPrediscountTotal.visibility = View.GONE
        } else {
            viewHolder.mPrediscountTotal.visibility = View.VISIBLE
            viewHolder.mPrediscountTotal.text = product.prediscountTotal
        }
        if (product.totalDiscount.isNullOrBlank()) {
            viewHolder.mDiscountsApplied.visibility = View.GONE
        } else {
            viewHolder.mDiscountsApplied.visibility = View.VISIBLE
            viewHolder.mDiscountsApplied.text = product.totalDiscount
        }
        if (product.totalPrice.isNullOrBlank()) {
            viewHolder.mPostDiscountTotal.visibility = View.GONE
        } else {
            viewHolder.mPostDiscountTotal.visibility = View.VISIBLE
            viewHolder.mPostDiscountTotal.text = product.totalPrice
        }
        // The per-unit price line is hidden on every receipt card, whatever the model holds.
        viewHolder.mIndividualPrice.visibility = View.GONE
 // The listener is replaced on every bind and captures this row's product, so a recycled view
 // opens the pid it currently shows.
 viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
     override fun onClick(v: View) {
     (this@OrderReceiptProductAdapter.mContext as BaseActivity).goToProductInfo(product.pid)
    }

})

    }

    override fun getItemCount(): Int {
        return mProductModelList.size
    }


    /**
     * Each lateinit view is filled by ButterKnife.bind in init; reading one before binding would
     * throw.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.image_product_info)
        lateinit var mProductImageView: ImageView
        @BindView(R.id.text_product_info)
        lateinit var mNameTextView: TextView
        @BindView(R.id.text_weight)
        lateinit var mWeightTextView: TextView
        @BindView(R.id.text_total_price_prediscount)
        lateinit var mPrediscountTotal: TextView
        @BindView(R.id.text_discounts_applied_list)
        lateinit var mDiscountsApplied: TextView
        @BindView(R.id.text_total_price_postdiscount)
        lateinit var mPostDiscountTotal: TextView
        @BindView(R.id.text_individual_price_prediscount)
        lateinit var mIndividualPrice: TextView
        @BindView(R.id.text_prod_qty)
        lateinit var mProductQuantityTextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
