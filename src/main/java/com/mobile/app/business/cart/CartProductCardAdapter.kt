/*
 * Binds each cart product row in a RecyclerView and sends user actions back to the host through
 * CartProductCardCallback. onBindViewHolder pulls fields from an IProductCardInterface and hands
 * each one to a small setter: stock status, prices and discounts, weight, quantity spinner, promo
 * eligibility and errors. Because holders are recycled, every setter clears or overwrites whatever
 * the previous item left in a view. The same productWarningMessage list is read twice: level 1 and
 * 2 entries become promo-eligibility rows, and level 3 entries become error rows. Quantity
 * changes, removal, moving to the wish list, opening the product page and promo popups all go out
 * through the callback.
 */
package com.mobile.app.business.cart

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.customview.CustomDiscountLabelFlowLayout
import com.melvovan.customview.ProductCartAdapterHelper
import com.melvovan.models.DiscountLabelJsonModel
import com.melvovan.models.WarningMessage
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.mobile.app.business.cart.helper.showLongClickPopUp
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.model.IProductCardInterface
import com.mobile.app.customview.textview.MoreTextView
import com.mobile.app.extensions.setUnderline
import com.mobile.app.exts.toSpannedString
import com.mobile.app.util.DebouncedOnClickListener

class CartProductCardAdapter(
    val context: Context,
    val list: List<IProductCardInterface>?,
    val callback: CartProductCardCallback
) : RecyclerView.Adapter<CartProductCardAdapter.CartProductCardViewHolder>() {

    /**
     * Wraps the callback's showPopUpMessage as a function value, because ProductCartAdapterHelper
     * takes a lambda rather than the callback interface.
     */
    private val showPopUpCallback: (String, Int?) -> Unit = { couponCode, displayType ->
        callback.showPopUpMessage(couponCode, displayType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductCardViewHolder =
        CartProductCardViewHolder(inflateView(parent))


    private fun inflateView(parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layout, parent, false)

    /**
     * A null list gives zero rows, so onBindViewHolder never runs for it.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * A null list or null element skips the whole bind, and the recycled holder then keeps the
     * previous item's content. The setters run in a fixed order; click listeners come last and
     * capture this item's data.
     */
    override fun onBindViewHolder(holder: CartProductCardViewHolder, position: Int) {
        list?.get(position)?.let {
            setStockStatus(holder.productStockStatus, it)
            setProductImage(holder.productImage, it.productImage)
            setAppliedPriceOff(holder.appliedPriceOff, it.productAppliedPriceOff)
            setBrandName(holder.productBrandName, it.productBrandName)
            setDisplayName(holder.productDisplayName, it.productDisplayName)
            setDiscountMsgLst(holder.productDiscountMsgLst, it.productDiscountsMsgList)
            setWeight(holder.productWeight, it.productWeight)
            setQuantitySpinner(holder.productQuantitySpinner, it.productPid, it.productQuantity)
            setProductPrice(holder, it)
            setPromoEligible(holder, it)
            renderErrors(holder.productErrors, it.productWarningMessage, it.productWarningMsgLst)
            setClickListeners(holder, it)
        }
    }

    /**
     * Clears the container before adding rows, so a recycled holder does not keep the previous
     * item's discount lines. A null or empty list hides the container and stops early.
     */
    private fun setDiscountMsgLst(
        productDiscountMsgLst: LinearLayout?,
        productDiscountsMsgList: List<String>?,
    ) {
        if (productDiscountsMsgList.isNullOrEmpty()) {
            productDiscountMsgLst?.visibility = View.GONE
            return
        }
        productDiscountMsgLst?.visibility = View.VISIBLE
        productDiscountMsgLst?.removeAllViews()
        productDiscountsMsgList.let { discountsList ->
            discountsList.forEach { discount ->
                productDiscountMsgLst?.addView(createDiscountView(discount))
            }
        }
    }

    /**
     * Builds each discount line in code rather than from a layout: start-aligned, bold, 14sp,
     * orange.
     */
    private fun createDiscountView(discount: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.START
            text = discount
            setTextColor(ContextCompat.getColor(context, R.color.orange_text_color))
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * Listeners are set again on every bind, so each one captures the current item, not a recycled
     * one.
     */
    private fun setClickListeners(holder: CartProductCardViewHolder, data: IProductCardInterface) {
        // deleteSingleItem takes an Int, so the string pid is parsed first. A pid that is null or
        // not numeric makes the tap do nothing.
        holder.removeText?.setOnClickListener {
            data.productPid?.toIntOrNull()?.let { pid -> callback.deleteSingleItem(pid) }
        }

        // moveToWishList takes the pid as a String, so no parsing is needed here. It is skipped
        // only when pid is null.
        holder.moveToWishListText?.setOnClickListener {
            data.productPid?.let { pid -> callback.moveToWishList(pid) }
        }

        holder.itemView.setOnClickListener {
            callback.gotoPDPPage(data.productPid)
        }

        // Returning true consumes the long press, so the plain click listener does not also open
        // the product page.
        holder.itemView.setOnLongClickListener {
            it.showLongClickPopUp(context, data.productPid, callback)
            return@setOnLongClickListener true
        }
    }

    /**
     * Discontinued is checked first, so an item that is both discontinued and out of stock shows
     * only the discontinued text. The stock-status view is hidden unless one of the two flags is
     * exactly true; null counts as false.
     */
    private fun setStockStatus(stockStatusView: View?, data: IProductCardInterface) {
        when {
            data.getIsDiscontinued() == true -> {
                stockStatusView?.visibility = View.VISIBLE
                stockStatusView?.findViewById<MoreTextView>(R.id.product_card_error_message)?.text =
                    context.getString(R.string.discontinued)
            }
            data.getIsOutOfStock() == true -> {
                stockStatusView?.visibility = View.VISIBLE
                stockStatusView?.findViewById<MoreTextView>(R.id.product_card_error_message)?.text =
                    context.getString(R.string.out_of_stock)
            }
            else -> stockStatusView?.visibility = View.GONE
        }
    }

    /**
     * Collects error text from two sources into one list: level 3 warning messages with non-empty
     * text, then every string in productWarningMsgLst. If the result is empty, the nested list is
     * hidden.
     */
    private fun renderErrors(
        productErrorContainer: RecyclerView?,
        productWarningMessage: List<Cart.CartModel.WarningMessage>?,
        productWarningMsgLst: List<String>?
    ) {
        val errorList = mutableListOf<String>()
        productWarningMessage
            ?.filter { it.messageLevel == 3 && it.warningMsg.isNullOrEmpty().not() }
            ?.mapNotNull { it.warningMsg }?.let {
                errorList.addAll(it)
            }
        productWarningMsgLst?.let { errorList.addAll(it) }

        if (errorList.isNotEmpty()) {
            // A new layout manager and adapter are set on each bind, so the nested list always
            // shows only this item's errors.
            productErrorContainer?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = CartProductCardErrorAdapter(context, errorList)
            productErrorContainer?.adapter = adapter

            // Adds the decoration only when none exists. A recycled holder already has one, and
            // adding another would stack extra spacing on every bind.
            if (productErrorContainer?.itemDecorationCount == 0) {
                productErrorContainer.addItemDecoration(CartItemDecoration(CartSectionType.ProductCardError))
            }

            productErrorContainer?.visibility = View.VISIBLE
        } else productErrorContainer?.visibility = View.GONE
    }

    /**
     * Both promo containers are emptied and hidden first. They become visible again only if a
     * matching message adds a view. Levels other than 1 and 2 are ignored here; level 3 is handled
     * by renderErrors.
     */
    private fun setPromoEligible(
        holder: CartProductCardViewHolder,
        data: IProductCardInterface
    ) {
        holder.promoEligibleContainer?.removeAllViews()
        holder.promoEligibleSectionsContainer?.removeAllViews()
        holder.promoEligibleContainer?.visibility = View.GONE
        holder.promoEligibleSectionsContainer?.visibility = View.GONE
        data.productWarningMessage?.forEach {
            when (it.messageLevel) {
                // line-level message
                1 -> showLineLevelPromoEligibility(holder, it)
                // section-level message
                2 -> if (it.warningMsg.isNullOrEmpty()
                        .not()
                ) showSectionPromoEligibility(holder, it)
            }
        }
    }

    /**
     * Joins the display code and the message with ": " so that createChildLayout can split them
     * apart again. For example, code SAVE10 with message "Add 5 more" shows "SAVE10:" as the
     * underlined bullet and " Add 5 more" as the text. Each level 1 message appends one more row
     * to the container.
     */
    private fun showLineLevelPromoEligibility(
        holder: CartProductCardViewHolder,
        warningMsg: Cart.CartModel.WarningMessage
    ) {
        val view = createChildLayout(
            warningMsg.displayCode + ": " + warningMsg.warningMsg,
            holder.promoEligibleContainer, true
        )
        holder.promoEligibleContainer?.addView(view)
        holder.promoEligibleContainer?.visibility = View.VISIBLE
        bindWarningMsgPopupClickListener(view, warningMsg)
    }

    /**
     * Types 6 and 7 are repackaged as a WarningMessage and built by the shared helper, which opens
     * popups through showPopUpCallback. Every other type uses the local section layout. In both
     * cases the view is appended and the container is shown.
     */
    private fun showSectionPromoEligibility(
        holder: CartProductCardViewHolder,
        warningMsg: Cart.CartModel.WarningMessage
    ) {
        val view = when (warningMsg.warningMsgType) {
            // these message types use the shared warning-message view
            6,
            7 -> {
                // The second argument is passed as null; the other fields are copied straight from
                // the cart warning message.
                val message = WarningMessage(
                    warningMsg.displayCode,
                    null,
                    warningMsg.warningMsg,
                    warningMsg.warningMsgType,
                    warningMsg.discountType
                )
                ProductCartAdapterHelper.getViewOfWarningMessage(
                    context,
                    holder.promoEligibleSectionsContainer,
                    message,
                    showPopUpCallback
                )
            }

            else -> showSectionLevelPromoEligibility(
                holder.promoEligibleSectionsContainer,
                warningMsg
            )
        }
        holder.promoEligibleSectionsContainer?.addView(view)
        holder.promoEligibleSectionsContainer?.visibility = View.VISIBLE
    }

    /**
     * Inflates the section layout and fills it from an HTML string: the display code in bold with
     * a colon, then the message, then the underlined promo-details label. toSpannedString turns
     * that markup into styled text. The whole inflated view, not just the text, gets the popup
     * click listener.
     */
    private fun showSectionLevelPromoEligibility(
        holder: ViewGroup?,
        warningMsg: Cart.CartModel.WarningMessage
    ): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.promo_eligible_section, holder, false)
        val warningMsgSection: TextView? = view.findViewById(R.id.warning_msg_section)
        val msg =
            "<strong>${warningMsg.displayCode}:</strong> ${warningMsg.warningMsg} <u>${
                context.getString(
                    R.string.cart_promo_details
                )
            }</u>"
        warningMsgSection?.text = msg.toSpannedString()
        bindWarningMsgPopupClickListener(view, warningMsg)
        return view
    }

    /**
     * Clicks go through DebouncedOnClickListener's onDebouncedClick, which passes the display code
     * and discount type to callback.showPopUpMessage.
     */
    private fun bindWarningMsgPopupClickListener(
        view: View,
        warningMsg: Cart.CartModel.WarningMessage
    ) {
        view.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                callback.showPopUpMessage(warningMsg.displayCode, warningMsg.discountType)
            }
        })
    }

    /**
     * Each price field compares the original, item and total prices independently, so the order of
     * these calls does not affect the result.
     */
    private fun setProductPrice(
        holder: CartProductCardViewHolder,
        data: IProductCardInterface
    ) {
        setOriginalPrice(holder.originPrice, data.productOriginalPrice, data.productTotalPrice)
        setAppliedDiscountPrice(
            holder.discountsListContainer,
            data.productDiscountsAppliedList
        )
        setTotalPrice(
            holder.productTotalPrice,
            data.productOriginalPrice,
            data.productTotalPrice
        )
        setItemPrice(holder.productItemPrice, data.productItemPrice, data.productTotalPrice)
    }

    /**
     * The string resource holds a "{0}" placeholder, which is replaced with the unit price and
     * wrapped in parentheses. The line shows only when the unit price is non-empty and differs
     * from the total, which means more than one unit. For example, a unit price of 2.00 with a
     * total of 6.00 is shown, while 2.00 against 2.00 is hidden.
     */
    private fun setItemPrice(
        itemPriceView: TextView?,
        itemPrice: String?,
        totalPrice: String?
    ) {
        val itemText = context.getString(R.string.ids_txt_each_price_amount)
        itemPriceView?.text = itemPrice + itemText
        if (itemPrice.isNullOrEmpty().not() && itemPrice != totalPrice) {
            itemPriceView?.visibility = View.VISIBLE
            itemPriceView?.text = "(" + itemText.replace("{0}", itemPrice!!) + ")"
        } else {
            itemPriceView?.visibility = View.GONE
        }
    }

    /**
     * The total is red when an original price exists and differs from it (a discounted row), and
     * dark otherwise. setOriginalPrice uses the same test, so the red total always appears
     * together with the struck-through original.
     */
    private fun setTotalPrice(
        totalPriceView: TextView?,
        productOriginalPrice: String?,
        productTotalPrice: String?
    ) {
        if (productOriginalPrice != null && productOriginalPrice != productTotalPrice) {
            totalPriceView?.setTextColor(ContextCompat.getColor(context, R.color.heavy_red))
        } else {
            totalPriceView?.setTextColor(ContextCompat.getColor(context, R.color.heavy_dark))
        }
        totalPriceView?.text = productTotalPrice
    }

    /**
     * Like the discount messages, applied discounts are cleared and rebuilt on every bind. A null
     * or empty list hides the container and returns early.
     */
    private fun setAppliedDiscountPrice(
        discountsListContainer: LinearLayout?,
        productDiscountsAppliedList: List<String>?
    ) {
        if (productDiscountsAppliedList.isNullOrEmpty()) {
            discountsListContainer?.visibility = View.GONE
            return
        }
        discountsListContainer?.visibility = View.VISIBLE
        discountsListContainer?.removeAllViews()
        productDiscountsAppliedList.let { discountsList ->
            discountsList.forEach { discount ->
                val childLayout = createChildLayout(discount, discountsListContainer)
                discountsListContainer?.addView(childLayout)
            }
        }
    }

    /**
     * Splits the text on ":" and puts the first part in the bullet view and the second part in the
     * price view. For example, "Coupon:-1.50" gives "Coupon:" and "-1.50". In right-to-left
     * layouts the colon goes before the label instead. The clickable flag, set only for line-level
     * promo rows, underlines the bullet and greys it.
     */
    private fun createChildLayout(
        discount: String?,
        discountsListContainer: ViewGroup?,
        clickable: Boolean = false
    ): View {
        val disc = discount?.split(":")
        val discountLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(
            R.layout.cart_product_discount_applied, discountsListContainer, false
        )

        discountLayout?.findViewById<TextView>(R.id.cart_discount_bullet)?.let {
            if (Utils.isRTL(context)) {
                it.text = ":${disc?.get(0)}"
            } else {
                it.text = "${disc?.get(0)}:"
            }
            if (clickable) {
                it.setUnderline()
                it.setTextColor(ContextCompat.getColor(context, R.color.zep_grey_2))
            }
        }
        discountLayout?.findViewById<TextView>(R.id.cart_discount_price)?.text = disc?.get(1)
        return discountLayout
    }

    /**
     * Shown only when an original price exists and differs from the total. It is then drawn
     * smaller, in grey, and struck through by adding STRIKE_THRU_TEXT_FLAG to the existing paint
     * flags.
     */
    private fun setOriginalPrice(
        originPriceView: TextView?,
        productOriginalPrice: String?,
        totalPrice: String?
    ) {
        if (productOriginalPrice != null && productOriginalPrice != totalPrice) {
            originPriceView?.visibility = View.VISIBLE
            originPriceView?.text = productOriginalPrice
            originPriceView?.textSize = 12F
            originPriceView?.setTextColor(
                ContextCompat.getColor(
                    originPriceView.context,
                    R.color.zep_grey_2
                )
            )
            originPriceView?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        } else originPriceView?.visibility = View.GONE
    }

    /**
     * Builds the spinner's values from Utils.createIntegerArray(0, 144), and a selected position
     * is mapped back through that same array. The wider 36dp padding goes on the end side in both
     * text directions.
     */
    private fun setQuantitySpinner(
        quantityView: Spinner?,
        pid: String?,
        productQuantity: String?
    ) {
        val quantitySelections = Utils.createIntegerArray(0, 144)

        if (Utils.isRTL(context))
            quantityView?.setPadding(Utils.dpToPx(36), 0, Utils.dpToPx(8), 0)
        else
            quantityView?.setPadding(Utils.dpToPx(8), 0, Utils.dpToPx(36), 0)

        val adapter = ArrayAdapter(
            context,
            R.layout.spinner_number,
            quantitySelections
        )
        adapter.setDropDownViewResource(R.layout.spinner_number_item)
        quantityView?.adapter = adapter
        // The listener is removed before setSelection so that selecting the item's current
        // quantity during binding does not fire onItemSelected and send a spurious update. Passing
        // false turns off the selection animation.
        quantityView?.onItemSelectedListener = null
        // The stored quantity is used directly as the spinner position. An unparseable or null
        // quantity selects position 0.
        quantityView?.setSelection(productQuantity?.toIntOrNull() ?: 0, false)
        // The tag remembers the bound quantity so changeQuantity can ignore a selection that
        // matches it. It is null when the quantity cannot be parsed.
        quantityView?.tag = productQuantity?.toIntOrNull()
        quantityView?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View,
                position: Int,
                id: Long
            ) {
                val quantitySelected = quantitySelections[position]
                // The spinner fires only after the listener is attached again, that is, on a user
                // choice. A non-numeric pid drops the change.
                pid?.toIntOrNull()?.let { changeQuantity(it, quantitySelected, quantityView) }
            }
        }
        quantityView?.postInvalidate()
    }

    /**
     * Returns early when the chosen value equals the tagged bound quantity, so re-picking the
     * current number sends nothing. Choosing 0 removes the item through deleteSingleItem instead
     * of updating it to zero.
     */
    private fun changeQuantity(
        pid: Int,
        quantity: Int,
        spinner: Spinner?
    ) {
        // The tag holds a boxed Int, and == compares it by value with the Int quantity.
        if (spinner?.tag == quantity)
            return

        if (quantity == 0)
            callback.deleteSingleItem(pid)
        else
            callback.updateQuantity(pid, quantity)
    }

    /**
     * Prefixes the localized "weight" label. The weight is converted for display according to
     * whether the account uses metric units.
     */
    private fun setWeight(
        weightView: TextView?,
        productWeight: String?
    ) {
        val weight = context.getString(R.string.weight) + ": " + Utils.getWeightInCurrentUnitOfMeasure(
            context,
            productWeight,
            MelvoVanAccountManager.getIsMetric()
        )
        weightView?.text = weight
    }

    private fun setDisplayName(
        displayNameView: TextView?,
        productDisplayName: String?
    ) {
        displayNameView?.text = productDisplayName
    }

    private fun setBrandName(
        brandNameView: TextView?,
        productBrandName: String?
    ) {
        brandNameView?.text = productBrandName
    }

    private fun setAppliedPriceOff(
        appliedPriceOffView: TextView?,
        productAppliedPriceOff: String?
    ) {
        appliedPriceOffView?.text = productAppliedPriceOff

    }

    @Suppress("unused")
    private fun setDiscountLabel(
        labelFlowLayout: CustomDiscountLabelFlowLayout?,
        productDiscountsLabelList: List<Cart.CartModel.DiscountLabelItem>?
    ) {
        val list = convertToDiscountLabel(productDiscountsLabelList)
        if (list.isNullOrEmpty())
            labelFlowLayout?.visibility = View.GONE
        else {
            labelFlowLayout?.setList(list)
            labelFlowLayout?.visibility = View.VISIBLE
        }
    }

    private fun convertToDiscountLabel(list: List<Cart.CartModel.DiscountLabelItem>?): List<DiscountLabelJsonModel>? {
        return list?.map {
            DiscountLabelJsonModel().apply {
                this.label = it.label
                this.message = it.message
                this.backgroundColor = it.backgroundColor
                // label type 256 is shown as type 3
                this.discountLabelType = if (it.discountLabelType == 256)
                    3
                else
                    it.discountLabelType
            }
        }
    }

    /**
     * Loading is delegated to ImageLoadHolder's shared instance, which is called with no
     * placeholder image.
     */
    private fun setProductImage(
        productImageView: AppCompatImageView?,
        productImageUrl: String?
    ) {
        ImageLoadHolder.getInstance()
            .loadImageWithoutPlaceHolder(context, productImageUrl, productImageView)
    }

    /**
     * The layout inflated for every row by inflateView; all of the holder's view ids are looked up
     * in it.
     */
    val layout: Int
        get() = R.layout.cart_product_card

    /**
     * Looks up every row view once per holder. Each field is nullable, and every setter reaches it
     * through ?., so a view missing from the layout is skipped instead of failing.
     */
    inner class CartProductCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productErrors: RecyclerView? = itemView.findViewById(R.id.product_card_errors)
        val productStockStatus: View? = itemView.findViewById(R.id.product_card_stock_status)
        val labelFlowLayout: CustomDiscountLabelFlowLayout? =
            itemView.findViewById(R.id.product_card_discount_label_list)
        val appliedPriceOff: TextView? = itemView.findViewById(R.id.product_card_price_off)
        val productImage: AppCompatImageView? = itemView.findViewById(R.id.product_card_image)
        val productBrandName: TextView? = itemView.findViewById(R.id.product_card_brand_name)
        val productDisplayName: TextView? = itemView.findViewById(R.id.product_card_display_name)
        val productDiscountMsgLst: LinearLayout? =
            itemView.findViewById(R.id.product_card_discount_msg_container)
        val productWeight: TextView? = itemView.findViewById(R.id.product_card_weight)
        val productQuantitySpinner: Spinner? =
            itemView.findViewById(R.id.product_card_quantity_spinner)
        val originPrice: TextView? =
            itemView.findViewById(R.id.product_card_origin_price)
        val discountsListContainer: LinearLayout? =
            itemView.findViewById(R.id.product_card_applied_discounts_container)
        val promoEligibleContainer: LinearLayout? =
            itemView.findViewById(R.id.product_card_promo_eligible_container)
        val productTotalPrice: TextView? =
            itemView.findViewById(R.id.product_card_total_price)
        val productItemPrice: TextView? =
            itemView.findViewById(R.id.product_card_item_price)
        val promoEligibleSectionsContainer: LinearLayout? =
            itemView.findViewById(R.id.product_card_promo_eligible_sections_container)
        val removeText: TextView? = itemView.findViewById(R.id.product_card_remove)
        val moveToWishListText: TextView? =
            itemView.findViewById(R.id.product_card_move_to_list)
    }

    /**
     * Implemented by the host screen. Delete and update take the pid as an Int that the adapter
     * has already parsed, while wish list and product-page navigation take the raw String.
     */
    interface CartProductCardCallback {
        fun deleteSingleItem(pid: Int)
        fun moveToWishList(pid: String)
        fun updateQuantity(pid: Int, quantity: Int)
        fun gotoPDPPage(pid: String?)
        fun showPopUpMessage(couponCode: String?, displayType: Int?)
    }
}
