/*
 * Binds each product line of a checkout cart into a RecyclerView row and turns the row's button
 * taps into calls on CheckoutCartProductsCallback. setList stores a new product list together with
 * the cart's total quantity, refreshes every row and returns the quantities summed.
 * onBindViewHolder reads a ProdListItem, fills in its image, name, weight, prices, shipping saver
 * badge, quantity and error list, and then attaches the click listeners. Delete, decrement and
 * increment taps compute a new quantity from the value seen at bind time. The parent then gets
 * either an update or a delete, and deleteProduct uses the stored total quantity to flag whether
 * the cart is being emptied.
 */
package com.mobile.app.business.checkout.cart.view

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.attrColor
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.DiscountLabelListItem
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.ProdListItem
import com.mobile.app.business.checkout.orderreview.view.CheckoutErrorsAdapter

/**
 * A null productList acts as an empty list, and a null callback makes every tap do nothing.
 */
class CheckoutCartProductsAdapter(private val context: Context, private var productList: List<ProdListItem>?,
                                  internal val checkoutCartProductsCallback: CheckoutCartProductsCallback?)
    : RecyclerView.Adapter<CheckoutCartProductsAdapter.ViewHolder>() {

    /**
     * Read by updateStoreLogoView for every row, and reset by checkToShowStoreLogo at construction
     * and on each setList.
     */
    private var showStoreLogo = false
    /**
     * Cart total quantity from the last setList call, 0 until then; only deleteProduct reads it.
     */
    private var qty: Int = 0

    companion object {
        const val DISCOUNT_SHIPPING_SAVER_TYPE = 1   // discount label type of shipping saver items
        /**
         * Highest quantity the increment button will ask for, so a line already at 144 cannot go
         * up.
         */
        const val PRODUCT_QUANTITY_LIMIT = 144
    }

    /**
     * Sets the store logo flag before the first row is bound.
     */
    init {
        checkToShowStoreLogo()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.checkoutcart_product_item, parent, false))
    }

    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so the index stays in range
        // while the list is non-null.
        val prodListItem = if (productList != null) productList!![position] else null

        prodListItem?.let {
            // pid and prodQty arrive as strings, and a null or non-numeric value becomes null,
            // which makes the buttons below ignore taps.
            val productId = prodListItem.pid?.toIntOrNull()
            val productName = prodListItem.prodName
            val imageUrl = prodListItem.frontImg
            val pricePerUnit = prodListItem.listPricePostDiscount
            val listPrice = prodListItem.listPrice
            val itemTotalPrice = prodListItem.totalPrice
            val quantity = prodListItem.prodQty?.toIntOrNull()
            val weight = prodListItem.shipWeightLbs
            val errorList = prodListItem.warnMsgLst
            val isShippingSaver = isShippingSaver(prodListItem)

            updateLineItemsErrorsView(holder, errorList)
            updateStoreLogoView(holder)

            // image
            holder.productImageView?.let {
                // Image loading is skipped when the application reports a unit test run, so the
                // ImageView keeps whatever it last showed.
                if (!MelvoVanApplication.get(context).isUnitTest()) {
                    Glide.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .fitCenter()
                        .into(it)
                }
            }

            // name
            holder.productNameTextView?.let {
                it.text = productName
            }

            // weight
            holder.productWeightTextView?.let {
                // Builds the weight label and converts the weight to metric or imperial according
                // to the account's setting.
                val weightText = context.getString(R.string.weight_colon) + " " + Utils.getWeightInCurrentUnitOfMeasure(context, weight, MelvoVanAccountManager.getIsMetric())
                it.text = weightText
            }

            // price per unit
            holder.productPricePerUnitTextView?.let {
                it.text = pricePerUnit
            }

            // total price
            holder.productTotalPriceTextView?.let {
                it.text = itemTotalPrice
            }

            // A per-unit price that differs from the list price marks a discount, so the old price
            // is shown struck through and both prices use the theme text color. Otherwise the list
            // price is hidden and both prices use off_black.
            if (pricePerUnit != null && pricePerUnit != listPrice) {

                // list price
                holder.productListPriceTextView?.let {
                    it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    it.text = listPrice
                    it.visibility = View.VISIBLE
                }

                // per unit price color
                holder.productPricePerUnitTextView?.let {
                    val color = context.theme.attrColor(R.attr.text_color)
                    it.setTextColor(color)
                }

                // total price color
                holder.productTotalPriceTextView?.let {
                    val color = context.theme.attrColor(R.attr.text_color)
                    it.setTextColor(color)
                }

            } else {

                // list price
                holder.productListPriceTextView?.let { it.visibility = View.GONE }

                // per unit price color
                holder.productPricePerUnitTextView?.setTextColor(ContextCompat.getColor(context, R.color.off_black))

                // total price color
                holder.productTotalPriceTextView?.setTextColor(ContextCompat.getColor(context, R.color.off_black))
            }

            // shipping saver
            holder.shippingSaverView?.let {
                // The badge is shown only when one of the item's discount labels has the shipping
                // saver type.
                it.visibility = if (isShippingSaver) View.VISIBLE else View.GONE
            }

            // quantity number
            holder.quantityNumberTextView?.let {
                it.text = prodListItem.prodQty
            }

            // bottom separator
            holder.bottomSeparatorView?.let {
                // Hides the divider under the final row only.
                it.visibility = if (isLastPosition(position)) View.GONE else View.VISIBLE
            }

            // These listeners capture productId and quantity as they were at bind time, so taps
            // act on those values until setList rebinds the row.
            holder.deleteImageButton?.setOnClickListener {
                if (productId != null) {
                    deleteProduct(productId)
                }
            }

            holder.quantityDecrementImageButton?.setOnClickListener {
                if (productId != null && quantity != null) {
                    val newQuantity = quantity - 1

                    // A quantity of 1 gives 0 here, so the line is deleted instead of being
                    // updated to zero, and negative results are ignored.
                    if (newQuantity == 0) {
                        deleteProduct(productId)
                    } else if (newQuantity > 0) {
                        checkoutCartProductsCallback?.onUpdateProductQuantity(productId, newQuantity)
                    }
                }
            }

            holder.quantityIncrementImageButton?.setOnClickListener {
                if (productId != null && quantity != null) {
                    val newQuantity = quantity + 1

                    // A quantity of 143 asks for 144, while 144 would give 145 and is ignored.
                    if (newQuantity in 0..PRODUCT_QUANTITY_LIMIT) {
                        checkoutCartProductsCallback?.onUpdateProductQuantity(productId, newQuantity)
                    }
                }
            }

            // Tapping the row opens the product only when its pid parsed as a number.
            holder.productContainerView?.let {
                holder.productContainerView?.setOnClickListener({
                    if (productId != null) {
                        checkoutCartProductsCallback?.onClickProduct(productId)
                    }
                })
            }
        }
    }

    /**
     * Stops at the first matching label, and a null label list or null entries count as no match.
     */
    private fun isShippingSaver(prodListItem: ProdListItem): Boolean {
        prodListItem.discountLabelList?.forEach {
            if (it?.discountLabelType == DISCOUNT_SHIPPING_SAVER_TYPE) {
                return true
            }
        }
        return false
    }

    /**
     * Shared by the delete button and by a decrement that reaches zero, so both report the same
     * last-item flag to the callback.
     */
    internal fun deleteProduct(pid: Int) {
        productList?.let {
            // The cart counts as emptied when there is one line and the cart's total quantity
            // last given to setList is that line's quantity, so no other product is left.
            val isLastItem = it.size == 1 && qty == it[0].getProductQuantity()
            checkoutCartProductsCallback?.onDeleteProduct(pid, isLastItem)
        }
    }

    private fun updateLineItemsErrorsView(holder: CheckoutCartProductsAdapter
                .ViewHolder, checkoutErrorList: List<String>?) {
        // Each bind with warnings builds a new CheckoutErrorsAdapter with a vertical layout for
        // that row's messages, while an empty or null list hides the nested list.
        if (checkoutErrorList != null && !checkoutErrorList.isEmpty()) {
            val checkoutErrorsAdapter = CheckoutErrorsAdapter(context, checkoutErrorList)

            holder.productErrorsRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            holder.productErrorsRecyclerView?.adapter = checkoutErrorsAdapter
            holder.productErrorsRecyclerView?.visibility = View.VISIBLE
        } else {
            holder.productErrorsRecyclerView?.visibility = View.GONE
        }
    }

    private fun updateStoreLogoView(holder: CheckoutCartProductsAdapter.ViewHolder) {
        if (showStoreLogo) {
            holder.productStoreLogoImageView?.setImageResource(R.drawable.melvovan_cart_logo)
            holder.productStoreLogoImageView?.visibility = View.VISIBLE
        } else {
            holder.productStoreLogoImageView?.visibility = View.GONE
        }
    }

    /**
     * Swaps in the new list, stores the cart total for deleteProduct and redraws every row. For
     * example, lines with quantities 2 and 3 return 5.
     */
    fun setList(newList: List<ProdListItem>?, prodQty: Int): Int {
        this.productList = newList
        this.qty = prodQty
        checkToShowStoreLogo()
        notifyDataSetChanged()
        return getTotalCount(productList)
    }

    /**
     * Null items add nothing, and a null list gives 0.
     */
    private fun getTotalCount(products: List<ProdListItem>?) : Int {
        var total = 0
        products?.forEach {
            total += it?.getProductQuantity() ?: 0
        }
        return total
    }

    private fun checkToShowStoreLogo() {
        showStoreLogo = false
    }

    interface CheckoutCartProductsCallback {
        fun onClickProduct(pid: Int)
        fun onUpdateProductQuantity(pid: Int, qty: Int)
        fun onDeleteProduct(pid: Int, isLastProduct: Boolean)
    }

    /**
     * Each field stays null until ButterKnife.bind fills it, and it stays null if the layout lacks
     * that view, which is why every use above goes through a null check.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.checkoutcart_productitem_containerproduct)
        var productContainerView: View? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_producterrors)
        var productErrorsRecyclerView: RecyclerView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_storelogo)
        var productStoreLogoImageView: ImageView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_delete)
        var deleteImageButton: ImageButton? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_productimage)
        var productImageView: ImageView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_productname)
        var productNameTextView: TextView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_weight)
        var productWeightTextView: TextView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_priceperunit)
        var productPricePerUnitTextView: TextView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_listprice)
        var productListPriceTextView: TextView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_containershippingsaver)
        var shippingSaverView: View? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_totalprice)
        var productTotalPriceTextView: TextView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_quantitydecrement)
        var quantityDecrementImageButton: ImageButton? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_quantitynumber)
        var quantityNumberTextView: TextView? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_quantityincrement)
        var quantityIncrementImageButton: ImageButton? = null

        @JvmField
        @BindView(R.id.checkoutcart_productitem_bottomseparator)
        var bottomSeparatorView: View? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * With 3 items only position 2 counts as last, and an empty adapter treats any position as
     * last.
     */
    private fun isLastPosition(position: Int) = itemCount <= 0 || position == itemCount - 1
}
