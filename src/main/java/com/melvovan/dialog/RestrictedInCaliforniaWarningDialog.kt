/*
 * Shows a dialog whose message and two buttons come from string resources and whose body is a
 * RecyclerView of line items. newInstance attaches the caller's bundle and action listener to a
 * new fragment. init reads the line items back from the bundle under PRODUCT_LIST and installs the
 * nested adapter. For each item the adapter shows the product image, the display name and a fixed
 * two-part warning, and it hides the bottom separator on the last row.
 */
package com.melvovan.dialog

import android.content.Context
import android.os.Bundle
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

class RestrictedInCaliforniaWarningDialog : CustomDialogFragment2() {

    companion object {
        const val PRODUCT_LIST = "PRODUCT_LIST"

        /**
         * The bundle is used exactly as given, so the caller must put an ArrayList of
         * LineItemsItem under PRODUCT_LIST for any rows to appear. The listener is handed to
         * setOnDialogAction before the fragment is returned.
         */
        fun newInstance(
                onDialogAction: OnDialogAction,
                bundle: Bundle
        ): RestrictedInCaliforniaWarningDialog {
            val f = RestrictedInCaliforniaWarningDialog()
            f.arguments = bundle
            f.setOnDialogAction(onDialogAction)
            return f
        }
    }

    interface RestrictedInCaliforniaWarningCallback {
        fun onClickProduct(pid: Int)
    }

    @BindView(R.id.dialog_restrictedincalifornia_recyclerview_productlist)
    lateinit var mRecyclerView: RecyclerView

    override fun getLayout(): Int {
        return R.layout.dialog_restrictedincalifornia
    }

    override fun init() {
        setMessage(getString(R.string.ca_restricted_title))
        setButton0(getString(R.string.cancel))
        setButton1(getString(R.string.remove))

        // If the list is missing or the fragment has no context, the RecyclerView gets no adapter
        // and no layout manager, so it lists no rows.
        val productList = arguments?.getParcelableArrayList<LineItemsItem>(PRODUCT_LIST)
        if (productList != null) {
            context?.let {
                mRecyclerView.adapter = RestrictedInCaliforniaWarningRecyclerAdapter(
                        context = it,
                        productList = productList,
                        restrictedInCaliforniaWarningCallback = null
                )

                mRecyclerView.layoutManager = LinearLayoutManager(it)
            }
        }
    }

    class RestrictedInCaliforniaWarningRecyclerAdapter(

            private val context: Context,
            var productList: List<LineItemsItem>?,
            private val restrictedInCaliforniaWarningCallback: RestrictedInCaliforniaWarningCallback?

    ) : RecyclerView.Adapter<RestrictedInCaliforniaWarningRecyclerAdapter.ViewHolder>() {

        /**
         * Swaps in a whole new list and redraws every row. Passing null empties the list, because
         * getItemCount then returns 0.
         */
        fun setList(productList: List<LineItemsItem>?) {
            this.productList = productList
            notifyDataSetChanged()
        }

        /*
         * View Holder
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @BindView(R.id.restrictedincalifornia_productitem_containerproduct)
            @JvmField
            var productContainerView: View? = null

            @BindView(R.id.restrictedincalifornia_productitem_productimage)
            @JvmField
            var productImageView: ImageView? = null

            @BindView(R.id.restrictedincalifornia_productitem_productname)
            @JvmField
            var productNameTextView: TextView? = null

            @BindView(R.id.restrictedincalifornia_productitem_warningmessage)
            @JvmField
            var warningTextView: TextView? = null

            @BindView(R.id.restrictedincalifornia_productitem_bottomseparator)
            @JvmField
            var bottomSeparatorView: View? = null

            init {
                ButterKnife.bind(this, itemView)
            }
        }

        /**
         * True only for the final row. With 3 items, only position 2 is last. An empty adapter
         * reports true for every position.
         */
        private fun isLastPosition(position: Int): Boolean {
            return if (itemCount <= 0) true else position == itemCount - 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.restrictedincaliforniawarning_product_item,
                    parent,
                    false
            )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // If the item or its product is null, the whole binding is skipped and none of the
            // row's views are updated.
            val productItem = productList?.get(position)
            productItem?.product?.let { product ->
                val productId = product.productId
                val productName = product.displayName
                val productImageUrl = product.productImageUrl

                ImageLoadHolder.getInstance()
                        .loadImageWithoutPlaceHolder(context, productImageUrl, holder.productImageView)

                holder.productNameTextView?.let { productNameTextView ->
                    productNameTextView.text = productName
                }

                // Every row gets the same text: the line-item error string, a newline, then the
                // restriction string.
                holder.warningTextView?.let { warningTextView ->
                    warningTextView.text = context.getString(R.string.checkout_line_item_errors) +
                            "\n" + context.getString(R.string.err_item_ca_restriction)
                }

                // With 3 rows, positions 0 and 1 show the separator and position 2 hides it. GONE
                // removes the separator from the layout, so it takes no space.
                holder.bottomSeparatorView?.let { bottomSeparatorView ->
                    bottomSeparatorView.visibility = if (isLastPosition(position)) View.GONE else View.VISIBLE
                }
            }
        }

        /**
         * A null list counts as empty rather than failing.
         */
        override fun getItemCount(): Int {
            return productList?.size ?: 0
        }
    }
}
