/*
 * Shows a RecyclerView list of recent orders followed by one footer row that opens the order
 * history screen. Each bound row turns the model's status code into an OrderStatus through
 * getOrderStatus, and that status picks the label colour, the caption, which date is shown and
 * which action button appears. Row taps go to order detail, tracking or reorder, and each button
 * tap is logged as an analytics event. Below API 26, bound text views are shrunk after layout
 * until their text fits.
 */
package com.mobile.app.business.myaccount.menu.recentorders

import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity
import com.melvovan.classes.CartManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.LocaleUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT
import java.text.DateFormat
import java.util.Locale

class RecentOrdersAdapter(
    val activity: FragmentActivity,
    val list: List<RecentOrderItemModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Any row whose view type is not 1 gets an order row, and super.getItemViewType returns 0
         * for those rows.
         */
        const val TYPE_FOOTER: Int = 1
    }

    // One extra item for the footer at the end of the list
    override fun getItemCount(): Int {
        // A null list counts as empty, so the adapter then shows only the footer.
        return list.orEmpty().size.plus(1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_FOOTER -> FooterViewHolder(
                LayoutInflater.from(activity).inflate(
                    R.layout.layout_item_recent_order_footer,
                    parent,
                    false
                )
            )

            else -> RecentOrdersViewHolder(
                LayoutInflater.from(activity).inflate(
                    R.layout.layout_item_recent_order,
                    parent,
                    false
                )
            )
        }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The footer sits at index size. With three orders, positions 0 to 2 are orders and
            // position 3 is the footer.
            list.orEmpty().size -> TYPE_FOOTER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Click listeners are set again on every bind, so a recycled view replaces any listener
        // left from an earlier order.
        when (holder) {
            is RecentOrdersViewHolder -> {
                // Only non-footer positions reach here, so position stays below the list size.
                list?.get(position)?.let { data ->
                    holder.tvOrderStatusDisplay?.text = data.orderStatusDisplay
                    val orderStatus = data.getOrderStatus()
                    // The status is worked out once and then passed to each setter, which keeps
                    // colour, caption, date and button consistent.
                    setDisplayColor(holder.tvOrderStatusDisplay, orderStatus)
                    setStatusInfo(holder.tvOrderStatusInfo, orderStatus)
                    setData(holder.tvDate, orderStatus, data)
                    setImage(holder, data.imageUrls)
                    setRightButton(holder.tvRightStatus, orderStatus, data)
                    setTextViewAutoSize(holder)
                    holder.tvDetails?.setOnClickListener {
                        gotoOrderDetail(data)
                        AnalyticsUtil.getInstance()
                            .logEvent(
                                AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.E_RECENTORDER_DETAILS)
                                    .build()
                            )
                    }
                }
            }

            is FooterViewHolder -> holder.view.setOnClickListener {
                gotoOrderHistory()
            }
        }
    }

    /**
     * On API 26 and above this does nothing. Each resize is posted so it runs after layout, when
     * measuredWidth holds the laid-out width.
     */
    private fun setTextViewAutoSize(
        holder: RecentOrdersViewHolder,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            holder.tvOrderStatusDisplay?.apply {
                post {
                    resizeTextView(
                        this,
                        text,
                        measuredWidth
                    )
                }
            }
            holder.tvOrderStatusInfo?.apply {
                post {
                    resizeTextView(this, text, measuredWidth)
                }
            }
            holder.tvDate?.apply {
                post { resizeTextView(this, text, measuredWidth) }
            }
            holder.tvDetails?.apply {
                post {
                    resizeTextView(
                        this,
                        text,
                        measuredWidth.minus(Utils.dip2px(activity, 4f).times(2))
                    )
                }
            }
            holder.tvRightStatus?.apply {
                post {
                    resizeTextView(
                        this,
                        text,
                        measuredWidth.minus(Utils.dip2px(activity, 4f).times(2))
                    )
                }
            }
        }
    }

    private fun resizeTextView(
        textView: TextView,
        text: CharSequence?,
        preferredWidth: Int
    ) {
        // Null text leaves the view as it is and skips the invalidate.
        text ?: return
        val textSize = 12F
        val targetWidth = preferredWidth.toFloat()

        val textWidth = textView.paint.measureText(text.toString())
        // The first check uses the view's current text size. Shrinking starts from 12 sp only when
        // the text does not already fit.
        if (textWidth > targetWidth) {
            var step = 0.5F
            var currentSize = textSize

            // The sizes tried are 12, 11.5, 11 and so on, down to 0.5, which is 24 tries in all.
            // The loop stops at the first size that fits. If none fits, the text is left at 0.5
            // sp.
            while (currentSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSize)
                val textWidth = textView.paint.measureText(text.toString())

                if (textWidth <= targetWidth) {
                    break
                }

                currentSize -= step
            }
        }

        textView.invalidate()
    }

    private fun setData(
        tvDate: TextView?,
        orderStatus: OrderStatus,
        data: RecentOrderItemModel
    ) {
        // Orders that have ended without delivery show the date they were placed, which matches
        // the "placed on" caption in setStatusInfo. All other orders show updatedDeliveryDate.
        val date = when (orderStatus) {
            OrderStatus.UNDELIVERABLE,
            OrderStatus.ORDER_LOST,
            OrderStatus.ORDER_DAMAGED,
            OrderStatus.RETURNED,
            OrderStatus.CANCELLED,
            OrderStatus.REJECTED -> data.orderDate

            else -> data.updatedDeliveryDate
        }
        // Cleared first so that a recycled holder does not keep the date of an earlier order.
        tvDate?.text = null
        // Without a stored language code the date text is left empty.
        val languageCode =
            PreferenceManager.getInstance().getStringValue("languageCode")
                ?.let {
                    LocaleUtil.extractLanguageCodeFromLocaleCode(
                        it
                    )
                }
                ?: return

        // The LONG style gives a spelled-out date in the stored language.
        val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale(languageCode))

        // A null date leaves the text cleared.
        date?.let {
            tvDate?.text = dateFormat.format(date)
        }
    }

    private fun setImage(
        holder: RecentOrdersViewHolder,
        imageUrls: List<String?>?
    ) {
        // Slots 0 to 2 are image views. Slot 3 is a container that holds either iv4 or the
        // overflow counter tv4.
        val imageViews = with(holder) {
            mutableMapOf<Int, View?>(
                0 to iv1,
                1 to iv2,
                2 to iv3,
                3 to flContainer
            )
        }
        // INVISIBLE rather than GONE, so unused slots keep their space and rows with fewer images
        // keep the same layout.
        imageViews.forEach { entry -> entry.value?.visibility = View.INVISIBLE }

        imageUrls?.forEachIndexed { index, url ->
            if (index < imageViews.size) {
                val view = imageViews[index]
                view?.visibility = View.VISIBLE
                if (index == 3) {
                    // With exactly four URLs the fourth image is shown. With more, the slot shows
                    // a count of the hidden ones: six URLs give "+3", covering the fourth to
                    // sixth.
                    if (imageUrls.size <= 4) {
                        holder.iv4?.visibility = View.VISIBLE
                        holder.tv4?.visibility = View.GONE
                        ImageLoadHolder.getInstance().loadImageWithPlaceHolder(
                            activity,
                            url,
                            holder.iv4,
                            R.drawable.gray_border_gray_background
                        )
                    } else {
                        holder.iv4?.visibility = View.GONE
                        holder.tv4?.visibility = View.VISIBLE
                        holder.tv4?.text = "+${imageUrls.size.minus(3)}"
                    }
                } else {
                    // For slots 0 to 2 the view is cast to ImageView, so a slot that is missing or
                    // not an ImageView is passed to the loader as null.
                    ImageLoadHolder.getInstance()
                        .loadImageWithPlaceHolder(
                            activity,
                            url,
                            view as? ImageView,
                            R.drawable.gray_border_gray_background
                        )
                }
            }
        }
    }

    private fun gotoOrderHistory() {
        val intent: Intent =
            OrderHistoryActivityKT.newIntent(activity)

        LoginUtil.launchSecureActivity(activity, intent)
        // The slide animation is applied after the launch call so it covers the switch to the
        // history screen.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun gotoOrderDetail(data: RecentOrderItemModel) {
        // With no order number, the tap does nothing.
        if (data.orderNumber.isNullOrEmpty().not()) {
            val detailIntent = OrderDetailActivityKT.newIntent(activity).apply {
                putExtra("orderNumber", data.orderNumber)
            }
            activity.startActivity(detailIntent)
        }
    }

    private fun setRightButton(
        textView: TextView?,
        orderStatus: OrderStatus,
        data: RecentOrderItemModel
    ) {
        // Made visible first because a recycled view may have been hidden by the else branch for
        // an earlier order.
        textView?.visibility = View.VISIBLE
        when (orderStatus) {
            // Each branch sets the background, the label and the tap action together. Statuses not
            // listed here hide the button.
            OrderStatus.WAITING_FOR_PAYMENT,
            OrderStatus.WAITING_FOR_ID_VALIDATION -> {
                textView?.background = ContextCompat.getDrawable(
                    activity, R.drawable.background_heavy_red_corners_8
                )
                textView?.text = activity.getString(R.string.update)
                textView?.setOnClickListener {
                    gotoOrderDetail(data)
                    AnalyticsUtil.getInstance()
                        .logEvent(
                            AnalyticsEvent.Builder()
                                .asType(AnalyticsEvent.EventType.E_RECENTORDER_UPDATE)
                                .build()
                        )
                }
            }

            // Tracking needs both an order number and a tracking number, so a tap may do nothing
            // (see trackPackage).
            OrderStatus.SHIPPED_OUT -> {
                textView?.background = ContextCompat.getDrawable(
                    activity, R.drawable.background_green_corners_8
                )
                textView?.text = activity.getString(R.string.ids_lbl_track_it)
                textView?.setOnClickListener {
                    trackPackage(data)
                    AnalyticsUtil.getInstance()
                        .logEvent(
                            AnalyticsEvent.Builder()
                                .asType(AnalyticsEvent.EventType.E_RECENTORDER_TRACK)
                                .build()
                        )
                }
            }

            OrderStatus.CANCELLED -> {
                textView?.background = ContextCompat.getDrawable(
                    activity, R.drawable.background_green_corners_8
                )
                textView?.text = activity.getString(R.string.ids_gen_reorder)
                textView?.setOnClickListener {
                    // The adapter's own activity is passed in, and the product list is built in
                    // reorder.
                    reorder(activity, data)
                    AnalyticsUtil.getInstance()
                        .logEvent(
                            AnalyticsEvent.Builder()
                                .asType(AnalyticsEvent.EventType.E_RECENTORDER_REORDER)
                                .build()
                        )
                }
            }

            else -> {
                textView?.visibility = View.GONE
            }
        }
    }

    private fun reorder(
        activity: FragmentActivity,
        data: RecentOrderItemModel
    ) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val list = mutableListOf<ProductModelInterface?>()
            data.pids?.forEach {
                // Null or empty product ids are skipped. If none are left, CartManager still
                // receives an empty list.
                if (it.isNullOrEmpty().not()) {
                    list.add(ProductModel(it, "1"))
                }
            }
            CartManager.addToCartRequestList(baseActivity, list)
        }
    }

    private fun trackPackage(data: RecentOrderItemModel) {
        val orderNumber = data.orderNumber
        val trackingNumber = data.trackingNumber
        // Both numbers must be non-empty or the tap does nothing.
        if (orderNumber.isNullOrEmpty().not() && trackingNumber.isNullOrEmpty().not()) {
            val intent = OrderTrackingActivity.getLaunchIntent(
                activity,
                "$orderNumber-0",
                trackingNumber
            )
            activity.startActivity(intent)
        }
    }

    private fun setStatusInfo(
        textView: TextView?,
        orderStatus: OrderStatus
    ) {
        // The when covers every OrderStatus, so adding a new status will not compile until a
        // caption is chosen here and a colour in setDisplayColor.
        textView?.text = when (orderStatus) {
            OrderStatus.WAITING_FOR_PAYMENT,
            OrderStatus.WAITING_FOR_ID_VALIDATION,
            OrderStatus.SHIPPED_OUT,
            OrderStatus.FULFILLING,
            OrderStatus.PROCESSING -> activity.getText(R.string.ids_lbl_arriving_on)

            OrderStatus.UNDELIVERABLE,
            OrderStatus.ORDER_LOST,
            OrderStatus.ORDER_DAMAGED,
            OrderStatus.RETURNED,
            OrderStatus.CANCELLED,
            OrderStatus.REJECTED -> activity.getText(R.string.ids_lbl_placed_on)

            OrderStatus.DELIVERED -> activity.getText(R.string.delivered_on)
            // UNKNOWN rows get an empty caption, a gray label, a hidden button and the
            // updatedDeliveryDate.
            OrderStatus.UNKNOWN -> ""
        }
    }

    private fun setDisplayColor(
        textView: TextView?,
        orderStatus: OrderStatus
    ) {
        // Red marks orders that need the customer's action or have failed to arrive, green marks
        // shipped or delivered orders, orange marks those in progress or returned, and gray marks
        // ended or unknown ones.
        val color = when (orderStatus) {
            OrderStatus.WAITING_FOR_PAYMENT,
            OrderStatus.WAITING_FOR_ID_VALIDATION,
            OrderStatus.UNDELIVERABLE,
            OrderStatus.ORDER_LOST,
            OrderStatus.ORDER_DAMAGED -> R.color.heavy_red

            OrderStatus.SHIPPED_OUT,
            OrderStatus.DELIVERED -> R.color.green08

            OrderStatus.FULFILLING,
            OrderStatus.PROCESSING,
            OrderStatus.RETURNED -> R.color.orange

            OrderStatus.CANCELLED,
            OrderStatus.REJECTED,
            OrderStatus.UNKNOWN -> R.color.gray6
        }
        textView?.setTextColor(
            ContextCompat.getColor(activity, color)
        )
    }

    // Maps the single-character order status code to an OrderStatus
    private fun RecentOrderItemModel.getOrderStatus(): OrderStatus {
        // A null code, or any character not listed, gives UNKNOWN. Several codes can share one
        // status; for example 'M' and '2' both mean WAITING_FOR_PAYMENT.
        return when (orderStatus?.toChar()) {
            'M',
            '2' -> OrderStatus.WAITING_FOR_PAYMENT

            '3' -> OrderStatus.WAITING_FOR_ID_VALIDATION
            'Y' -> OrderStatus.UNDELIVERABLE
            'L' -> OrderStatus.ORDER_LOST
            'D' -> OrderStatus.ORDER_DAMAGED
            'S' -> OrderStatus.SHIPPED_OUT
            '*' -> OrderStatus.DELIVERED

            'N',
            'E',
            'A',
            'O',
            'P',
            'K',
            'C',
            '$',
            'R',
            '1',
            'Q' -> OrderStatus.FULFILLING

            '@',
            'H',
            'Z',
            '4' -> OrderStatus.PROCESSING

            'U',
            'T' -> OrderStatus.RETURNED

            'X' -> OrderStatus.CANCELLED
            'J',
            'F' -> OrderStatus.REJECTED

            else -> OrderStatus.UNKNOWN
        }
    }
}
