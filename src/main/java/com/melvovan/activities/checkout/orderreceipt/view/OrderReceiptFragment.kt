/*
 * Shows the receipt for an order. The fragment reads the order number and a basket URL from its
 * arguments, binds an OrderReceiptPresenter to itself and asks it to fetch the page. The presenter
 * answers through the OrderReceiptContract.View methods: populateOrderDetails fills totals,
 * addresses, shipping, payment and the line-item list, and showCustomersAlsoBought fills a
 * horizontal recommendations list. One click listener routes the loyalty message, continue
 * shopping, share and manage order views, while activity results hide the survey entrance or
 * refresh the communication-preferences handler.
 */
package com.melvovan.activities.checkout.orderreceipt.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.checkout.completeordersurvey.view.CompleteOrderSurveyActivity
import com.melvovan.activities.checkout.orderreceipt.model.OrderReceiptInteractor
import com.melvovan.activities.checkout.orderreceipt.presenter.OrderReceiptPresenter
import com.melvovan.cart.CartHorizontalAdapter
import com.melvovan.classes.CardProductAdapter
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.MenuActionView
import com.melvovan.customview.checkout.OrderReceiptProductAdapter
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.models.checkout.Address
import com.melvovan.models.checkout.OrderDetailProductModel
import com.melvovan.models.checkout.OrderDetailProductModelInterface
import com.melvovan.models.checkout.PaymentMethod
import com.melvovan.models.checkout.ReceiptInfo
import com.melvovan.models.checkout.ShippingMethod
import com.melvovan.react.survey.Survey
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.isHideLoyaltyCreditEnabled
import com.melvovan.util.StringUtil
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler
import com.mobile.app.business.communicationprefs.CommunicationFlowType
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT
import com.mobile.app.util.NotificationUtil

class OrderReceiptFragment : BaseFragment(), View.OnClickListener, MenuActionView, OrderReceiptContract.View {
    /**
     * These lateinit views throw UninitializedPropertyAccessException if read before they are set,
     * so every access below comes after the bindView call in onCreateView.
     */
    @BindView(R.id.container_outer)
    lateinit var mContainerOuterView: View

    @BindView(R.id.loyalty_credit_container)
    lateinit var mLoyaltyCreditContainerView: View

    @BindView(R.id.loyalty_credit_earned_container)
    lateinit var mLoyaltyCreditEarnedContainerView: View

    @BindView(R.id.billing_address_container)
    lateinit var mBillingAddressLinearLayout: LinearLayout

    @BindView(R.id.shipping_address_container)
    lateinit var mShippingAddressLinearLayout: LinearLayout

    @BindView(R.id.receipt_product_list)
    lateinit var mReceiptProductListRecyclerView: RecyclerView

    @BindView(R.id.order_date_textview)
    lateinit var mOrderDateTextView: TextView

    @BindView(R.id.order_number_textview)
    lateinit var mOrderNumberTextView: TextView

    @BindView(R.id.loyalty_credit_earned_textview)
    lateinit var mLoyaltyCreditEarnedTextView: TextView

    @BindView(R.id.loyalty_credit_applied_textview)
    lateinit var mLoyaltyCreditAppliedTextView: TextView

    @BindView(R.id.shipping_method_icon_imageview)
    lateinit var mShippingMethodIconImageView: ImageView

    @BindView(R.id.shipping_method_name_textview)
    lateinit var mShippingMethodNameTextView: TextView

    @BindView(R.id.shipping_method_delivery_date_textview)
    lateinit var mShippingMethodDeliveryDateTextView: TextView

    @BindView(R.id.payment_method_icon_imageview)
    lateinit var mPaymentMethodIconImageView: ImageView

    @BindView(R.id.payment_method_card_name_textview)
    lateinit var mPaymentMethodCardNameTextView: TextView

    @BindView(R.id.payment_method_digits_textview)
    lateinit var mPaymentMethodDigitsTextView: TextView

    @BindView(R.id.payment_method_expiration_date_textview)
    lateinit var mPaymentMethodExpirationDateTextView: TextView

    @BindView(R.id.subtotal_textview)
    lateinit var mSubtotalTextView: TextView

    @BindView(R.id.shipping_cost_textview)
    lateinit var mShippingCostTextView: TextView

    @BindView(R.id.duty_container)
    lateinit var mDutyContainer: View

    @BindView(R.id.duty_label_textview)
    lateinit var mDutyLabelTextView: TextView

    @BindView(R.id.duty_total_textview)
    lateinit var mDutyTotalTextView: TextView

    @BindView(R.id.tax_container)
    lateinit var mTaxContainer: View

    @BindView(R.id.tax_label_textview)
    lateinit var mTaxLabelTextView: TextView

    @BindView(R.id.tax_total_textview)
    lateinit var mTaxTotalTextView: TextView

    @BindView(R.id.rewards_applied_textview)
    lateinit var mRewardsAppliedTextView: TextView

    @BindView(R.id.order_total_textview)
    lateinit var mOrderTotalTextView: TextView

    @BindView(R.id.loyalty_program_message_textview)
    lateinit var mLoyaltyProgramMessageTextView: TextView

    @BindView(R.id.continue_shopping_button)
    lateinit var mContinueShoppingView: View

    @BindView(R.id.confirmation_email_textview)
    lateinit var mConfirmationEmailTextView: TextView

    /**
     * Rebuilt around a new list on each populateOrderDetails call.
     */
    private var mProductReceiptRecyclerViewAdapter: OrderReceiptProductAdapter? = null
    /**
     * Replaced by a fresh ArrayList on each populateOrderDetails call, so line items from an
     * earlier receipt never carry over.
     */
    private var mProductModelList: List<OrderDetailProductModelInterface>? = null
    /**
     * Null when the arguments lack it, in which case onCreateView finishes the host activity.
     */
    private var orderNumber: String? = null    //the order number for displaying order details
    /**
     * Set only in onCreateView and bound to this view before the page fetch starts.
     */
    lateinit var presenter: OrderReceiptContract.Presenter

    @BindView(R.id.customers_also_bought_rv)
    lateinit var mCustomersAlsoBoughtView: RecyclerView

    @BindView(R.id.customers_also_bought_label)
    lateinit var mCustomersAlsoBoughtLabel: View

    private var mRecommendationsAdapter: RecyclerView.Adapter<CardProductAdapter.ViewHolder>? = null
    /**
     * The same list instance is handed to the recommendations adapter; showCustomersAlsoBought
     * edits it in place and notifies, instead of swapping adapters.
     */
    private val mAlsoPurchasedList = ArrayList<ProductModelInterface>()
    @BindView(R.id.share_image)
    lateinit var mShareImageView: ImageView
    /**
     * Share does nothing while this is null or empty.
     */
    private var mBasketUrlString: String? = null

    @BindView(R.id.manage_order)
    lateinit var mManageOrderView: View

    @BindView(R.id.order_share)
    lateinit var mOrderShareView: View

    /**
     * Created only for logged-in users and null otherwise, which is why every use of it is
     * null-safe.
     */
    var mCommunicationDialogHandler: CommunicationDialogHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_order_receipt, container, false)
        bindView(view)
        // Without focus or nested scrolling, the list cannot take focus or scroll on its own and
        // moves with its parent instead.
        mReceiptProductListRecyclerView.isFocusable = false
        mReceiptProductListRecyclerView.isNestedScrollingEnabled = false
        mReceiptProductListRecyclerView.layoutManager = LinearLayoutManager(context)
        mLoyaltyProgramMessageTextView.setOnClickListener(this)
        mContinueShoppingView.setOnClickListener(this)
        mOrderShareView.setOnClickListener(this)
        mManageOrderView.setOnClickListener(this)
        // The "orderNumber" and "basketUrl" keys come from the intent extras that newInstance
        // copies; a missing key gives null.
        var args: Bundle? = arguments
        if (args != null) {
            orderNumber = args.getString("orderNumber", null)
            mBasketUrlString = args.getString("basketUrl", null)
        }
        // The presenter must be bound before fetchPageInfo, because results come back through this
        // fragment's View callbacks.
        val interactor: OrderReceiptContract.Interactor = OrderReceiptInteractor(context, apiManager)
        presenter = OrderReceiptPresenter(interactor)
        presenter.bind(this)
        // With no order number there is nothing to show, so the host activity closes.
        if (orderNumber != null) {
            presenter.fetchPageInfo(orderNumber!!)
        } else {
            activity?.finish()
        }
        // Runs on every view creation, even when the order number was missing.
        MelvoVanAccountManager.removeDeepLinkedRewardsAndPromoCodes()
        // With no context the recommendations adapter stays null, and showCustomersAlsoBought then
        // skips its notify.
        context?.let {
            initializeRelatedProductsView(it)
        }
        // Only logged-in users get the promotion handler; onActivityResult refreshes it for
        // NotificationUtil.REQUEST_CODE_NOTIFICATION and onDestroy releases it.
        if (MelvoVanAccountManager.isLoggedIn()) {
            mCommunicationDialogHandler =
                    CommunicationDialogHandler(CommunicationFlowType.TYPE_PROMOTION, this) {
                        NotificationUtil.startNotificationSetting(this)
                    }
            mCommunicationDialogHandler?.initData()
        }
        // activity!! throws if the fragment has no activity at this point.
        mShareImageView.setColorFilter(ContextCompat.getColor(this.activity!!, R.color.orange8))
        return view
    }

    /**
     * Sets up a horizontal list of recommendation cards backed by mAlsoPurchasedList, which stays
     * empty until showCustomersAlsoBought fills it.
     */
    private fun initializeRelatedProductsView(context: Context) {
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mCustomersAlsoBoughtView.layoutManager = manager
        mCustomersAlsoBoughtView.isVerticalScrollBarEnabled = false
        mRecommendationsAdapter = CartHorizontalAdapter(context, this, mAlsoPurchasedList, 12,
                CardProductAdapter.AdapterType.RECOMMENDATIONS_CART)
        mCustomersAlsoBoughtView.adapter = mRecommendationsAdapter
        mCustomersAlsoBoughtView.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * One listener serves the four views registered in onCreateView and dispatches by id; any
     * other id is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.loyalty_program_message_textview -> loyaltyProgramMessages_OnClick(view)
            R.id.continue_shopping_button -> baseActivity.goToRecommendations()
            R.id.order_share -> onShareClick()
            R.id.manage_order -> manageOrderClick()
        }
    }

    /**
     * Presenter callback that returns early once the fragment is no longer added, since getString
     * and the host activity would then be unavailable.
     */
    override fun populateOrderDetails(orderReceipt: ReceiptInfo) {
        if (!isAdded) {
            return
        }
        updateReceiptInfo(orderReceipt)
        // Each line item is wrapped in an OrderDetailProductModel; a null lineItems leaves an
        // empty list, so the adapter shows no rows.
        mProductModelList = ArrayList()
        val items = orderReceipt.lineItems
        if (items != null) {
            for (item in items) {
                // The list was just created as an ArrayList, so the cast to MutableList holds.
                mProductModelList?.let {
                    (it as MutableList).add(OrderDetailProductModel(item))
                }

            }
        }
        context?.let {
            mProductModelList?.let { productList ->
                mProductReceiptRecyclerViewAdapter = OrderReceiptProductAdapter(it, productList)
                mReceiptProductListRecyclerView.adapter = mProductReceiptRecyclerViewAdapter
            }
        }

        // The receipt body becomes visible only after every field has been filled.
        mContainerOuterView.visibility = View.VISIBLE

        // A purchase analytics event is logged each time a receipt is populated.
        AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.PURCHASE).withBundle(
                        AnalyticsBundleFactory.getCheckoutPlaceOrderEventParams(orderReceipt)).build())
    }

    /**
     * Replaces the list contents and toggles the label and list together; an empty product list
     * sets both to GONE, and any product makes both VISIBLE.
     */
    override fun showCustomersAlsoBought(products: List<ProductJsonModel>) {
        if (!isAdded) {
            return
        }
        mAlsoPurchasedList.clear()
        mAlsoPurchasedList.addAll(products.map { ProductModel(it) })

        if (mAlsoPurchasedList.isEmpty()) {
            mCustomersAlsoBoughtLabel.visibility = View.GONE
            mCustomersAlsoBoughtView.visibility = View.GONE
        } else {
            mCustomersAlsoBoughtLabel.visibility = View.VISIBLE
            mCustomersAlsoBoughtView.visibility = View.VISIBLE
        }
        // Skipped when no adapter was created because onCreateView had no context.
        mRecommendationsAdapter?.notifyDataSetChanged()
    }

    /**
     * Ignored once the fragment is detached, because baseActivity would be unavailable.
     */
    override fun goToOrderHistory() {
        if (!isAdded) {
            return
        }
        baseActivity.launchOrderHistory()
    }

    /**
     * Shows the survey entrance, underlines its label and makes a tap open the survey activity for
     * a result.
     */
    override fun initCompleteOrderSurveyEntrance(survey: Survey) {
        view?.findViewById<RelativeLayout>(R.id.complete_order_survey_entrance)?.run {
            visibility = View.VISIBLE // show entrance
            view?.findViewById<TextView>(R.id.take_survey_label)?.run {
                // Inside run, text is the label's own text; the span runs from 0 to its length, so
                // the whole label is underlined.
                val text = SpannableString(text)
                text.setSpan(UnderlineSpan(), 0, getText().length, 0)
                setText(text)
            }
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@OrderReceiptFragment.context?.run {
                        // When getIntent returns null the tap does nothing; otherwise the request
                        // code sends the result back to onActivityResult.
                        CompleteOrderSurveyActivity.getIntent(this, orderNumber)?.run {
                            startActivityForResult(this, COMPLETE_ORDER_SURVEY_ACTIVITY)
                        }
                    }
                }
            })
        }
    }

    /**
     * Only RESULT_OK from the survey hides its entrance; any other result leaves it on screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            COMPLETE_ORDER_SURVEY_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) { // user filled the survey
                    view?.findViewById<RelativeLayout>(R.id.complete_order_survey_entrance)?.run {
                        visibility = View.GONE
                    }
                }
            }

            NotificationUtil.REQUEST_CODE_NOTIFICATION -> {
                mCommunicationDialogHandler?.refresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler is released after the base teardown, and only if it was created.
        mCommunicationDialogHandler?.destroy()
    }

    /**
     * The message list travels in the view's tag, set in updateReceiptInfo; a null or non-list tag
     * turns the click into a no-op.
     */
    @Suppress("UNCHECKED_CAST")
    fun loyaltyProgramMessages_OnClick(v: View?) {
        if (v == null || v.tag == null || v.tag !is List<*>) return
        val loyaltyProgramMessages = v.tag as List<String>?
        NavigationUtil.launchInfoSlideout(baseActivity, getString(R.string.loyalty_credit), loyaltyProgramMessages!!)
    }

    /**
     * Writes each receipt field into the bound views and sets to GONE the sections whose data is
     * absent or switched off.
     */
    fun updateReceiptInfo(orderReceipt: ReceiptInfo) {
        val confirmationEmail = String.format(getString(R.string.confirmation_email_txt), orderReceipt.email)
        mConfirmationEmailTextView.text = confirmationEmail
        mOrderNumberTextView.text = orderReceipt.orderNumber
        mOrderDateTextView.text = orderReceipt.dateCreated

        // Loyalty Credit Earned
        if (isHideLoyaltyCreditEnabled()) {
            // When loyalty credit is hidden, the message view's tag is never set, so tapping it
            // does nothing.
            mLoyaltyCreditEarnedContainerView.visibility = View.GONE
        } else {
            mLoyaltyCreditEarnedTextView.text = orderReceipt.accruedLoyaltyCreditTotal
            mLoyaltyProgramMessageTextView.run {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                tag = orderReceipt.loyaltyProgramMessages
            }
            mLoyaltyCreditEarnedContainerView.visibility = View.VISIBLE
        }

        // Shipping and billing each get their own holder bound to their own container, so both can
        // use the same row ids.
        updateAddressView(mShippingAddressLinearLayout, orderReceipt.shippingAddress)
        updateShippingMethod(orderReceipt.shippingMethod)
        updateAddressView(mBillingAddressLinearLayout, orderReceipt.billingAddress)
        updatePaymentMethod(orderReceipt.paymentMethod)
        // Loyalty Credit Applied
        if (!orderReceipt.appliedLoyaltyCreditTotal.isNullOrBlank()) {
            mLoyaltyCreditAppliedTextView.text = orderReceipt.appliedLoyaltyCreditTotal
            mLoyaltyCreditContainerView.visibility = View.VISIBLE
        } else {
            mLoyaltyCreditContainerView.visibility = View.GONE
        }

        mSubtotalTextView.text = orderReceipt.subTotal
        mShippingCostTextView.text = orderReceipt.shippingAdjustedTotal

        // The tax label takes dutyTaxFeesLabel only when it is non-empty, while the duty label
        // below takes the same text whenever duties are shown.
        if (!StringUtil.isNullOrEmpty(orderReceipt.dutyTaxFeesLabel))
            mTaxLabelTextView.text = orderReceipt.dutyTaxFeesLabel

        // showDuties and showTax may be null, which counts as false and hides the row; nothing
        // here sets these containers back to VISIBLE.
        if (orderReceipt.showDuties == true) {
            mDutyLabelTextView.text = orderReceipt.dutyTaxFeesLabel
            mDutyTotalTextView.text = orderReceipt.customsDutyTotal
        } else {
            mDutyContainer.visibility = View.GONE
        }

        if (orderReceipt.showTax == true) {
            mTaxTotalTextView.text = orderReceipt.tax
        } else {
            mTaxContainer.visibility = View.GONE
        }

        mRewardsAppliedTextView.text = orderReceipt.paidRewardTotal
        mOrderTotalTextView.text = orderReceipt.orderTotal
    }

    //--------------//
    // click
    //--------------//
    override fun onSendEmailClick() {
        //Do nothing here.
    }

    /**
     * Sharing needs a non-empty basket URL from the arguments, and the host activity must be a
     * BaseToolBarActivity or the cast throws ClassCastException.
     */
    override fun onShareClick() {
        if (mBasketUrlString != null && mBasketUrlString!!.isNotEmpty()) {
            AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_THANKYOU_SHARE).withBundle(
                            AnalyticsBundleFactory.getShareParams("s_thankyou")).build())
            (activity as BaseToolBarActivity).share(getString(R.string.share_order),
                    mBasketUrlString!!, true)
        }
    }

    override fun onCompareClick() {
        //Do nothing here.
    }

    override fun onAddNoteClick() {
        //Do nothing here.
    }

    /**
     * Past the null test orderNumber is non-null, so the !! cannot throw; an empty number returns
     * without opening order details.
     */
    private fun manageOrderClick() {
        if (orderNumber == null || orderNumber?.isEmpty()!!) return
        val intent = OrderDetailActivityKT.newIntent(requireContext())
        intent.putExtra("orderNumber", orderNumber)
        startActivity(intent)
    }

    /**
     * A null address leaves the container as the layout defines it; otherwise a fresh
     * AddressHolder is bound to this container's rows on each call.
     */
    private fun updateAddressView(addressContainer: LinearLayout, model: Address?) {
        if (model == null) {
            return
        }
        val holder = AddressHolder()
        ButterKnife.bind(holder, addressContainer)

        // Parts are added only when present: city "Austin", region "TX" and postal "78701" give
        // "Austin, TX 78701"; with no city the result is "TX 78701"; with all three empty it is
        // "", which hides the row.
        var cityStatePostal = ""
        cityStatePostal += if (!StringUtil.isNullOrEmpty(model.city)) model.city + ", " else ""
        cityStatePostal += if (!StringUtil.isNullOrEmpty(model.regionName)) model.regionName + " " else ""
        cityStatePostal += if (!StringUtil.isNullOrEmpty(model.postalCode)) model.postalCode else ""

        updateAddressField(holder.mNameTextView, model.fullName)
        updateAddressField(holder.mLineOneTextView, model.addressLine1)
        updateAddressField(holder.mLineTwoTextView, model.addressLine2)
        updateAddressField(holder.mLineThreeTextView, model.addressLine3)
        updateAddressField(holder.mCityStatePostalTextView, cityStatePostal)
        updateAddressField(holder.mCountryTextView, model.countryName)
        updateAddressField(holder.mPhoneNumberTextView, model.telNumber)
    }

    /**
     * Null or empty text hides the row; otherwise the row is filled and shown, so a row hidden by
     * an earlier address becomes visible again.
     */
    private fun updateAddressField(view: TextView?, text: String?) {
        if (text == null || text.isEmpty()) {
            view?.visibility = View.GONE
        } else {
            view?.text = text
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * A null shipping method leaves these views as they were.
     */
    private fun updateShippingMethod(model: ShippingMethod?) {
        if (model == null) {
            return
        }

        mShippingMethodNameTextView.text = model.serviceDisplayName
        // The estimated-delivery label and the date are joined with two spaces.
        mShippingMethodDeliveryDateTextView.text = getString(R.string.est_delivery) + "  " + model.estimatedDelivery
        val imageLoader = ImageLoadHolder.getInstance()
        imageLoader.loadImageWithPlaceHolder(context, model.imageUrl, mShippingMethodIconImageView,
                R.drawable.icon_placeholder_medium)
    }

    /**
     * Same pattern as updateShippingMethod: a null payment method leaves these views as they were.
     */
    private fun updatePaymentMethod(model: PaymentMethod?) {
        if (model == null) {
            return
        }

        mPaymentMethodCardNameTextView.text = model.accountType
        mPaymentMethodDigitsTextView.text = model.accountDigits
        mPaymentMethodExpirationDateTextView.text = model.expirationDate
        val imageLoader = ImageLoadHolder.getInstance()
        imageLoader.loadImageWithPlaceHolder(context, model.imageUrl, mPaymentMethodIconImageView,
                R.drawable.icon_placeholder_medium)
    }

    /**
     * Holds one address block's rows; ButterKnife.bind fills it through
     * OrderReceiptFragment$AddressHolder_ViewBinding.
     */
    class AddressHolder {
        @BindView(R.id.name_textview)
        lateinit var mNameTextView: TextView
        @BindView(R.id.line_one_textview)
        lateinit var mLineOneTextView: TextView
        @BindView(R.id.line_two_textview)
        lateinit var mLineTwoTextView: TextView
        @BindView(R.id.line_three_textview)
        lateinit var mLineThreeTextView: TextView
        @BindView(R.id.city_state_postal_textview)
        lateinit var mCityStatePostalTextView: TextView
        @BindView(R.id.country_textview)
        lateinit var mCountryTextView: TextView
        @BindView(R.id.phone_number_textview)
        lateinit var mPhoneNumberTextView: TextView
    }

    companion object {

        /**
         * Request code for the survey activity, matched in onActivityResult.
         */
        const val COMPLETE_ORDER_SURVEY_ACTIVITY = 1

        /**
         * Copies all of the intent's extras into the fragment arguments, where onCreateView reads
         * orderNumber and basketUrl.
         */
        fun newInstance(i: Intent): Fragment {
            val fragment = OrderReceiptFragment()
            fragment.arguments = i.extras
            return fragment
        }
    }
}
