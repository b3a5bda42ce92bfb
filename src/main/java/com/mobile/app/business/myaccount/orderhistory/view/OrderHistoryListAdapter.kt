/*
 * Binds a nullable, growable list of order history entries to RecyclerView rows and wires each
 * row's taps to order, product and tracking screens. Each row is inflated once with a fixed pool
 * of hidden product cards that every later bind reuses by index. onBindViewHolder fills in the
 * order number with a copy link, the date, one status-driven action button, up to MAX_PRODUCTS
 * product cards and a shipped message. Because holders are recycled, each bind first clears or
 * hides what the last bind left behind. attachItems appends to the same list the adapter reads
 * from and redraws every row.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.customview.CustomTextView
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.orderdetails.view.OrderButton
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT
import com.mobile.app.business.myaccount.orderhistory.model.OrderHistoryListItem
import com.mobile.app.extensions.convertToBlackWhite
import com.mobile.app.util.ClipUtil
import com.mobile.app.util.DebouncedOnClickListener

/**
 * orderItemModels is read on every bind and changed in place by attachItems; when it is null the
 * adapter shows no rows.
 */
class OrderHistoryListAdapter(private val mContext: BaseActivity, private var orderItemModels: java.util.ArrayList<OrderHistoryListItem>?) : RecyclerView.Adapter<OrderHistoryViewHolder>() {

    /**
     * addSubView must run here so that every holder owns exactly MAX_PRODUCTS card views, because
     * setProducts reaches them with getChildAt(index) and would get null without them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_list, parent, false)
        val viewHolder = OrderHistoryViewHolder(v)
        addSubView(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        // Null entries are left out of the count, and a null list counts as 0 rows.
        return orderItemModels?.filterNotNull()?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: OrderHistoryViewHolder, position: Int) {

        if (orderItemModels != null && orderItemModels!!.isEmpty()) {
            return
        }

        // Indexes the list as stored; a null entry at this position returns and leaves the holder
        // unbound.
        val orderItem = orderItemModels?.get(position) ?: return

        var orderNumberText = mContext.getText(R.string.order_number).toString() + ": "
        orderNumberText += orderItem.on
        viewHolder.orderNumberTV?.text = orderNumberText
        setSpannable(viewHolder, orderItem)
        var orderDateText = mContext.getText(R.string.date_colon).toString() + " "
        orderDateText += orderItem.dateCreatedFormatted
        viewHolder.orderDateTV?.text = orderDateText
        setStatusColor(viewHolder, orderItem)
        setProducts(viewHolder, orderItem);

        // The status layout is set up through chained calls; tapping anywhere on it opens the
        // order details for this order number.
        viewHolder.orderStatusLayout
                .setMoreDetailsIconVisibility(true)
                .setStatusText(orderItem.statusType, orderItem.status ?: "")
                .setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        navigateToOrderDetails(orderItem.on)
                    }
                })
        // The expected date view is hidden on every bind, whatever the order's status.
        viewHolder.orderExpectedDateTV?.visibility = View.GONE
        setMessageForOrder(viewHolder, orderItem)
    }

    /**
     * Styles the localized copy label and makes a tap put the order number on the clipboard and
     * log a copy event; the listener captures this bind's orderItem and is replaced on the next
     * bind.
     */
    private fun setSpannable(viewHolder: OrderHistoryViewHolder, orderItem: OrderHistoryListItem) {

        //this is for the Copy implementation

        val copyText = mContext.getText(R.string.ids_lbl_copy)
        val copyWord = SpannableString(copyText.toString())
        // Both spans run from 0 to the label's full length, so the whole word is coloured and
        // underlined.
        copyWord.setSpan(ForegroundColorSpan(Utils.getColor(mContext, R.color.green_pdp)), 0, copyWord.length, 0)
        copyWord.setSpan(UnderlineSpan(), 0, copyWord.length, 0)

        viewHolder.copyTV?.let {
            it.text = copyWord
            it.setTextIsSelectable(true)
            it.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    ClipUtil.copyToClipboard(mContext, orderItem.on);
                    AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.E_ORDER_HISTORY_COPY_CLICK)
                                    .build())
                }
            })
        }
    }

    private fun setStatusColor(viewHolder: OrderHistoryViewHolder, orderItem: OrderHistoryListItem) {
        // Clears the buttons from the previous bind of this recycled holder; without it, buttons
        // would pile up as rows scroll.
        viewHolder.buttonsLayout?.removeAllViews()

        var statusType: Int? = null
        // A true canModifyCreditCard overrides the real status: a shipped order with this flag
        // shows the update payment button instead of track shipment. A null or false flag falls
        // back to statusType.
        val canModifyCreditCard = if (orderItem.canModifyCreditCard == true) true else null
        if (canModifyCreditCard == true) {
            statusType = ORDER_MODIFY_CREDIT_CARD_TYPE
        } else {
            statusType = orderItem.statusType
        }
        setButtons(viewHolder, orderItem, statusType)
    }

    /**
     * Inflates MAX_PRODUCTS (3) cards without attaching them, then adds each one hidden, so
     * setProducts only has to fill and show them.
     */
    private fun addSubView(viewHolder: OrderHistoryViewHolder) {
        for (i in 1..MAX_PRODUCTS) {
            val view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_order_history_product_detail_card, viewHolder.productViewGroup, false)
            view.visibility = View.GONE
            viewHolder.productViewGroup.addView(view)
        }
    }

    private fun setProducts(viewHolder: OrderHistoryViewHolder, orderItem: OrderHistoryListItem) {
        // A null product list becomes empty, and null entries are dropped before counting.
        val productItems = orderItem.prodList?.filterNotNull() ?: emptyList()

        viewHolder.moreBtn?.let {
            val visibility: Int
            // With 5 products the button text is the template formatted with 5 - 3 = 2 and only
            // the first 3 cards show; with exactly 3 products the button is hidden.
            if (productItems.size > MAX_PRODUCTS) {
                val template = mContext.getString(R.string.order_history_more_products)
                val more = String.format(template, productItems.size - MAX_PRODUCTS)
                visibility = View.VISIBLE
                it.text = more
                it.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        navigateToOrderDetails(orderItem.on)
                    }
                })
            } else {
                visibility = View.GONE
            }
            it.visibility = visibility
        }

        val items = productItems.take(MAX_PRODUCTS)

        // Hides every card first, so a holder that last showed 3 products shows just 1 when the
        // new order has 1.
        for (i in 0 until MAX_PRODUCTS) {
            val view = viewHolder.productViewGroup.getChildAt(i)
            view.visibility = View.GONE
        }

        for ((index, model) in items.withIndex()) {
            val view = viewHolder.productViewGroup.getChildAt(index)
            // Cancelled orders load the image through a target that converts the bitmap to black
            // and white and grey out the text. Other orders load normally with the default text
            // colour. Both branches set the colour, because a recycled card keeps whatever colour
            // it had before.
            if (orderItem.statusType == OrderStatus.ORDER_STATUS_CANCELLED.statusCode) {
                ImageLoadHolder.getInstance().loadImageWithBitmapImageViewTarget(
                        mContext,
                        model.frontImg,

                        object : BitmapImageViewTarget(view.findViewById(R.id.image_product_item)) {
                            override fun setResource(resource: Bitmap?) {
                                val drawable = BitmapDrawable(mContext.resources, resource.convertToBlackWhite())
                                view.findViewById<ImageView>(R.id.image_product_item)?.setImageDrawable(drawable)
                            }
                        }

                )
                view.findViewById<CustomTextView>(R.id.order_history_product_title_field).setTextColor(Utils.getColor(mContext, R.color.gray6))
                view.findViewById<CustomTextView>(R.id.order_history_product_quantity_field).setTextColor(Utils.getColor(mContext, R.color.gray6))
            } else {
                ImageLoadHolder.getInstance().loadImageWithPlaceHolder(
                        mContext,
                        model.frontImg,
                        view.findViewById(R.id.image_product_item))

                view.findViewById<CustomTextView>(R.id.order_history_product_title_field).setTextColor(Utils.getColor(mContext, R.color.text_default))
                view.findViewById<CustomTextView>(R.id.order_history_product_quantity_field).setTextColor(Utils.getColor(mContext, R.color.text_default))
            }
            view.findViewById<CustomTextView>(R.id.order_history_product_title_field).text = model.prodName
            var quantity = mContext.getText(R.string.quantity).toString() + " "
            quantity += model.prodQty
            view.findViewById<CustomTextView>(R.id.order_history_product_quantity_field).text = quantity
            view.visibility = View.VISIBLE
            // Opens the product detail for this card's pid; no null check is made here, unlike
            // order details.
            view.setOnClickListener {
                navigateToProductDetail(model.pid)
            }
        }
    }

    // the new array of items is added to the already existing array
    fun attachItems(orderItems: List<OrderHistoryListItem>?) {
        // Nothing happens for a null argument; otherwise the items are appended through a safe
        // call on the stored list and every row is rebound.
        if (orderItems != null) {
            orderItemModels?.addAll(orderItems)
            notifyDataSetChanged()
        }
    }

    /**
     * A null order number does nothing. The screen is started for a result with request code 1, so
     * the hosting activity receives it in onActivityResult.
     */
    fun navigateToOrderDetails(orderNumber: String?) {
        if (orderNumber != null) {
            val intent = OrderDetailActivityKT.newIntent(mContext)
            intent.putExtra("orderNumber", orderNumber)
            mContext.startActivityForResult(intent, 1)
        }
    }

    fun navigateToProductDetail(pid: String?) {
        val intent = Intent(mContext, ProductDetailActivity::class.java)
        intent.putExtra("pid", pid)
        mContext.startActivity(intent)
        // The slide transition is applied right after startActivity, so it affects this launch.
        mContext.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left)
    }

    private fun navigateToOrderTracking(orderItem: OrderHistoryListItem) {

        // Appends a fixed suffix to form the sub-order id, e.g. "123" becomes "123-0".
        val orderNumberWithSubOrderId = orderItem.on + "-0"
        val methodTrackingModel = getFirstNotNullItem(orderItem.methodTrackingList)
        val trackingModel = getFirstNotNullItem(methodTrackingModel?.trackingNbList)
        // Returns without navigating when any level along the chain (tracking method, its tracking
        // list, the number itself) is missing.
        val trackingNumber = trackingModel?.trackNb ?: return

        mContext.startActivity(OrderTrackingActivity.getLaunchIntent(mContext, orderNumberWithSubOrderId, trackingNumber))
    }

    /**
     * Returns the first non-null element, e.g. [null, a, b] gives a; a null list, an empty list or
     * a list of only nulls gives null.
     */
    private fun <E : Any?> getFirstNotNullItem(list: List<E>?) =
            list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.get(0)

    private fun setButtons(
            viewHolder: OrderHistoryViewHolder,
            orderItem: OrderHistoryListItem,
            statusType: Int?
    ) {

        // Any other status adds no button, leaving the layout empty after setStatusColor cleared
        // it.
        when (statusType) {

            OrderStatus.ORDER_STATUS_SHIPPED.statusCode -> {
                viewHolder.buttonsLayout?.addView(setShippedButton(orderItem))
            }
            OrderStatus.ORDER_STATUS_WAITING_PAYMENT.statusCode -> {
                viewHolder.buttonsLayout?.addView(setWaitingForPaymentButton(orderItem))
            }
            OrderStatus.ORDER_STATUS_PENDING.statusCode -> {
                viewHolder.buttonsLayout?.addView(setPendingButton(orderItem))
            }
            ORDER_MODIFY_CREDIT_CARD_TYPE -> {
                viewHolder.buttonsLayout?.addView(setModifiedButton(orderItem))
            }
        }
    }

    private fun setMessageForOrder(viewHolder: OrderHistoryViewHolder, orderItem: OrderHistoryListItem) {
        // Checks the raw statusType rather than the credit-card override, so a shipped order that
        // shows the update payment button still shows the shipped message.
        when (orderItem.statusType) {
            OrderStatus.ORDER_STATUS_SHIPPED.statusCode -> {
                viewHolder.orderMessageLayout.visibility = View.VISIBLE
                viewHolder.orderMessageText?.text = mContext.getText(R.string.order_history_shipped_dec)
            }
            else ->
                viewHolder.orderMessageLayout.visibility = View.GONE

        }
    }

    /**
     * Builds a white-on-red button that logs a required-attention event with update-id parameters
     * and opens the order's modifyCustomsInfoUrl in a web view titled with the button's own label.
     */
    private fun setWaitingForIDValidation(orderItem: OrderHistoryListItem): OrderButton {
        return OrderButton(mContext).setButtonTextColor(R.color.white)
                .setButtonText(R.string.order_detail_update_id)
                .setOnClickListener {
                    AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.E_ORDERDETAIL_REQUIREATTENTION)
                                    .withBundle(AnalyticsBundleFactory.getUpdateIdParams())
                                    .build())

                    mContext.launchWebview(
                            mContext.getString(R.string.order_detail_update_id),
                            orderItem.modifyCustomsInfoUrl,
                            true
                    )
                }.setBackground(R.drawable.button_order_background_red)
    }

    /**
     * Builds a red update-payment button for the credit-card pseudo status; a tap logs the event
     * and opens order details.
     */
    private fun setModifiedButton(orderItem: OrderHistoryListItem): OrderButton {
        return OrderButton(mContext).setButtonTextColor(R.color.white)
                .setButtonText(R.string.update_payment_info)
                .setOnClickListener {
                    AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.E_ORDERHISTORY_UPDATEPAYMENTINFO)
                                    .build())
                    navigateToOrderDetails(orderItem.on)
                }.setBackground(R.drawable.button_order_background_red)
    }

    /**
     * Builds the track-shipment button; a tap logs the tracking event and then goes through
     * navigateToOrderTracking, which may quietly do nothing.
     */
    private fun setShippedButton(orderItem: OrderHistoryListItem): OrderButton {
        return OrderButton(mContext).setButtonTextColor(R.color.white)
                .setButtonText(R.string.order_history_tack_shipment)
                .setOnClickListener {
                    AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.E_ORDER_HISTORY_TRACKING_CLICK)
                                    .build())
                    navigateToOrderTracking(orderItem)
                }.setBackground(R.drawable.button_pdp_notifyme_background_melvovan)
    }

    /**
     * Builds a red complete-payment button that logs its event and opens order details, where the
     * payment is finished.
     */
    private fun setWaitingForPaymentButton(orderItem: OrderHistoryListItem): OrderButton {
        return OrderButton(mContext).setButtonTextColor(R.color.white)
                .setButtonText(R.string.complete_payment)
                .setOnClickListener {
                    AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.E_ORDER_HISTORY_COMPLETE_PAYMENT_CLICK)
                                    .build())
                    navigateToOrderDetails(orderItem.on)
                }.setBackground(R.drawable.button_order_background_red)
    }

    /**
     * Builds an orange modify button that opens order details without logging. It is added for
     * every pending order but stays visible only when canModifyOrder is true; null or false hides
     * it.
     */
    private fun setPendingButton(orderItem: OrderHistoryListItem): OrderButton {
        return OrderButton(mContext)
                .setButtonTextColor(R.color.white)
                .setButtonText(R.string.modify_order)
                .setOnClickListener {
                    navigateToOrderDetails(orderItem.on)
                }
                .setBackground(R.drawable.button_order_background_orange)
                .apply {
                    visibility = if (orderItem.canModifyOrder == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
    }

    /**
     * MAX_PRODUCTS sets the number of cards inflated, hidden, filled and counted for the more
     * button. The pseudo status value must differ from every real OrderStatus code, because
     * setButtons tests the real codes first.
     */
    companion object {

        private const val MAX_PRODUCTS = 3

        // pseudo status used when the order's credit card can be modified
        private const val ORDER_MODIFY_CREDIT_CARD_TYPE = 9999
    }
}
