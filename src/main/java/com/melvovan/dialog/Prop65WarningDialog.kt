/*
 * Shows a two-button dialog (cancel, agree) that lists line items, each row with the product's
 * image, name and trimmed prop65 message. A caller packs the items as a parcelable array list
 * under PRODUCT_LIST in the bundle given to newInstance. init reads that list back, casts it to
 * LineItemsItem and hands it to the nested adapter. The adapter inflates one row per item and
 * binds it through the ButterKnife-filled ViewHolder. It hides the bottom separator on the last
 * row, and setList can swap in a new list later.
 */
package com.melvovan.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.util.ImageLoadHolder
import com.mobile.app.business.checkout.orderreview.model.orderreview.LineItemsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.Product

class Prop65WarningDialog : CustomDialogFragment2() {
    companion object {
        /**
         * The bundle becomes the fragment arguments, so it must hold a list under PRODUCT_LIST for
         * init to show any rows.
         */
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): Prop65WarningDialog {

            val prop65WarningDialog = Prop65WarningDialog();
            prop65WarningDialog.arguments = bundle
            prop65WarningDialog.setOnDialogAction(onDialogAction)
            return prop65WarningDialog
        }

        /**
         * Bundle key for the parcelable array list of LineItemsItem that init reads back.
         */
        const val PRODUCT_LIST = "PRODUCT_LIST"
    }

    /**
     * lateinit, so reading it before the ButterKnife binding has filled it throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.dialog_prop65warning_recyclerview_productlist)
    lateinit var mRecyclerView : RecyclerView

    override fun getLayout(): Int {
        return R.layout.dialog_prop65warning
    }

    override fun init() {
        setMessage(getString(R.string.prop65_title))
        setButton0(getString(R.string.cancel))
        setButton1(getString(R.string.agree))

        // Null when there are no arguments or no list under PRODUCT_LIST; in that case no adapter
        // or layout manager is set and the list stays empty.
        val prop65DataParcelable = arguments?.getParcelableArrayList<Parcelable>(PRODUCT_LIST)

        prop65DataParcelable?.let {
            context?.let {
                // The cast is unchecked and the elements are not verified here, so an element of
                // another type fails only when onBindViewHolder reads it as a LineItemsItem.
                @Suppress("UNCHECKED_CAST") val recyclerAdapter = Prop65WarningRecyclerAdapter(it, prop65DataParcelable as List<LineItemsItem>, null)
                mRecyclerView.adapter = recyclerAdapter

                val layoutManager = LinearLayoutManager(context)
                mRecyclerView.layoutManager = layoutManager
            }
        }
    }

    interface Prop65WarningCallback {
        fun onClickProduct(pid: Int)
    }

    /**
     * Turns each LineItemsItem into one row; a null productList counts as zero rows.
     */
    class Prop65WarningRecyclerAdapter(
            private val context: Context,
            var productList: List<LineItemsItem>?,
            private val prop65WarningCallback: Prop65WarningCallback?
    ) : RecyclerView.Adapter<Prop65WarningRecyclerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.prop65warning_product_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A null list, a null item or an item without a product skips all binding, so a
            // recycled row keeps whatever it showed before.
            val lineItem = productList?.get(position)
            lineItem?.let { lineItemsItem ->
                lineItemsItem.product?.let { product: Product ->
                    product.productId
                    val productName = product.displayName
                    val productImageUrl = product.productImageUrl

                    ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, productImageUrl, holder.productImageView)
                    // A null message sets the text to null, which clears the row's warning.
                    holder.warningTextView?.text = product.prop65Message?.trim()
                    holder.productNameTextView?.text = productName

                    holder.bottomSeparatorView?.let {
                        // With 3 items, position 2 hides the separator and positions 0 and 1 show
                        // it.
                        val visibility = if (isLastPosition(position)) View.GONE else View.VISIBLE
                        holder.bottomSeparatorView?.visibility = visibility
                    }
                }
            }
        }

        /**
         * Replaces the list and redraws every row, because notifyDataSetChanged gives no per-item
         * changes.
         */
        fun setList(newList: List<LineItemsItem>?){
            productList = newList
            notifyDataSetChanged()
        }

        private fun isLastPosition(position: Int): Boolean {
            // Also true when there are no items, so the check never compares against a negative
            // last index.
            return itemCount <= 0 || position == itemCount - 1
        }

        override fun getItemCount(): Int {
            return productList?.size ?: 0
        }

        /**
         * All five views are nullable and are filled by ButterKnife.bind during construction; a
         * view the row layout lacks stays null, and the adapter's safe calls skip it.
         */
        class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

            @JvmField
            @BindView(R.id.prop65warning_productitem_containerproduct)
            var productContainerView: View? = null

            @JvmField
            @BindView(R.id.prop65warning_productitem_productimage)
            var productImageView: ImageView? = null

            @JvmField
            @BindView(R.id.prop65warning_productitem_productname)
            var productNameTextView: TextView? = null

            @JvmField
            @BindView(R.id.prop65warning_productitem_warningmessage)
            var warningTextView: TextView? = null

            @JvmField
            @BindView(R.id.prop65warning_productitem_bottomseparator)
            var bottomSeparatorView: View? = null

            init {
                ButterKnife.bind(this, itemView)
            }
        }
    }

}
