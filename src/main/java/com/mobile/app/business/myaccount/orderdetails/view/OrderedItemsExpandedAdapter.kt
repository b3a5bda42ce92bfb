/*
 * Binds each product of one order into a row with its image, name, quantity, prices, a buy-again
 * button and a write-review button. The status code given at construction drives the styling: a
 * cancelled order gets a black-and-white image and gray text, a shipped order shows the review
 * button, and any other or null code gets normal colors and no review button. Row taps and button
 * clicks go to private helpers that work through the context cast to BaseActivity, either adding
 * copies of the product to the cart or opening a product detail or review screen.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.CartManager
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.reviews.WriteReviewActivity
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.orderhistory.view.OrderStatus
import com.mobile.app.extensions.convertToBlackWhite
import com.mobile.app.util.DebouncedOnClickListener

/**
 * The context may be null; the helpers launch screens and cart requests only through it cast to
 * BaseActivity.
 */
class OrderedItemsExpandedAdapter(private val mContext: Context?, private var products: List<ProductJsonModel>, private var statusCode: Int?) : RecyclerView.Adapter<OrderedItemsExpandedAdapter.OrderedItemsViewHolder>() {

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderedItemsViewHolder {
        return OrderedItemsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ordered_product_list_expanded, parent, false))
    }


    override fun getItemCount(): Int {
        return products.size
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: OrderedItemsViewHolder, position: Int) {
        // Guards the indexing below; with a non-empty list the layout manager only asks for
        // positions below getItemCount.
        if (products.isEmpty()) return

        val product = products[position]

        // Any status other than cancelled, null included, loads the image normally; a cancelled
        // order uses a target that converts the bitmap before it is shown.
        if (statusCode == null || statusCode != OrderStatus.ORDER_STATUS_CANCELLED.statusCode) {
            ImageLoadHolder.getInstance().loadImageWithPlaceHolder(mContext, product.frontImg, holder.productImage);
        } else {
            // Cancelled orders show the product image in black and white
            val imageViewTarget = object : BitmapImageViewTarget(holder.productImage) {
                // Replaces the target's default display, so the view gets only the black-and-white
                // copy, wrapped in a drawable that uses the context's resources.
                override fun setResource(resource: Bitmap?) {
                    val activeBitMap = resource.convertToBlackWhite()
                    val activeDrawableWrapper = BitmapDrawable(mContext?.resources, activeBitMap)
                    holder.productImage.setImageDrawable(activeDrawableWrapper)
                }
            }
            ImageLoadHolder.getInstance().loadImageWithBitmapImageViewTarget(mContext, product.frontImg, imageViewTarget);
        }

        holder.productTitle.text = product.prodName
        setTextColorForCancelStatus(holder.productTitle)

        // Joins the localized quantity label, a space and the raw quantity string, for example
        // label "Quantity" and prodQty "2" give "Quantity 2".
        holder.productQty.text = StringBuilder().append(mContext?.getText(R.string.quantity)).append(" ").append(product.prodQty).toString()
        setTextColorForCancelStatus(holder.productQty)

        // A null canAddToCart counts as true, so the button is hidden only when the flag is
        // explicitly false.
        holder.buyAgainButton.visibility = if (product.canAddToCart ?: true) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a recycled row reorders the product it
        // currently shows rather than the one it showed before.
        holder.buyAgainButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateToReorder(product)

                AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_ORDERDETAIL_BUYAGAIN)
                        .build()
                )
            }
        })

        // The review button appears only when the status code equals the shipped status; every
        // other code, null included, hides it.
        if (statusCode == null || statusCode != OrderStatus.ORDER_STATUS_SHIPPED.statusCode) {
            holder.writeReviewButton.visibility = View.GONE
        } else {
            holder.writeReviewButton.visibility = View.VISIBLE
            holder.writeReviewButton.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    navigateToWriteReview(product.pid)

                    AnalyticsUtil.getInstance().logEvent(
                        AnalyticsEvent.Builder()
                            .asType(AnalyticsEvent.EventType.E_ORDERDETAIL_BUYAGAIN)
                            .build()
                    )
                }
            })
        }

        // A discount applies only when discountPct is non-empty and differs from listPrice; for
        // example "15%" against "$20.00" selects the discounted layout, while an empty value or
        // one equal to the list price falls back to the plain price.
        val discountPrice = if (product.discountPct?.isNotEmpty() == true &&
            product.discountPct != product.listPrice
        ) product.discountPct else null
        // Cancelled orders always get gray6; otherwise the price is heavy red when a discount
        // applies and zep_grey_1 when it does not.
        holder.discountProductPrice.setTextColor(
            when {
                statusCode == null || statusCode != OrderStatus.ORDER_STATUS_CANCELLED.statusCode -> {
                    discountPrice?.let {
                        Utils.getColor(
                            mContext,
                            R.color.heavy_red
                        )
                    } ?: Utils.getColor(mContext, R.color.zep_grey_1)
                }
                else -> Utils.getColor(mContext, R.color.gray6)
            }
        )
        // With a discount, the after-discount price is the main text and the list price appears
        // struck through beside it; the strike flag is OR-ed in so that the view's other paint
        // flags are kept.
        discountPrice?.apply {
            holder.discountProductPrice.text = product.afterDiscountItemPrice
            holder.listProductPrice.paintFlags = holder.listProductPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.listProductPrice.text = product.listPrice
            holder.listProductPrice.visibility = View.VISIBLE
        } ?: run {
            holder.discountProductPrice.text = product.listPrice
            holder.listProductPrice.visibility = View.GONE
        }

        // A tap anywhere else on the row opens the detail screen for this product's pid.
        holder.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                navigateToProductDetail(product.pid)
            }
        })
    }

    /**
     * Uses the same cancelled check as the price color: gray6 for a cancelled order, zep_grey_1
     * for any other or null status.
     */
    private fun setTextColorForCancelStatus(view: TextView) {
        view.setTextColor(
            when {
                statusCode == null || statusCode != OrderStatus.ORDER_STATUS_CANCELLED.statusCode -> {
                    Utils.getColor(mContext, R.color.zep_grey_1)
                }
                else -> Utils.getColor(mContext, R.color.gray6)
            }
        )
    }

    /**
     * Adds one ProductModel per ordered unit, so prodQty "3" puts three copies into a single cart
     * request.
     */
    private fun navigateToReorder(product: ProductJsonModel) {
        val list = arrayListOf<ProductModelInterface>()
        val qty: Int
        try {
            qty = product.prodQty.toInt()
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(Exception(e.message))
            return
        }

        for (i in 0 until qty) {
            list.add(ProductModel(product))
        }

        // A zero or negative quantity leaves the list empty, so no request is sent.
        if (list.isNotEmpty()) {
            (mContext as? BaseActivity)?.let {
                CartManager.addToCartRequestList(it, list)
            }
        }
    }

    /**
     * Passes the product id as the "pid" extra, launches the review screen through LoginUtil's
     * secure-launch helper and then applies a slide-in-from-bottom transition.
     */
    private fun navigateToWriteReview(prodID: String) {
        (mContext as? BaseActivity)?.let {
            val writeReviewIntent = Intent(it, WriteReviewActivity::class.java)
            writeReviewIntent.putExtra("pid", prodID)
            LoginUtil.launchSecureActivity(it, writeReviewIntent)
            it.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
    }

    /**
     * Puts the possibly null id under "pid"; the screen starts with a slide-in-from-right
     * transition only when the context is a BaseActivity.
     */
    private fun navigateToProductDetail(productId: String?) {
        val intent = Intent(mContext, ProductDetailActivity::class.java)
        intent.putExtra("pid", productId)
        (mContext as? BaseActivity)?.let { context ->
            context.startActivity(
                intent
            )
            context.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    // Provide a reference to the views for each product item
    // Use this to avoid looking up the views too many times
    class OrderedItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * root is the row view itself and receives the product-detail tap listener.
         */
        var root: View = itemView
        val productImage: ImageView = itemView.findViewById(R.id.ordered_items_product_image)
        val productTitle: TextView = root.findViewById(R.id.ordered_items_product_title_field)
        val productQty: TextView = root.findViewById(R.id.ordered_items_product_qty_field)
        val listProductPrice: TextView = root.findViewById(R.id.ordered_items_list_price)
        val discountProductPrice: TextView = root.findViewById(R.id.ordered_items_discounted_price)
        val buyAgainButton: TextView = root.findViewById(R.id.ordered_items_buy_again_field)
        val writeReviewButton: TextView = root.findViewById(R.id.ordered_items_write_review_field)
    }
}
