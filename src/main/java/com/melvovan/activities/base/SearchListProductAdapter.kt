/*
 * Shows product suggestions as rows with name, price, rating stars, count and image. Each bind
 * resets or sets every view from one `ProductsItem`, builds the image URL from the item's
 * dash-separated image key and tags the row with a product id taken from the item URL. A row tap
 * hands the row view to `searchListAction.productClick`, which can read that tag.
 */
package com.melvovan.activities.base

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.melvovan.R
import com.melvovan.api.suggestions.ProductsItem
import com.melvovan.customview.CustomRatingStars
import com.melvovan.util.ImageUtil

class SearchListProductAdapter(val context: Context, var list: List<ProductsItem>, val searchListAction: SearchListAction, val searchListCategory: String) : RecyclerView.Adapter<SearchListProductAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.search_product_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Predicate for the '/' separator used when taking the product id from the URL.
     */
    fun lastIndex(c: Char): Boolean {
        return c == '/'
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val searchItem = list.get(position)

        holder.productName!!.text = Html.fromHtml(searchItem.displayName)

        // Cleared first because holders are reused, so a product without a price doesn't show the
        // previous row's price.
        holder.price!!.text = ""
        searchItem.price?.let {
            holder.price!!.text = it
        }

        // Stars are shown only for a non-null, non-zero rating count; INVISIBLE keeps their space
        // in the layout.
        if (searchItem.ratingCount != null) {
            if (searchItem.ratingCount == 0) {
                holder.ratingStars!!.visibility = View.INVISIBLE
            } else {
                holder.ratingStars!!.visibility = View.VISIBLE
            }
        } else {
            holder.ratingStars!!.visibility = View.INVISIBLE
        }

        // The count text is written only when an average rating exists.
        searchItem.averageRating?.let {
            holder.ratingStars!!.setRating(it)
            searchItem.ratingCount?.let {
                holder.ratingCount!!.text = it.toString()
            }
        }

        // The image key must split on "-" into at least three parts, for example "s-t-p"; fewer
        // parts throws when destructuring, and any extra parts are ignored.
        val (scale, productTitleId, productId) = searchItem.image.split("-")

        val imageURL = ImageUtil.assembleImageURLFromParts(scale, productTitleId, productId)
        // The placeholder shows until the load finishes, and `dontAnimate` skips the fade-in.
        Glide.with(context).load(imageURL).dontAnimate().placeholder(R.drawable.icon_placeholder_medium).into(holder.productImage!!)

        // The product id is the part of the url after the last '/'
        var itemproductId = searchItem.url?.let { url -> url.drop(url.indexOfLast { lastIndex(it) } + 1) }
        holder.root.setTag(R.id.prod_id, itemproductId)

        // The receiver gets only the row view, so the product id reaches it through the
        // `R.id.prod_id` tag.
        holder.root.setOnClickListener { searchListAction.productClick(holder.root) }
    }

    /**
     * ButterKnife fills these views in `init`, so they are set once the holder exists.
     */
    inner class ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {

        @BindView(com.iherc.R.id.item_title)
        var productName: TextView? = null
        @BindView(com.iherc.R.id.item_image)
        var productImage: ImageView? = null
        @BindView(com.iherc.R.id.item_review_count)
        var ratingCount: TextView? = null
        @BindView(com.iherc.R.id.item_review_stars)
        var ratingStars: CustomRatingStars? = null
        @BindView(com.iherc.R.id.item_price)
        var price: TextView? = null

        init {
            ButterKnife.bind(this, root)
        }
    }
}
