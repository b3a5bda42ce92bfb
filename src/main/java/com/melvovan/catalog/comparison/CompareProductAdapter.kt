/*
 * Binds one detailed product per column of the comparison list. Each ViewHolder sizes its root to
 * half the display width on creation. onBindViewHolder fills price, title, image, rating and the
 * spec rows from the model. Empty values show the hyphens string. Tapping the middle container
 * asks the hosting BaseActivity to open that product's info.
 */
package com.melvovan.catalog.comparison

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.models.DetailProductModelInterface
import com.melvovan.models.ProductModelInterface
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils

import java.util.TimeZone

class CompareProductAdapter(val context: Context?) : RecyclerView.Adapter<CompareProductAdapter.ViewHolder>() {
    /**
     * When null, getItemCount reports zero and onBindViewHolder returns before touching the
     * holder.
     */
    var productList: List<DetailProductModelInterface>? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.root)
        @JvmField
        var root: View? = null
        @BindView(com.iherc.R.id.prod_info_img)
        @JvmField
        var productInfoImage: ImageView? = null
        @BindView(R.id.product_title)
        @JvmField
        var productTitle: TextView? = null
        @BindView(R.id.overflow_menu)
        @JvmField
        var overflowMenu: ImageButton? = null
        @BindView(com.iherc.R.id.rating_img)
        @JvmField
        var ratingImg: ImageView? = null
        @BindView(com.iherc.R.id.discounted_price)
        @JvmField
        var productPrice: TextView? = null
        @BindView(com.iherc.R.id.list_price)
        @JvmField
        var listProductPrice: TextView? = null
        @BindView(com.iherc.R.id.rating)
        @JvmField
        var rating: TextView? = null
        @BindView(R.id.mid_container)
        @JvmField
        var midContainer: View? = null
        @BindView(R.id.shipping_weight_txt)
        @JvmField
        var shippingWeight: TextView? = null
        @BindView(R.id.dimension_txt)
        @JvmField
        var dimension: TextView? = null
        @BindView(R.id.exp_date_txt)
        @JvmField
        var expirationDate: TextView? = null
        @BindView(R.id.supplement_facts)
        @JvmField
        var supplementFacts: TextView? = null
        @BindView(R.id.servings_per_container_txt)
        @JvmField
        var servingsPerContainer: TextView? = null
        @BindView(R.id.serving_size_txt)
        @JvmField
        var servingSize: TextView? = null
        @BindView(R.id.potency_txt)
        @JvmField
        var potency: TextView? = null
        @BindView(R.id.package_qty)
        @JvmField
        var packageQuantity: TextView? = null
        @BindView(R.id.price_per_unit_text)
        @JvmField
        var pricePerUnit: TextView? = null

        init {
            ButterKnife.bind(this, view)
            // Each compared product takes half of the screen width
            val windowManager = (if (context != null) context.getSystemService(Context.WINDOW_SERVICE) else null) as WindowManager
            val display = windowManager.defaultDisplay
            val displayWidth = display.width
            // On a 1080 px wide display each column is 540 px wide, so two products show side by
            // side.
            root?.layoutParams = RecyclerView.LayoutParams(displayWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val contentView = LayoutInflater.from(context).inflate(R.layout.compare_product_item, parent, false)
        return ViewHolder(contentView)
    }

    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }

    /**
     * Every field is written on each bind, because holders are recycled and would otherwise keep
     * an earlier product's text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productModelInterface: DetailProductModelInterface?

            if (productList != null) {
                productModelInterface = productList!![position]
            } else {
                return
            }
        if (productModelInterface == null) {
            return
        }

        // The list-price view starts hidden and appears only when a discounted price exists and
        // differs from the list price.
        holder.listProductPrice?.visibility = View.GONE
        if(productModelInterface.discountedPrice != null){
            holder.productPrice?.text = productModelInterface.discountedPrice

            // A discounted price of 8 against a list price of 10 shows 8, with 10 struck through
            // below it. Equal strings show only the discounted price.
            if (productModelInterface.discountedPrice != productModelInterface.listPrice) {

                holder.listProductPrice?.text = productModelInterface.listPrice

                holder.listProductPrice?.paintFlags = holder.listProductPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
                holder.listProductPrice?.visibility = View.VISIBLE
            }
        }else if(productModelInterface.listPrice != null){
            // Without a discounted price, the list price goes into the main price view instead.
            holder.productPrice?.text = productModelInterface.listPrice
        }

        holder.productTitle?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.prodName)) productModelInterface.prodName else context?.getString(R.string.hyphens)

        setProductImage(holder, productModelInterface)
        setRating(holder, productModelInterface)

        // The overflow menu from the shared item layout is never shown in comparison.
        holder.overflowMenu?.visibility = View.GONE
        holder.potency?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.potency)) productModelInterface.potency else context?.getString(R.string.hyphens)
        holder.rating?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.ratingCount)) productModelInterface.ratingCount else context?.getString(R.string.hyphens)
        // The raw pound value is passed to Utils.formatLbsAndKg for display.
        holder.shippingWeight?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.shipWeightLbs)) Utils.formatLbsAndKg(context, productModelInterface.shipWeightLbs) else context?.getString(R.string.hyphens)
        holder.dimension?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.dimens)) productModelInterface.dimens else context?.getString(R.string.hyphens)
        holder.expirationDate?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.expDate)) {
            // The formatters are shared objects on Utils, so their time zones are set right before
            // each use. The expiry is parsed as UTC and shown as month and year in the device's
            // zone.
            Utils.longDateFormatWithoutMillis.timeZone = TimeZone.getTimeZone("UTC")
            val d = Utils.longDateFormatWithoutMillis.parse(productModelInterface.expDate)
            Utils.MONTH_AND_YEAR_FORMAT.timeZone = TimeZone.getDefault()
            Utils.MONTH_AND_YEAR_FORMAT.format(d)
        } else {
            context?.getString(R.string.hyphens)
        }
        holder.packageQuantity?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.packQty)) productModelInterface.packQty else context?.getString(R.string.hyphens)
        holder.servingSize?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.servingSize)) productModelInterface.servingSize else context?.getString(R.string.hyphens)
        holder.servingsPerContainer?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.servingPerContainer)) productModelInterface.servingPerContainer else context?.getString(R.string.hyphens)
        holder.pricePerUnit?.text = if (!StringUtil.isNullOrEmpty(productModelInterface.pricePerUnit)) productModelInterface.pricePerUnit else context?.getString(R.string.hyphens)

        // The cast requires the adapter's context to be a BaseActivity.
        holder.midContainer?.setOnClickListener {
            (context as BaseActivity).goToProductInfo(productModelInterface.pid)
        }
    }

    /**
     * Glide loads into the image view with the source cached on disk, no transition, and the image
     * scaled to fit inside the view.
     */
    private fun setProductImage(holder: ViewHolder, productModelInterface: ProductModelInterface) {
        Glide.with(context)
                .load(productModelInterface.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .fitCenter()
                .into(holder.productInfoImage)
    }

    /**
     * rndRating is applied after rating, so it wins when both are non-empty. When neither is set,
     * the image view is left unchanged.
     */
    private fun setRating(holder: ViewHolder, productModelInterface: ProductModelInterface) {
        if (context != null) {
            if (productModelInterface.rating != null) {
                if (productModelInterface.rating != "") {
                    val ratingDrawable = Utils.getStarsDrawableFromRating(context, productModelInterface.rating!!)
                    holder.ratingImg?.setImageDrawable(ratingDrawable)
                }
            }
            if (productModelInterface.rndRating != null) {
                if (productModelInterface.rndRating != "") {
                    val ratingDrawable = Utils.getStarsDrawableFromRating(context, productModelInterface.rndRating!!)
                    holder.ratingImg?.setImageDrawable(ratingDrawable)
                }
            }
        }
    }

}
