/*
 * Binds an order's products to a strip of images, one per product. When the order's status code is
 * the cancelled code, each image is converted to black and white after loading and before display.
 * Any other status, including null, loads the image directly with a placeholder. The status code
 * is given once for the whole adapter, so every row in it is treated the same way.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.melvovan.R
import com.melvovan.models.ProductJsonModel
import com.melvovan.util.ImageLoadHolder
import com.mobile.app.business.myaccount.orderhistory.view.OrderStatus
import com.mobile.app.extensions.convertToBlackWhite

class OrderedItemsCollapsedAdapter(private val mContext: Context?, private val products: List<ProductJsonModel>, private val statusCode: Int?) : RecyclerView.Adapter<OrderedItemsCollapsedAdapter.OrderedItemsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderedItemsViewHolder =
            OrderedItemsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ordered_product_list_collapsed, parent, false))

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: OrderedItemsViewHolder, position: Int) {
        if (products.isEmpty()) return
        val model = products[position]
        // The code to compare against comes from OrderStatus, so the grey treatment follows
        // whichever value ORDER_STATUS_CANCELLED holds. A null statusCode never matches.
        val cancelledStatus = OrderStatus.ORDER_STATUS_CANCELLED.statusCode

        if (statusCode != null && statusCode == cancelledStatus) {
            // The custom target overrides setResource, so the loaded bitmap goes through
            // convertToBlackWhite before it reaches the ImageView, instead of being shown as
            // delivered.
            ImageLoadHolder.getInstance().loadImageWithBitmapImageViewTarget(mContext, model.frontImg, object : BitmapImageViewTarget(holder.productImage) {
                override fun setResource(resource: Bitmap) {
                    holder.productImage.setImageDrawable(BitmapDrawable(mContext?.resources, resource.convertToBlackWhite()))
                }
            })
        } else {
            ImageLoadHolder.getInstance().loadImageWithPlaceHolder(mContext, model.frontImg, holder.productImage)
        }
    }

    /**
     * The image view is looked up once when the row is inflated and reused on every rebind.
     */
    class OrderedItemsViewHolder(var root: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(root) {

        val productImage: ImageView = root.findViewById(R.id.ordered_items_product_image)

    }
}
