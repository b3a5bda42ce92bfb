/*
 * Shows up to five product thumbnails for the comparison screen and routes taps on them to the
 * presenter. The caller assigns productList; getItemCount caps the row count at LIMIT. Each bind
 * stores the product's pid as a tag on the row's root view, and the click and long-click listeners
 * read that tag back. The presenter receives only the pid string, never the model.
 */
package com.melvovan.catalog.comparison

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.customview.CustomImageViewWithProgressBarGlide
import com.melvovan.models.ProductModelInterface
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils

class CompareImageAdapter(val context: Context, val comparePresenter: ComparisonContract.Presenter) : RecyclerView.Adapter<CompareImageAdapter.ViewHolder>() {
    /**
     * A null list yields zero rows.
     */
    var productList: List<ProductModelInterface>? = null

    // Maximum number of product images shown
    private val LIMIT = 5

    /**
     * Its fields stay null until ButterKnife.bind in init fills them from the inflated item view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.root)
        @JvmField
        var root: View? = null
        @BindView(R.id.product_image)
        @JvmField
        var productImage: CustomImageViewWithProgressBarGlide? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val contentView = LayoutInflater.from(context).inflate(R.layout.compare_product_image_item, parent, false)
        return ViewHolder(contentView)
    }

    override fun getItemCount(): Int {
        // With eight products only five rows are created; with three, three rows.
        return if (productList != null) Math.min(productList!!.size, LIMIT) else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = if(productList != null) productList!![position] else null
        // The pid goes on the view, not into the listener, so the handlers always act on whichever
        // product is bound now.
        holder.root?.setTag(R.id.prod_id,model?.pid)
        // A recycled holder still shows the previous image, so the placeholder and loading state
        // are reset before any new load.
        holder.productImage?.setImageDrawable(Utils.getDrawable(context, R.drawable.icon_placeholder_small))
        holder.productImage?.setLoadingState()
        // With a null or empty URL the placeholder stays in place.
        if (!StringUtil.isNullOrEmpty(model?.imgUrl)) {
            holder.productImage?.setImageUrl(context, model?.imgUrl)
        }
        holder.root?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                comparePresenter.productOnClick(v.getTag(R.id.prod_id).toString())
            }
        })
        holder.root?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                comparePresenter.productOnLongClick(v.getTag(R.id.prod_id).toString())
                // Returning true consumes the long press.
                return true
            }
        })
    }
}
