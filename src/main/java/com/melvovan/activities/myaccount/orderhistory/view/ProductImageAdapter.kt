/*
 * Shows one product front image per row for an order-history entry and opens ProductDetailActivity
 * for the tapped product. Views are inflated from order_history_product, and the holder binds its
 * ImageView through ButterKnife when it is created.
 */
package com.melvovan.activities.myaccount.orderhistory.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.models.ProductJsonModel

class ProductImageAdapter(val mContext: BaseActivity, private val mProducts: List<ProductJsonModel>): RecyclerView.Adapter<ProductImageAdapter.ProdImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProdImageViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds it itself.
        val root = LayoutInflater.from(mContext).inflate(R.layout.order_history_product, parent, false)
        return ProdImageViewHolder(root)
    }

    override fun getItemCount(): Int = mProducts.size

    override fun onBindViewHolder(holder: ProdImageViewHolder, position: Int) {
        val product = mProducts[position]
        // Glide is keyed to the activity, so the load follows that activity's lifecycle.
        Glide.with(mContext).load(product.frontImg).into(holder.productImage)
        // The listener is set on every bind, so a recycled holder always opens the product it
        // currently shows.
        holder.root.setOnClickListener{
            val pid = product.pid
            // A product without a pid shows its image, but tapping it does nothing.
            if (pid != null) {
                val intent = Intent(mContext, ProductDetailActivity::class.java)
                // The product id is passed as an extra under the key "pid".
                intent.putExtra("pid", pid)
                mContext.startActivity(intent)
            }
        }
    }

    inner class ProdImageViewHolder(val root: View): RecyclerView.ViewHolder(root) {

        @BindView(com.iherc.R.id.image_product_item)
        lateinit var productImage: ImageView

        init {
            // Binding in init sets productImage before any onBindViewHolder call reads it.
            ButterKnife.bind(this, this@ProdImageViewHolder.root)
        }
    }
}
