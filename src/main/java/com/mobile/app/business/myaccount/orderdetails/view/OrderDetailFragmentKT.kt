/*
 * Shows one order's details and lets the signed-in user act on it. Each resume checks login
 * through LoginUtil and then asks OrderDetailViewModel for the order. The detail LiveData drives
 * handleOrderDetailResponse, which keeps the OrderDetailModel in orderDetailModel and fills the
 * status, item, RMA, price, shipping and payment sections from it. setButtons turns flags on that
 * model into action buttons; their callbacks start other activities, open dialogs, or call the
 * view model to cancel the order or raise a delayed-shipment return. Those results come back
 * through separate cancel, RMA and delayed-order observers, which show dialogs or toasts and may
 * refetch. Click callbacks read orderDetailModel when clicked, so they act on the most recently
 * loaded order.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.myaccount.ModifyOrder2Activity
import com.melvovan.activities.myaccount.orderdetails.WebViewExternalPaymentFragment
import com.melvovan.activities.myaccount.orderdetails.WebViewUpdatePaymentInfoActivity
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingActivity
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.classes.CartManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.MenuActionView
import com.melvovan.classes.OnDialogAction
import com.melvovan.customview.CustomTextView
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.interfaces.LoginCallback
import com.melvovan.models.ErrorJsonModel
import com.melvovan.models.ProductModel
import com.melvovan.rma.RmaActivity
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.LoginUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.RegionUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler
import com.mobile.app.business.communicationprefs.CommunicationFlowType
import com.mobile.app.business.myaccount.orderdetails.model.BillAddress
import com.mobile.app.business.myaccount.orderdetails.model.DelayedOrderRequest
import com.mobile.app.business.myaccount.orderdetails.model.OrderDetail
import com.mobile.app.business.myaccount.orderdetails.model.OrderDetailModel
import com.mobile.app.business.myaccount.orderdetails.model.Pack
import com.mobile.app.business.myaccount.orderdetails.model.PaymMethod
import com.mobile.app.business.myaccount.orderdetails.model.RMAForDelayedOrder
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo
import com.mobile.app.business.myaccount.orderdetails.model.ShipAddress
import com.mobile.app.business.myaccount.orderdetails.model.ShipMethod
import com.mobile.app.business.myaccount.orderdetails.viewmodel.OrderDetailViewModel
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryFragmentKT
import com.mobile.app.business.myaccount.orderhistory.view.OrderStatus
import com.mobile.app.extensions.setSpannableStringColorAndClickListener
import com.mobile.app.extensions.setStatusString
import com.mobile.app.exts.equalsIgnoreCase
import com.mobile.app.util.ClipUtil
import com.mobile.app.util.NotificationUtil

import java.net.SocketTimeoutException

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Also acts as a MenuActionView, so the host menu can call back for sharing; the note, compare and
 * email menu actions do nothing here.
 */
class OrderDetailFragmentKT : BaseFragment(), MenuActionView {
    /**
     * Read from the "orderNumber" argument in handleBundle and used for fetching, cancelling,
     * copying and starting returns; it may be null when the argument is missing.
     */
    private var orderNumber: String? = null
    /**
     * Holds the last model handed to handleOrderDetailResponse. It is assigned before the sections
     * render, because setButtons and every button callback read this field rather than a
     * parameter.
     */
    private var orderDetailModel: OrderDetailModel? = null
    /**
     * Together with the two flags below, records whether the price, shipping and payment sections
     * are expanded. Each starts false (collapsed) and is flipped by its click listener.
     */
    private var showOrderTotalDetails: Boolean = false
    private var showPaymentInfoDetails: Boolean = false
    private var showShippingInfoDetails: Boolean = false
    /**
     * Created in onViewCreated with the fragment's context. The RMA and delayed-order observers
     * dismiss it whenever it is showing.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Fixed to "US", so the region getter below always yields 1.
     */
    private val countryCode = "US"
    /**
     * Digits-and-dots form of the order total, written by showCompletePaymentButton when the
     * showAliPayPanel flag applies. completePaymentCallback reads it to pick the payment-query
     * branch.
     */
    private var orderTotalWithoutCurrency: String? = null
    /**
     * Kept as a field so cancelOrderAPICallback can read the reason the user picked after the
     * dialog confirms.
     */
    var cancelOrderDialog: CancelOrderDialog? = null
    /**
     * Created only when the user is logged in as the view is built. onActivityResult refreshes it
     * for the notification request code, and onDestroy tears it down.
     */
    var mCommunicationDialogHandler: CommunicationDialogHandler? = null

    /**
     * Passed as the "region" extra to RmaActivity. Because countryCode is the constant "US", the
     * value is 1.
     */
    val region : Int
        get() = if(countryCode == "US") 1 else 2

    /**
     * Shared by the "view details" and "hide details" links of the price section. Each tap logs an
     * analytics event and flips showOrderTotalDetails. When it becomes true, the expanded lines
     * and the summary row show and the collapsed row hides; when false, the reverse happens. For
     * example, from the initial false state, one tap expands the section and a second tap
     * collapses it again.
     */
    private val switchOrderTotalClickListener: () -> Unit = {
        AnalyticsUtil.getInstance().
            logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_VIEWDETAIL_VALUE).build())
        showOrderTotalDetails = !showOrderTotalDetails
        if (showOrderTotalDetails) {
            requireView().findViewById<LinearLayout>(
                R.id.order_third_section_expanded)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_third_section_summary)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_third_section_collapsed)
                .visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(
                R.id.order_third_section_expanded)
                .visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_third_section_summary)
                .visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_third_section_collapsed)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Bound to both the "full address" and "hide address" links of the shipping section. It logs
     * an event, flips showShippingInfoDetails, and swaps which of the collapsed and expanded
     * shipping layouts is visible.
     */
    private val switchShipmentClickListener: () -> Unit = {
        AnalyticsUtil.getInstance().
            logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_VIEWDETAIL_SHIPPINGADDRESS).build())
        showShippingInfoDetails = !showShippingInfoDetails
        if (showShippingInfoDetails) {
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fourth_section_collapsed)
                .visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fourth_section_expanded)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fourth_section_collapsed)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fourth_section_expanded)
                .visibility = View.GONE
        }
    }

    /**
     * Same toggle pattern for the payment section, bound to the billing-address show and hide
     * links. It flips showPaymentInfoDetails and swaps the collapsed and expanded payment layouts.
     */
    private val switcherPaymentClickListener: () -> Unit = {
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
            .asType(AnalyticsEvent.EventType.E_ORDERDETAIL_VIEWDETAIL_BILLINGADDRESS).build())
        showPaymentInfoDetails = !showPaymentInfoDetails
        if (showPaymentInfoDetails) {
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fifth_section_collapsed)
                .visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fifth_section_expanded)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fifth_section_collapsed)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(
                R.id.order_fifth_section_expanded)
                .visibility = View.GONE
        }
    }

    /**
     * Obtained lazily through Koin's viewModel delegate. It exposes the detail, cancel, RMA and
     * delayed-order LiveData observed in setupObservers.
     */
    val orderDetailViewModel : OrderDetailViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_detail_kt, container, false)
    }

    /**
     * Wires the views but does not fetch anything. The first request comes from onResume through
     * checkLoginStatus, which runs after handleBundle has stored orderNumber here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh re-requests the order through the same path as the first load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_detail_swipe_container)
            .setOnRefreshListener { getOrderDetail() }
        progressDialog = ProgressDialog(context)
        setupObservers()
        initCommunicationDialogHandler()
        handleBundle()
        // The adapter starts with an empty list, so renderOrderedItems only has to hand it the
        // packs once data arrives.
        initSplitAdapter()
    }

    /**
     * renderOrderedItems later casts this adapter back to OrderDetailSplitShipmentAdapter to call
     * setPackList. Installing a different adapter type would make that cast yield null, and the
     * item list would stop updating.
     */
    private fun initSplitAdapter() {
        requireView().findViewById<RecyclerView>(R.id.order_detail_second_section).adapter =
            OrderDetailSplitShipmentAdapter(context, arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.order_detail_second_section).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * All four observers use the fragment itself as lifecycle owner, so updates arrive only while
     * it is at least started and stop when it is destroyed.
     */
    private fun setupObservers() {
        orderDetailViewModel.detailLiveData.observe(this, detailObserver)
        orderDetailViewModel.cancelLiveData.observe(this, cancelObserver)
        orderDetailViewModel.rmaLiveData.observe(this, rmaObserver)
        orderDetailViewModel.delayedOrderLiveData.observe(this, delayedOrderObserver)
    }

    /**
     * Runs on every resume, so returning from edit, payment, return or tracking screens reloads
     * the order.
     */
    override fun onResume() {
        super.onResume()
        Timber.i("step in onResume")
        checkLoginStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCommunicationDialogHandler?.destroy()
    }

    /**
     * Missing booleans read as false. With "viaPayment" set, the toast is chosen in this order:
     * "isSuccessful" gives the success text, otherwise "isPending" gives the pending text,
     * otherwise the failure text. For example, viaPayment=true, isSuccessful=false and
     * isPending=true shows the pending toast. Nothing is shown when the context is not a
     * BaseActivity.
     */
    private fun handleBundle() {
        val bundle = arguments
        if (bundle != null) {
            orderNumber = bundle.getString("orderNumber")
            if (bundle.getBoolean("viaPayment")) {
                val activity = context as? BaseActivity
                if (activity != null) {
                    if (bundle.getBoolean("isSuccessful")) {
                        activity.showToastMessage(activity.getString(R.string.payment_successful))
                    } else {
                        if (bundle.getBoolean("isPending")) {
                            activity.showToastMessage(activity.getString(R.string.payment_pending))
                        } else {
                            activity.showToastMessage(activity.getString(R.string.payment_failed))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the notification-settings request code is handled here; any other result is left to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == NotificationUtil.REQUEST_CODE_NOTIFICATION) {
            mCommunicationDialogHandler?.refresh()
        }
    }

    /**
     * If the order number exist, it will show a loading bar. Otherwise, it will not show
     * loading bar
     */
    fun getOrderDetail() {
        // The view model is still called when orderNumber is null; only the loading bar is
        // skipped. Its answer comes back on detailLiveData to detailObserver.
        if(orderNumber != null) {
            baseActivity.showLoadingBar()
        }
        orderDetailViewModel.getOrderDetail(orderNumber)
    }

    /**
     * Logged-out users get no handler, and the null-safe calls in onActivityResult and onDestroy
     * then do nothing. The lambda opens the system notification settings from this fragment.
     */
    private fun initCommunicationDialogHandler() {
        if(MelvoVanAccountManager.isLoggedIn()) {
            mCommunicationDialogHandler  = CommunicationDialogHandler(CommunicationFlowType.TYPE_TRANSACTIONAL,
                this) {
                    NotificationUtil.startNotificationSetting(this)
                }

            if(mCommunicationDialogHandler != null) {
                mCommunicationDialogHandler!!.initData()
            }
        }
    }

    /**
     * LoginUtil decides whether a login is needed, and the callback may arrive after the fragment
     * is detached, hence the activity null check. Not logged in closes the screen. Logged in shows
     * the loading bar and fetches the detail.
     */
    private fun checkLoginStatus() {
        LoginUtil.launchSecureAction(activity, LoginCallback { isLogin: Boolean ->
            if (activity == null) {
                return@LoginCallback
            }
            if (!isLogin) {
                finishActivity()
            } else {
                Timber.i("step in refresh")
                baseActivity.showLoadingBar()
                getOrderDetail()
            }
        })
    }

    /**
     * Sends the cancel request only when a reason dialog exists and orderNumber is non-empty. The
     * reason code and free-text reason come from that dialog's cancelOrderReasonParam. The answer
     * arrives on cancelLiveData.
     */
    private val cancelOrderAPICallback: () -> Unit = {
        cancelOrderDialog?.let { cancelOrderDialog ->
            if((orderNumber ?: "").isNotEmpty()) {
                orderDetailViewModel.cancelOrder(orderNumber,
                    cancelOrderDialog.cancelOrderReasonParam.cancelReasonCode,
                    cancelOrderDialog.cancelOrderReasonParam.otherReason)
            }
        }
    }

    /**
     * SUCCESS hands the body to handleCancelResponse, which can still treat it as a failure. ERROR
     * shows the generic cancel-failure dialog. Other statuses are ignored, and so is everything
     * once the fragment has no activity.
     */
    private val cancelObserver : Observer<ViewData<ErrorJsonModel, Throwable>> = Observer { errorJsonModelViewData ->
        if (activity != null) {
            when(errorJsonModelViewData.status) {
                ViewData.Status.SUCCESS -> {
                    handleCancelResponse(errorJsonModelViewData.data)
                }
                ViewData.Status.ERROR -> {
                    showOrderCancelFailInternalErrorDialog()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The progress dialog is hidden first, for every status, before the attached check. A
     * successful RMA triggers a reload, and an error is only logged to analytics.
     */
    private val rmaObserver: Observer<ViewData<RmaInfo, Throwable>> = Observer { dataViewData ->
        hideProgressDialog()
        if (activity != null && dataViewData != null) {
            when(dataViewData.status) {
                ViewData.Status.SUCCESS -> {
                    handleRMAResponse(dataViewData.data)
                }
                ViewData.Status.ERROR -> {
                    AnalyticsUtil.getInstance().logException(dataViewData.errorBody)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Hides the progress dialog first. SUCCESS toasts the confirmation message. ERROR logs the
     * throwable and toasts its message, but only when that message is non-empty.
     */
    private val delayedOrderObserver: Observer<ViewData<RMAForDelayedOrder, Throwable>> = Observer { viewData ->
        hideProgressDialog()
        if (activity != null && viewData != null) {
            when(viewData.status) {
                ViewData.Status.SUCCESS -> {
                    handleDelayedOrderResponse(viewData.data)
                }
                ViewData.Status.ERROR -> {
                    val message : String = viewData.errorBody?.message ?: ""
                    AnalyticsUtil.getInstance().logException(viewData.errorBody)
                    if (!StringUtil.isNullOrEmpty(message)) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only NO_INTERNET is handled. If the device really is offline, a toast is shown; if it is
     * online (the timeout case from detailObserver), the error page is shown instead. Any other
     * error type does nothing here.
     */
    private val onNetworkError: BaseCallback.ErrorCallback = object: BaseCallback.ErrorCallback {
        override fun onError(errorType: BaseCallback.NetworkErrorType) {
            when(errorType) {
                BaseCallback.NetworkErrorType.NO_INTERNET -> {
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        baseActivity?.showToastMessage(getString(R.string.no_internet_connection_toast))
                    } else {
                        showErrorPage(true)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Routes detail results from the view model. On error it calls onNetworkError, then always
     * shows the error page, even on the offline path that also toasts. On completion it hides the
     * error page and renders the model.
     */
    private val detailObserver = object : BaseAndroidLifecycleObserver<OrderDetailModel, Throwable>(baseActivity) {
        override fun onGetErrorMessage(apiError: Throwable) {
            super.onGetErrorMessage(apiError)
            if (!NetworkUtil.isNetworkAvailable(baseActivity)) {
                onNetworkError.onError(BaseCallback.NetworkErrorType.NO_INTERNET)
            } else {
                // With the network available, a socket timeout is still reported as NO_INTERNET,
                // and onNetworkError then shows the error page rather than the offline toast.
                if (apiError is SocketTimeoutException) {
                    onNetworkError.onError(BaseCallback.NetworkErrorType.NO_INTERNET)
                } else {
                    onNetworkError.onError(BaseCallback.NetworkErrorType.SERVER_ERROR)
                }
            }
            showErrorPage(true)
        }

        override fun onComplete(model: OrderDetailModel?) {
            showErrorPage(false)
            handleOrderDetailResponse(model)
        }
    }

    /**
     * The error container and the content swipe container are always set to opposite visibilities,
     * so exactly one of them is visible.
     */
    private fun showErrorPage(isShown: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_detail_error_page_session_container)
            .visibility = if (isShown) View.VISIBLE else View.GONE
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_detail_swipe_container)
            .visibility = if (isShown) View.GONE else View.VISIBLE
    }

    /**
     * Does not reload the order; the toast is the only feedback, and a null or empty confirmation
     * message shows nothing.
     */
    private fun handleDelayedOrderResponse(response: RMAForDelayedOrder?) {
        if (response != null) {
            val message = response.confirmationMessage

            if(!StringUtil.isNullOrEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A SUCCESS response is still treated as failure when it carries a non-empty errorMessage;
     * that message is shown in a dialog and the method returns. A null body or an empty message
     * counts as success: the success dialog is shown and two analytics events are logged.
     */
    private fun handleCancelResponse(errorJsonModel: ErrorJsonModel?) {
        if(errorJsonModel != null) {
            val message = errorJsonModel.errorMessage
            if(!StringUtil.isNullOrEmpty(message)) {
                showOrderCancelFailCustomErrorDialog(message)
                return
            }
        }

        showOrderCancelSuccessDialog()
        reportCancelledOrderToAnalytics()
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(
            AnalyticsEvent.EventType.E_ORDER_CANCELED).build())
    }

    /**
     * Reports the refund using the last loaded model. Nothing is logged when there is no order
     * cart. "AMOUNT", "currency" and "orderNumber" are each added only when their value is
     * non-null, so the bundle may hold any subset of them.
     */
    private fun reportCancelledOrderToAnalytics() {
        if(orderDetailModel?.od?.orderCart == null) {
            return
        }

        val amount = orderDetailModel?.od?.orderCart?.amount
        val curr = orderDetailModel?.od?.orderCart?.currencyCode
        val orderNumber = orderDetailModel?.od?.on

        val params = Bundle()

        if(amount != null) {
            params.putDouble("AMOUNT", amount)
        }
        if(curr != null) {
            params.putString("currency", curr)
        }
        if(orderNumber != null) {
            params.putString("orderNumber", orderNumber)
        }
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
            .asType(AnalyticsEvent.EventType.AF_REFUND)
            .withBundle(params)
            .build())
    }

    /**
     * Reloads through the view model directly, so unlike getOrderDetail no loading bar is shown. A
     * null RmaInfo leaves the screen as it is.
     */
    private fun handleRMAResponse(rmaInfo: RmaInfo?) {
        if (rmaInfo != null) {
            orderDetailViewModel.getOrderDetail(orderNumber)
        }
    }

    /**
     * A generic dialog with no title, the server's message, and an OK button. Both of the first
     * two buttons only dismiss it.
     */
    private fun showOrderCancelFailCustomErrorDialog(errorMessage: String?) {
        activity?.let { activity ->
            DialogUtil.showForceDialog(
                activity, DialogFactory.getCustomDialog(object: OnDialogAction {
                        override fun onButton1(fragment: DialogFragment) {
                            fragment.dismiss()
                        }

                        override fun onButton2(fragment: DialogFragment) {
                            fragment.dismiss()
                        }

                        override fun onButton3(fragment: DialogFragment) {
                        }
                    },
                    null, errorMessage, getString(R.string.ok),
                    null, null) as AppCompatDialogFragment
            )
        }
    }

    /**
     * The first button also finishes the host activity, closing the screen of the cancelled order;
     * the second only dismisses.
     */
    private fun showOrderCancelSuccessDialog() {
        activity?.let { activity ->
            DialogUtil.showForceDialog(
                activity, DialogFactory.getDialog(DialogFactory.ORDER_CANCEL_SUCCESS_DIALOG,
                    object: OnDialogAction {
                        override fun onButton1(fragment: DialogFragment) {
                            fragment.dismiss()
                            activity.finish()
                        }

                        override fun onButton2(fragment: DialogFragment) {
                            fragment.dismiss()
                        }

                        override fun onButton3(fragment: DialogFragment) {
                        }
                    }) as AppCompatDialogFragment
            )
        }
    }

    /**
     * Shown when the cancel call itself fails. Both buttons only dismiss, so the order stays open
     * for another try.
     */
    private fun showOrderCancelFailInternalErrorDialog() {
        activity?.let { activity ->
            DialogUtil.showForceDialog(
                activity, DialogFactory.getDialog(DialogFactory.ORDER_CANCEL_FAIL_DIALOG,
                    object: OnDialogAction {
                        override fun onButton1(fragment: DialogFragment) {
                            fragment.dismiss()
                        }

                        override fun onButton2(fragment: DialogFragment) {
                            fragment.dismiss()
                        }

                        override fun onButton3(fragment: DialogFragment) {
                        }
                    }) as AppCompatDialogFragment
            )
        }
    }

    /**
     * Confirmation used when the order offers no cancel reasons. Only the second button goes on to
     * cancelOrderAPICallback; the first just dismisses.
     */
    private fun showOrderRequestDialog() {
        activity?.let { activity ->
            DialogUtil.showForceDialog(
                activity, DialogFactory.getDialog(DialogFactory.CANCEL_ORDER_REQUEST_DIALOG,
                    object: OnDialogAction {
                        override fun onButton1(fragment: DialogFragment) {
                            fragment.dismiss()
                        }

                        override fun onButton2(fragment: DialogFragment) {
                            fragment.dismiss()
                            cancelOrderAPICallback.invoke()
                        }

                        override fun onButton3(fragment: DialogFragment) {
                        }

                    }) as AppCompatDialogFragment
            )
        }
    }

    /**
     * Informational only; both buttons dismiss without starting any payment.
     */
    private fun showApplePayDialog() {
        activity?.let { activity ->
            DialogUtil.showForceDialog(
                activity,
                DialogFactory.getDialog(DialogFactory.COMPLETE_APPLE_PAY_PAYMENT_DIALOG, object: OnDialogAction {
                    override fun onButton1(fragment: DialogFragment) {
                        fragment.dismiss()
                    }

                    override fun onButton2(fragment: DialogFragment) {
                        fragment.dismiss()
                    }

                    override fun onButton3(fragment: DialogFragment) {
                    }
                }) as AppCompatDialogFragment
            )
        }
    }

    /**
     * The response must carry errCode 0 to be rendered. A non-null model whose errCode is null or
     * any other number sends the user home with errMsg; for example errCode 3 or a null errCode
     * both leave the screen. A null model skips that check and is stored, but nothing is rendered.
     */
    private fun handleOrderDetailResponse(model: OrderDetailModel?) {
        Timber.i("displayOrderDetails")
        if (model != null && (model.errCode == null || model.errCode != 0)) {
            (context as? BaseActivity)?.goToHomePageWithMessage(null, model.errMsg)
            return
        }
        if (!StringUtil.isNullOrEmpty(model?.od?.originalOrderNb)) {
            var value = model?.od?.originalOrderNb
            var notes: String = getString(R.string.reship_of_order) + " " + value
        }
        // Must be set before setButtons below, which reads this field instead of the local model.
        orderDetailModel = model
        val orderDetail = model?.od
        if(orderDetail != null) {
            setOrderNumberAndCreatedDate(orderDetail)
            // Runs before renderRmaList, which can overwrite the status text set here with the
            // first RMA's status.
            setOrderStatus(orderDetail)
            setExpectedDate(orderDetail)
            // The order of these renderers matters: setButtons calls showCompletePaymentButton,
            // which fills orderTotalWithoutCurrency for the complete-payment callback.
            setInvoice()
            setButtons()
            setMessageForOrder(orderDetail)
            renderOrderedItems(orderDetail)
            renderRmaList(orderDetail)
            setOrderPriceCollapsed(orderDetail)
            setOrderPriceExpanded(orderDetail)
            setShippingMethod(orderDetail)
            // When there is no shipping or billing address, those views keep whatever text they
            // already had.
            orderDetail.shipAddr?.let { shipAddr ->
                getShippingAddress(shipAddr)
            }
            setPaymentMethod(orderDetail.paymMethod)
            orderDetail.billAddr?.let { billAddr ->
                getBillingAddress(billAddr)
            }
        }

    }
    /**
     * The copy link is set up only when the order number is present. The date line is filled only
     * when the formatted date is non-null.
     */
    private fun setOrderNumberAndCreatedDate(orderDetail: OrderDetail) {
        val on = orderDetail.on
        if (on != null) {
            requireView().findViewById<CustomTextView>(R.id.order_general_section_order_number_field)
                .text = getText(R.string.order_number).toString() + ": " + on
            requireView().findViewById<CustomTextView>(R.id.order_general_section_copy_field)
                .setSpannableStringColorAndClickListener(
                    context?.getText(R.string.ids_lbl_copy).toString(), R.color.green_pdp,
                    copyClickListener
                )
        }
        val dateCreatedFormatted = orderDetail.dateCreatedFormatted
        if (dateCreatedFormatted != null) {
            requireView().findViewById<CustomTextView>(R.id.order_general_section_order_date_field)
                .text = getText(R.string.order_history_placed_on).toString() + ": " +
                    dateCreatedFormatted
        }
        requireView().findViewById<ImageView>(R.id.order_status_icon_more_details)
            .visibility = View.GONE
    }

    /**
     * Copies the fragment's orderNumber from the arguments, not the number inside the loaded
     * model.
     */
    private val copyClickListener: () -> Unit = {
        ClipUtil.copyToClipboard(context, orderNumber)
        AnalyticsUtil.getInstance()
            .logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_COPY)
            .build())
    }

    /**
     * Exactly one non-null pack shows the order's own status type and text. Zero or several packs
     * show the split-shipment code with the "order detail" label. For example, a pack list of [A,
     * null, B] has two non-null packs and takes the split branch.
     */
    private fun setOrderStatus(orderDetail: OrderDetail) {
        if ((orderDetail.orderCart?.packList?.filterNotNull()?.size ?: 0) == 1) {
            requireView().findViewById<OrderStatusLayout>(R.id.order_general_section_order_status_layout)
                .setMoreDetailsIconVisibility(false)
                .setStatusText(orderDetail.statusType, orderDetail.status ?: "", 24.0F)
        } else {
            requireView().findViewById<OrderStatusLayout>(R.id.order_general_section_order_status_layout)
                .setMoreDetailsIconVisibility(false)
                .setStatusText(
                    OrderHistoryFragmentKT.STATUS_CODE_SPLIT_SHIPMENT,
                    getString(R.string.order_detail),
                    24.0F
                )
        }
    }

    /**
     * Without RMAs, the date shows only for exactly one pack. With RMAs, only the first one
     * counts: the date shows when there is at most one pack and showRMAStatus is false for that
     * RMA. Since the list must also be non-empty, both cases need exactly one pack. For example,
     * one pack and a first RMA with status code 7 shows the date; two packs always hide it.
     */
    private fun setExpectedDate(orderDetail: OrderDetail) {
        val shipMethodList: List<Pack> =
            orderDetail.orderCart?.packList?.filterNotNull() ?: ArrayList()
        val rmaList: List<RmaInfo> = orderDetail.rmaInfo?.filterNotNull() ?: ArrayList()
        val isDisplayDate: Boolean = if (rmaList.isEmpty()) shipMethodList.size == 1 else
            shipMethodList.size <= 1 && !showRMAStatus(rmaList[0])
        if (isDisplayDate && shipMethodList.isNotEmpty()) {
            //Display only 1 shipment date
            requireView().findViewById<CustomTextView>(R.id.order_status_field_expected_date)
                .setStatusString(shipMethodList[0])
        } else {
            requireView().findViewById<CustomTextView>(R.id.order_status_field_expected_date)
                .visibility = View.GONE
        }
    }

    /**
     * Returns false only for status codes 12, 13 and 7; any other code, including null, returns
     * true. Both setExpectedDate and renderRmaList use it to decide whether the RMA status takes
     * over the order status.
     */
    private fun showRMAStatus(rmaInfo: RmaInfo): Boolean {
        val statusCode = rmaInfo.statusCode
        return statusCode != 12 &&
                statusCode != 13 &&
                statusCode != 7
    }

    private fun setInvoice() {
        requireView().findViewById<CustomTextView>(R.id.order_general_section_view_invoice_field)
            .setSpannableStringColorAndClickListener(getString(R.string.order_detail_view_voice),
                R.color.green_pdp, viewInvoiceClickListener)
        requireView().findViewById<CustomTextView>(R.id.order_general_section_view_invoice_field)
            .visibility = View.GONE
    }

    private val viewInvoiceClickListener: () -> Unit = {}

    private fun showUpdatePaymentButton(orderDetail: OrderDetail): Boolean {
        val modifyPaymentAllowed = orderDetail.canModifyCreditCard == true
        val modifyPaymentUrl = orderDetail.modifyCreditCardUrl
        val formattedUrl = if (URLUtil.isHttpsUrl(modifyPaymentUrl) ||
            URLUtil.isHttpUrl(modifyPaymentUrl)) modifyPaymentUrl else ""
        return modifyPaymentAllowed && formattedUrl!!.isNotEmpty()
    }

    /**
     * Needs a non-empty externalPaymentName and at least one of the two panel flags. When the
     * showAliPayPanel flag is set, it also strips the order total down to digits and dots; for
     * example "$1,234.50" becomes "1234.50". This side effect is why setButtons must run before
     * completePaymentCallback can use that value.
     */
    private fun showCompletePaymentButton(orderDetail: OrderDetail): Boolean {
        val showAliPayPanel = orderDetail.showAliPayPanel == true
        val showExternalPanel = orderDetail.showExternalPanel == true
        val externalPaymentName = orderDetail.externalPaymentName
        val isValid = !externalPaymentName.isNullOrEmpty() && (showAliPayPanel || showExternalPanel)
        if (isValid && showAliPayPanel) {
            var priceStr = orderDetail.orderCart?.orderTotal ?: ""
            priceStr = Regex("[^\\d.]").replace(priceStr, "")
            orderTotalWithoutCurrency = priceStr
        }

        return isValid
    }

    /**
     * Same URL rule as the payment-update check, applied to the customs-info flag and URL.
     */
    private fun showWaitingForIDValidationButton(orderDetail: OrderDetail): Boolean {
        val modifyCustomsAllowed = orderDetail.canModifyCustomsInfo == true
        val modifyCustomsUrl = orderDetail.modifyCustomsInfoUrl

        val formattedUrl = if(URLUtil.isHttpsUrl(modifyCustomsUrl) || URLUtil.isHttpUrl(modifyCustomsUrl))
            modifyCustomsUrl else ""

        return modifyCustomsAllowed && formattedUrl!!.isNotEmpty()
    }

    /**
     * Counts packs with a non-empty tracking number; null packs and untracked packs are skipped. A
     * missing pack list gives 0. For example, three packs of which one has a tracking number give
     * 1.
     */
    private fun showTrackingButtons(orderDetail: OrderDetail): Int {
        val shippingMethodList =
            orderDetail.orderCart?.packList ?: return 0

        return shippingMethodList.count {
            !(it?.methodTracking?.trackNb?.trackNb.isNullOrEmpty())
        }
    }

    /**
     * Cancelled and shipped orders never get the edit button. Otherwise any one of the address,
     * items or method modify flags being true is enough.
     */
    private fun showEditOrderButton(orderDetail: OrderDetail): Boolean {
        val statusType = orderDetail.statusType
        if (statusType == OrderStatus.ORDER_STATUS_CANCELLED.statusCode ||
                statusType == OrderStatus.ORDER_STATUS_SHIPPED.statusCode) {
            return false
        }

        return (orderDetail.canModifAddr == true || orderDetail.canModifItems == true
                || orderDetail.canModifMethod == true)
    }

    private fun canCnacel(orderDetail: OrderDetail): Boolean = orderDetail.canCancel == true

    /**
     * Both flags must be exactly true. hasShipmentsDelayed requires the whole-order flag not to be
     * true, so at most one of the two is true for an order.
     */
    private fun isWholeOrderDelayed(orderDetail: OrderDetail): Boolean {
        return orderDetail.isAllRmaCustomerValidStatus == true &&
                orderDetail.isWholeOrderDelayed == true
    }

    /**
     * An empty list or an index at or past the end gives false instead of throwing.
     */
    private fun isAutoRefund(delayedShipments: List<Pack>, index: Int): Boolean {
        return if(delayedShipments.isNotEmpty() && index < delayedShipments.size) {
            delayedShipments[index].isCancelForNonDeliveryAutoRefund == true
        } else {
            false
        }
    }

    /**
     * Counts delayed packs only when every RMA is in a customer-valid status and the whole order
     * is not delayed. A missing pack list counts as 0, giving false.
     */
    private fun hasShipmentsDelayed(orderDetail: OrderDetail): Boolean {

        return if(orderDetail.isAllRmaCustomerValidStatus == true &&
            orderDetail.isWholeOrderDelayed != true) {
            (getAllShipments(orderDetail)?.count { it.isDelayed == true } ?: 0) > 0
        } else {
            false
        }
    }

    private fun getDelayedShipments(orderDetail: OrderDetail): List<Pack>? {
        return orderDetail.orderCart?.packList?.filterNotNull()?.filter { it.isDelayed == true }
    }

    /**
     * Indices used by the delayed-shipment buttons and by createCancelledDialog refer to this
     * null-filtered list, not to the raw pack list.
     */
    private fun getAllShipments(orderDetail: OrderDetail): List<Pack>? {
        return orderDetail.orderCart?.packList?.filterNotNull()
    }

    /**
     * A null statusType matches none of the three blocked statuses, so the reorder button shows.
     */
    private fun showReorderButton(orderDetail: OrderDetail): Boolean {
        val statusType = orderDetail.statusType
        return (statusType != OrderStatus.ORDER_STATUS_PENDING.statusCode &&
            statusType != OrderStatus.ORDER_STATUS_WAITING_PAYMENT.statusCode &&
            statusType != OrderStatus.ORDER_STATUS_PROCESSING.statusCode)
    }

    private fun showReturnOrderButton(orderDetail: OrderDetail): Boolean =
        orderDetail.canCreateRMA == true

    /**
     * Maps the two flags to one of four cases: whole order plus auto refund, whole order plus
     * manual review, shipments plus auto refund, and shipments plus manual review (the fallback).
     */
    private fun createDelayStatus(isAutoRefund: Boolean,
                                  isWholeOrder: Boolean): CancelType {
        return when {
            (isWholeOrder && isAutoRefund) -> {
                CancelType.WholeOrderCancelledAutoRefund
            }
            (isWholeOrder && !isAutoRefund) -> {
                CancelType.WholeOrderCancelledManualReview
            }
            (!isWholeOrder && isAutoRefund) -> {
                CancelType.ShipmentsCancelAutoRefund
            }
            else -> {
                CancelType.ShipmentsCancelManualReview
            }
        }
    }

    /**
     * Rebuilds the button bar from scratch on each render. Buttons are added in this fixed order:
     * update payment, complete payment, ID validation, tracking, edit, reorder, return, then the
     * cancel area.
     */
    private fun setButtons() {

        val orderDetail = orderDetailModel?.od ?: return
        val buttonLayout = requireView().findViewById<OrderButtonsLayout>(
            R.id.order_general_section_buttons_field)
        buttonLayout.removeAllViews()

        if(showUpdatePaymentButton(orderDetail)) {
            buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonUpdate, updatePaymentInfoCallback)
        }

        if(showCompletePaymentButton(orderDetail)) {
            buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonComplete,
                completePaymentCallback,
                paymentName = orderDetailModel?.od?.paymMethod?.cardTypeDisplayName)
        }

        if(showWaitingForIDValidationButton(orderDetail)) {
            buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonWaitingForIDValidation,
                updateIDCallback)
        }

        val trackButtonCount = showTrackingButtons(orderDetail)
        if (trackButtonCount > 0) {
            buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonTracking,
                trackingCallback, trackButtonCount)
        }

        if(showEditOrderButton(orderDetail)) {
            buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonEdit, editOrderDialogCallback)
        }

        if(showReorderButton(orderDetail)) {
            buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonReorder, reorderCallback)
        }

        if(showReturnOrderButton(orderDetail)) {
            buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonReturn, returnOrderCallback)
        }

        // With no pack list, the method stops here, so no cancel or delayed-cancel button appears
        // at all.
        val allShipments = getAllShipments(orderDetail) ?: return

        // For a whole-order delay, the auto-refund choice is taken from the first shipment only.
        if(isWholeOrderDelayed(orderDetail)) {
            buttonLayout.setCancelledButtonStyleAndCallback(
                createDelayStatus(isAutoRefund(allShipments, 0), true),
                delayedOrderCallback)
        } else if (hasShipmentsDelayed(orderDetail)) {
            (0..(allShipments.size - 1)).forEach {
                if(allShipments[it].isDelayed == true) {
                    buttonLayout.setCancelledButtonStyleAndCallback(
                        createDelayStatus(isAutoRefund(allShipments, it), false),
                        delayedOrderCallback, it)
                }
            }
        } else {
            // The plain cancel button is offered only when neither delay case applies.
            if(canCnacel(orderDetail)) {
                buttonLayout.setButtonStyleAndCallback(ButtonType.ButtonNormalCancel, cancelOrderCallback)
            }
        }
    }

    /**
     * The index argument is ignored. If the loaded order has at least one non-null cancel reason,
     * the reason dialog opens and stays in cancelOrderDialog; otherwise the simple yes/no request
     * dialog is shown.
     */
    private val cancelOrderCallback : (Int?) -> Unit = { _ ->
        activity?.let { activity ->
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_CANCEL_CLICK).build())
            val cancelOrderAction = orderDetailModel?.od?.orderCancelReasonDescriptions
            val listCancelOrderSize = cancelOrderAction?.cancelReasons?.filterNotNull()?.size ?: 0
            if (listCancelOrderSize > 0) {
                cancelOrderDialog = CancelOrderDialog(activity, cancelOrderAction, cancelOrderAPICallback)
                cancelOrderDialog?.show()
            } else {
                showOrderRequestDialog()
            }
        }
    }

    /**
     * Builds the confirmation dialog for a delayed order or shipment. The title depends on the
     * case and index; the body depends only on whether the refund is automatic.
     */
    private val delayedOrderCallback : (CancelType, Int) -> Unit = { type, index ->
        createCancelledDialog(getDialogTitle(type, index),
            getDialogContent(type), type, index)
    }

    /**
     * Shipment titles replace "{0}" with a one-based number, so index 0 shows as shipment 1.
     */
    private fun getDialogTitle(type: CancelType, index: Int): String {
        return when(type) {
            CancelType.WholeOrderCancelledAutoRefund,
            CancelType.WholeOrderCancelledManualReview -> {
                getString(R.string.ids_omf_cancel_this_order)
            }
            CancelType.ShipmentsCancelAutoRefund,
            CancelType.ShipmentsCancelManualReview -> {
                getString(R.string.ids_app_title_cancel_shipment)
                    .replace("{0}", (index+1).toString())
            }
        }
    }

    /**
     * Both auto-refund cases share one text, and both manual-review cases share the other.
     */
    private fun getDialogContent(type: CancelType): String {
        return when(type) {
            CancelType.WholeOrderCancelledAutoRefund,
            CancelType.ShipmentsCancelAutoRefund -> {
                getString(R.string.ids_txt_cancel_shipped_order_auto_approv)
            }
            CancelType.WholeOrderCancelledManualReview,
            CancelType.ShipmentsCancelManualReview -> {
                getString(R.string.ids_txt_cancel_shipped_order_manual_revi)
            }
        }
    }

    /**
     * True for the two whole-order cases. It drives the button labels and the whole-order flag
     * sent in the request.
     */
    private fun isOrderLevelReturn(type: CancelType): Boolean {
        return when(type) {
            CancelType.WholeOrderCancelledAutoRefund,
            CancelType.WholeOrderCancelledManualReview -> {
                true
            }
            CancelType.ShipmentsCancelAutoRefund,
            CancelType.ShipmentsCancelManualReview -> {
                false
            }
        }
    }

    /**
     * The bundle keys name the title, body and both button labels for the auto-refund dialog.
     * Confirming looks up the shipment at index in the null-filtered pack list and sends its
     * orderExt, with 1 for a whole-order request or 0 for a single shipment. An out-of-range index
     * sends nothing. The result comes back through delayedOrderObserver.
     */
    private fun createCancelledDialog(dialogTitle: String?, dialogContent: String?,
                                      type: CancelType, index: Int) {
        val params = Bundle()
        params.putString("EXTRA_TITLE", dialogTitle)
        params.putString("EXTRA_CONTENT", dialogContent)
        params.putString("EXTRA_LEFT_BUTTON",
            if (isOrderLevelReturn(type)) getString(R.string.ids_omf_cancel_order)
            else getString(R.string.ids_omf_cancel_this_shipment))
        params.putString("EXTRA_RIGHT_BUTTON",
            if (isOrderLevelReturn(type)) getString(R.string.ids_omf_no_keep_order)
            else getString(R.string.ids_omf_no_keep_shipment))
        val dialog = DialogFactory.getDialogWithBundle(DialogFactory.AUTO_REFUND_CONFIRM_DIALOG,
            params, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismissAllowingStateLoss()
                    orderDetailModel?.od?.let { orderDetail ->
                        val orderNumber = orderDetailModel?.od?.on ?: ""
                        getAllShipments(orderDetail)?.let {shipments ->
                            if(index < shipments.size) {
                                orderDetailViewModel.createRmaDelayedOrder(DelayedOrderRequest(orderNumber,
                                    shipments[index].orderExt,
                                    if(isOrderLevelReturn(type)) 1 else 0))

                                // Logs the same cancel-click event as the normal cancel, labelled
                                // "order" or "shipment".
                                val orderType = if(isOrderLevelReturn(type)) "order" else "shipment"
                                AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.E_ORDERDETAIL_CANCEL_CLICK)
                                    .withBundle(Bundle().also { it.putString("label", orderType) })
                                    .build())
                            }
                        }

                    }
                }

                override fun onButton2(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismissAllowingStateLoss()
                }

                override fun onButton3(dialogFragment: DialogFragment?) {
                }
            })
        DialogUtil.showForceDialog(activity, dialog as AppCompatDialogFragment?)
    }

    /**
     * Does nothing when the model has no modify URL. The button itself is only shown for http or
     * https URLs.
     */
    private val updatePaymentInfoCallback: (Int?) -> Unit = { _ ->
        val orderDetail = orderDetailModel?.od
        val modifyPaymentURL: String? = orderDetail?.modifyCreditCardUrl
        if(modifyPaymentURL != null) {
            val intent = Intent(context, WebViewUpdatePaymentInfoActivity::class.java)
            intent.putExtra("url", modifyPaymentURL)
            startActivity(intent)
        }
    }

    /**
     * Checks are made in this order: a payment name matching "ApplePay" ignoring case only shows
     * an informational dialog. Next, a stored digits-only total with a non-empty order number
     * queries the payment through the host activity. Next, isExternalPaymentPost opens the
     * posted-form web view. Next, a URL and payment name open the leave-app dialog. Otherwise a
     * short toast is shown.
     */
    private val completePaymentCallback: (Int?) -> Unit = { _ ->
        orderDetailModel?.od?.let { orderDetail ->
            AnalyticsUtil.getInstance().
            logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_COMPLETEPAYMENT).build())

            val isApplePay = orderDetail.externalPaymentName?.equalsIgnoreCase("ApplePay") ?: false
            if(isApplePay) {
                showApplePayDialog()
                return@let
            }
            if (!orderTotalWithoutCurrency.isNullOrEmpty() && !orderDetail.on.isNullOrEmpty()) {
                // Passes the fragment's orderNumber from the arguments, while the guard above
                // checks the number inside the model.
                baseActivity?.getAlipayPaymentQuery(orderNumber, orderTotalWithoutCurrency)
            } else {
                val isExternalPaymentPost = orderDetail.isExternalPaymentPost ?: false
                if (isExternalPaymentPost) {
                    completePaymentForOrdersNeedingWebViewPostData()
                } else {
                    if (StringUtil.isNullOrEmpty(orderDetail.externalPaymentURL) == false &&
                        StringUtil.isNullOrEmpty(orderDetail.externalPaymentName) == false) {
                        val params = Bundle()
                        params.putString("externalPaymentName", orderDetail.externalPaymentName)
                        baseActivity?.showCustomNavigateOutOfAppDialog(orderDetail.externalPaymentURL,
                            params)
                    } else {
                        Toast.makeText(context, "Nothing here", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Opens the customs-ID URL in WebView2Activity. The extras mark the page as sensitive, needing
     * auth and adjusting for the keyboard, and set the navigation root to the my-account
     * destination. Nothing happens when there is no model or the host is not a BaseActivity.
     */
    private val updateIDCallback: (Int?) -> Unit = { _ ->
        orderDetailModel?.od?.let { orderDetail ->
            AnalyticsUtil.getInstance()
                .logEvent(
                    AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_ORDERDETAIL_REQUIREATTENTION)
                        .withBundle(AnalyticsBundleFactory.getUpdateIdParams())
                        .build()
                )

            (activity as? BaseActivity)
                ?.let { baseActivity ->
                    run {
                        val intent = Intent(baseActivity, WebView2Activity::class.java)
                        intent.putExtra("url", orderDetail.modifyCustomsInfoUrl)
                        intent.putExtra("title", baseActivity.getString(R.string.order_detail_update_id))
                        intent.putExtra("isSensitive", true)
                        intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
                        intent.putExtra("EXTRA_ADJUST_FOR_INPUT_METHOD", true)
                        intent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
                        baseActivity.startActivity(intent)
                        baseActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }
        }
    }

    /**
     * Gathers products from every pack into one list and hands it to CartManager as a single
     * add-to-cart request. Null packs add nothing and null products are filtered out. For example,
     * packs with 2 and 1 products produce a 3-item list.
     */
    private val reorderCallback : (Int?) -> Unit = { _ ->
        AnalyticsUtil.getInstance().
            logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_REORDER).build())
        val packs = orderDetailModel?.od?.orderCart?.packList?.size ?: 0
        val productModels = ArrayList<ProductModel>()
        (0..(packs - 1)).forEach {
            val productModelsInPack: List<ProductModel> = orderDetailModel?.od?.orderCart?.packList?.get(it)?.prodList?.filterNotNull()
                ?.map { ProductModel(it) } ?: emptyList()
            productModels.addAll(productModelsInPack)
        }
        (activity as? BaseActivity)?.let { baseActivity ->
            CartManager.addToCartRequestList(baseActivity, productModels.toList())
        }
    }

    /**
     * Missing order number and status go as "" and statusType as 0. addrID is added only when the
     * address can be modified. serviceID, taken from the first non-null ship method, is added only
     * when the method can be modified.
     */
    private val editOrderDialogCallback : (Int?) -> Unit = { _ ->
        activity?.let { activity ->
            val orderDetail = orderDetailModel?.od
            orderDetail?.let {
                AnalyticsUtil.getInstance()
                    .logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_MODIFY).build())
                val modifyOrderIntent = Intent(context, ModifyOrder2Activity::class.java)
                modifyOrderIntent.putExtra("orderNumber", orderDetail.on
                    ?: "")
                modifyOrderIntent.putExtra("status", orderDetail.status
                    ?: "")
                modifyOrderIntent.putExtra("statusType", orderDetail.statusType
                    ?: 0)
                modifyOrderIntent.putExtra("canModifyItem",
                    orderDetail.canModifItems ?: false)
                if (orderDetail.canModifAddr == true) modifyOrderIntent.putExtra(
                    "addrID",
                    orderDetail.shipAddr?.addrID.toString()
                )
                if (orderDetail.canModifMethod == true) modifyOrderIntent.putExtra(
                    "serviceID",
                    orderDetail.shipMethodList?.filterNotNull()?.firstOrNull()?.serviceID
                )

                startActivity(modifyOrderIntent)
                (activity as? BaseActivity)?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * Sends the order number, region and shipping address fields to RmaActivity. The "countryCode"
     * key holds the result of RegionUtil.getCountryNameWithCountryCode. "canRmaWholeOrder" is
     * added only when that flag is non-null. The activity is started from the host, so its result
     * goes to the host, and this screen reloads through onResume.
     */
    private val returnOrderCallback : (Int?) -> Unit = { _ ->
        (activity as? BaseActivity)?.let { baseActivity ->
            AnalyticsUtil.getInstance().
                logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_RETURN).build())
            val rmaIntent = Intent(baseActivity, RmaActivity::class.java)
            val bundle = Bundle()
            bundle.putString("orderNumber", orderNumber)
            bundle.putInt("region", region)
            orderDetailModel?.od?.let { orderDetail ->
                orderDetail.shipAddr?.let { shipAddressModel ->
                    bundle.putString("firstName", shipAddressModel.firstName)
                    bundle.putString("lastName", shipAddressModel.lastName)
                    bundle.putString("addr1", shipAddressModel.addr1)
                    bundle.putString("addr2", shipAddressModel.addr2)
                    bundle.putString("addr3", shipAddressModel.addr3)
                    bundle.putString("city", shipAddressModel.city)
                    bundle.putString("regionName", shipAddressModel.region)
                    bundle.putString("postalCode", shipAddressModel.postalCode)
                    bundle.putString(
                        "countryCode",
                        RegionUtil.getCountryNameWithCountryCode(
                            baseActivity, shipAddressModel.countryCode
                        )
                    )
                }
                orderDetail.canCreateWholeOrderRMA?.let { wholeOrderRma ->
                    bundle.putBoolean("canRmaWholeOrder", wholeOrderRma)
                }
            }

            rmaIntent.putExtras(bundle)
            baseActivity.startActivityForResult(rmaIntent, RmaActivity.RMA_REQUEST)
            baseActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * The index is checked against the raw pack list, nulls included; an out-of-range index does
     * nothing, and a null index is only logged. The tracking number and orderExt of the chosen
     * pack go to navigateToOrderTracking.
     */
    private val trackingCallback: (Int?) -> Unit = { index ->
        val act = activity
        if(index != null && act != null) {
            AnalyticsUtil.getInstance().
                logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_TRACKSHIPMENT).build())
            val shipmentCount = orderDetailModel?.od?.orderCart?.packList?.size ?: 0
            if(index >= 0 && shipmentCount > index) {
                val shipMethodModel = orderDetailModel?.od?.orderCart?.packList?.get(index)
                val trackNumber = shipMethodModel?.methodTracking?.trackNb?.trackNb
                navigateToOrderTracking(orderDetailModel?.od, trackNumber, shipMethodModel?.orderExt)
            }
        } else {
            Timber.e("Index is null in the tracking callback")
        }
    }

    /**
     * Only the first non-null shipping method is shown, in both the collapsed and expanded views;
     * with none, the whole shipping section is hidden. Tracking rows are then rebuilt from scratch
     * in both views for every pack that has a tracking number.
     */
    private fun setShippingMethod(orderDetail: OrderDetail) {
        val shippingMethodList = orderDetail.shipMethodList?.filterNotNull()
        val shippingMethod: ShipMethod? = if (!shippingMethodList.isNullOrEmpty()) shippingMethodList[0]
        else null

        if (shippingMethod != null) {
            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(activity, shippingMethod.imgUrlNew,
                requireView().findViewById(R.id.order_fourth_section_collapsed_shipping_method_icon))
            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(activity, shippingMethod.imgUrlNew,
                requireView().findViewById(R.id.order_fourth_section_expanded_shipping_method_icon))
            val methodName: String = shippingMethod.name?.replace("\n", "") ?: ""
            requireView().findViewById<CustomTextView>(R.id.order_fourth_section_collapsed_shipping_method_name)
                .text = methodName
            requireView().findViewById<CustomTextView>(R.id.order_fourth_section_expanded_shipping_method_name)
                .text = methodName
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_collapsed_shipping_method_clickable)
                .setSpannableStringColorAndClickListener(
                    getString(R.string.order_detail_full_address), R.color.green_pdp,
                    switchShipmentClickListener)
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_shipping_method_hide_full_address)
                .setSpannableStringColorAndClickListener(
                    getString(R.string.order_detail_ids_app_btn_hide_address), R.color.green_pdp,
                    switchShipmentClickListener)
        }
        requireView().findViewById<View>(R.id.order_detail_fourth_section)
            .visibility = if (shippingMethod != null) View.VISIBLE else View.GONE

        // shipmentCount holds the list of non-null packs, not a number.
        val shipmentCount = orderDetail.orderCart?.packList?.filterNotNull()
        requireView().findViewById<LinearLayout>(
            R.id.order_fourth_section_collapsed_shipping_method_tracking).removeAllViews()
        requireView().findViewById<LinearLayout>(
            R.id.order_fourth_section_expanded_shipping_method_address_tracking).removeAllViews()
        // Row numbers start at 1 and only advance for tracked packs. A "(n)" prefix appears only
        // when more than one pack is tracked, so two tracked packs read "(1)" and "(2)", while a
        // single one has no prefix.
        var index: Int = 1
        val trackedShipments = shipmentCount?.filter {
            !it.methodTracking?.trackNb?.trackNb.isNullOrEmpty() }
        trackedShipments?.forEach { pack ->
            val trackNb = pack.methodTracking!!.trackNb!!.trackNb
            val orderExt = pack.orderExt
            val collapsedTrackingView = CustomTextView(context)
            val expandedTrackingView = CustomTextView(context)
            createTrackingItems(collapsedTrackingView, trackNb, index,
                trackedShipments.size > 1) { navigateToOrderTracking(orderDetail, trackNb, orderExt) }
            createTrackingItems(expandedTrackingView, trackNb, index,
                trackedShipments.size > 1) { navigateToOrderTracking(orderDetail, trackNb, orderExt) }
            requireView().findViewById<LinearLayout>(
                R.id.order_fourth_section_collapsed_shipping_method_tracking).addView(collapsedTrackingView)
            requireView().findViewById<LinearLayout>(
                R.id.order_fourth_section_expanded_shipping_method_address_tracking).addView(expandedTrackingView)
            index++
        }


    }

    /**
     * Builds the prefix and the tracking label followed by a space, then passes the prefix length
     * so the extension gets the point where the tracking number begins. For example, showIndex
     * with index 2 gives "(2) " plus the label, a space and the number. A tap runs clickAction
     * when it is present.
     */
    private fun createTrackingItems(view: CustomTextView, trackingString: String?, index: Int,
                                    showIndex: Boolean, clickAction: (() -> Unit)?) {
        val trackingItemText = (if (showIndex) "($index) " else "") +
                getString(R.string.order_detail_tracking) + " "
        view.setTextColor(Utils.getColor(activity, R.color.zep_grey_2) )
        view.setSpannableStringColorAndClickListener(
            trackingItemText+trackingString,
            trackingItemText.length, R.color.zep_grey_2
        ) { clickAction?.invoke() }
    }

    /**
     * The tracking screen gets an id of the order number, "-" and the shipment's orderExt, with a
     * missing orderExt as 0. For example, order "1234" with orderExt 2 gives "1234-2". Nothing
     * launches unless both the order number and the tracking id are non-empty.
     */
    fun navigateToOrderTracking(orderDetail: OrderDetail?, trackingId: String?, shipId: Int?) {
        activity?.let { act ->
            val orderID = (orderDetail?.on ?: "") + "-" + (shipId ?: 0)
            val orderNumber = orderDetail?.on
            if(!orderNumber.isNullOrEmpty() && !trackingId.isNullOrEmpty()) {
                act.startActivity(OrderTrackingActivity.getLaunchIntent(act, orderID, trackingId))
            }
        }
    }

    /**
     * Builds the city line only from parts that are present. City "Austin", region "TX" and postal
     * "78701" give "Austin, TX 78701"; postal alone gives "78701". Lines two and three are hidden
     * when empty. The name, first line, city, country and phone views are left untouched when
     * their value is empty, and a name made of two nulls trims to "".
     */
    private fun getShippingAddress(shipAddressModel: ShipAddress) {
        val name: String = "${shipAddressModel.firstName ?: ""} ${shipAddressModel.lastName ?: ""}".trim()
        val line1 = shipAddressModel.addr1
        val line2 = shipAddressModel.addr2
        val line3 = shipAddressModel.addr3
        var cityLine = ""
        if (!StringUtil.isNullOrEmpty(shipAddressModel.city)) {
            cityLine = "" + shipAddressModel.city + ", "
        }
        if (!StringUtil.isNullOrEmpty(shipAddressModel.region)) {
            cityLine = "" + cityLine + shipAddressModel.region + " "
        }
        if (!StringUtil.isNullOrEmpty(shipAddressModel.postalCode)) {
            cityLine = "" + cityLine + shipAddressModel.postalCode
        }
        val country = shipAddressModel.country
        val phoneNumber = shipAddressModel.telNb
        if (!StringUtil.isNullOrEmpty(name)) {
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_shipping_method_address_name)
                .text = name
        }
        // The first address line is also shown in the collapsed shipping view, so the user sees a
        // summary before expanding.
        if (!StringUtil.isNullOrEmpty(line1)) {
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_collapsed_shipping_method_address)
                .text = line1
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_shipping_method_address_line_1)
                .text = line1
        }
        if (!StringUtil.isNullOrEmpty(line2)) {
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_shipping_method_address_line_2)
                .text = line2
        } else {
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_shipping_method_address_line_2)
                .visibility = View.GONE
        }
        if (!StringUtil.isNullOrEmpty(line3)) {
            requireView().findViewById<CustomTextView>(
                R.id.order_fourth_section_shipping_method_address_line_3)
                .text = line3
        } else {
            requireView().findViewById<CustomTextView>(R.id.order_fourth_section_shipping_method_address_line_3)
                .visibility = View.GONE
        }
        if (!StringUtil.isNullOrEmpty(cityLine)) {
            requireView().findViewById<CustomTextView>(R.id.order_fourth_section_shipping_method_address_city)
                .text = cityLine
        }
        if (!StringUtil.isNullOrEmpty(country)) {
            requireView().findViewById<CustomTextView>(R.id.order_fourth_section_shipping_method_address_country)
                .text = country
        }
        if (!StringUtil.isNullOrEmpty(phoneNumber)) {
            requireView().findViewById<CustomTextView>(R.id.order_fourth_section_shipping_method_address_phone)
                .text = phoneNumber
        }
    }

    /**
     * Applies the same rules as getShippingAddress to the billing address, but writes only to the
     * expanded payment section, which has no collapsed address line.
     */
    private fun getBillingAddress(billingModel: BillAddress) {
        val name: String = "${billingModel.firstName ?: ""} ${billingModel.lastName ?: ""}".trim()
        val line1 = billingModel.addr1
        val line2 = billingModel.addr2
        val line3 = billingModel.addr3
        var cityLine = ""
        if (!StringUtil.isNullOrEmpty(billingModel.city)) {
            cityLine = "" + billingModel.city + ", "
        }
        if (!StringUtil.isNullOrEmpty(billingModel.region)) {
            cityLine = "" + cityLine + billingModel.region + " "
        }
        if (!StringUtil.isNullOrEmpty(billingModel.postalCode)) {
            cityLine = "" + cityLine + billingModel.postalCode
        }
        val country = billingModel.country
        val phoneNumber = billingModel.telNb
        if (!StringUtil.isNullOrEmpty(name)) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_name)
                .text = name
        }
        if (!StringUtil.isNullOrEmpty(line1)) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_1)
                .text = line1
        }
        if (!StringUtil.isNullOrEmpty(line2)) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_2)
                .text = line2
        } else {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_2)
                .visibility = View.GONE
        }
        if (!StringUtil.isNullOrEmpty(line3)) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_3)
                .text = line3
        } else {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_3)
                .visibility = View.GONE
        }
        if (!StringUtil.isNullOrEmpty(cityLine)) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_city)
                .text = cityLine
        }
        if (!StringUtil.isNullOrEmpty(country)) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_country)
                .text = country
        }
        if (!StringUtil.isNullOrEmpty(phoneNumber)) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_address_phone)
                .text = phoneNumber
        }
    }

    /**
     * Icons and toggle links are always set. The card type name and the masked card number are
     * each shown in both views when non-empty, and hidden in both otherwise. A null payment method
     * hides both.
     */
    private fun setPaymentMethod(payMethod: PaymMethod?) {
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(activity, payMethod?.imgUrlNew,
            requireView().findViewById(R.id.order_fifth_section_collapsed_payment_method_icon))
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(activity, payMethod?.imgUrlNew,
            requireView().findViewById(R.id.order_fifth_section_expanded_payment_method_icon))
        requireView().findViewById<CustomTextView>(
            R.id.order_fifth_section_collapsed_payment_method_clickable)
            .setSpannableStringColorAndClickListener(
                getString(R.string.order_detail_billing_address), R.color.green_pdp,
                switcherPaymentClickListener)
        requireView().findViewById<CustomTextView>(
            R.id.order_fifth_section_payment_method_hide_full_address)
            .setSpannableStringColorAndClickListener(
                getString(R.string.order_detail_ids_app_btn_hide_billing_address), R.color.green_pdp,
                switcherPaymentClickListener)
        if (!payMethod?.cardTypeDisplayName.isNullOrEmpty()) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_collapsed_payment_method_name)
                .text = payMethod?.cardTypeDisplayName
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_name)
                .text = payMethod?.cardTypeDisplayName
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_collapsed_payment_method_name)
                .visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_name)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_collapsed_payment_method_name)
                .visibility = View.GONE
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_name)
                .visibility = View.GONE
        }
        // The card number is shown after four bullet characters exactly as the server sends it; no
        // digits are cut here.
        if (!payMethod?.cardNb.isNullOrEmpty()) {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_collapsed_payment_method_card_number)
                .text = "•••• " + payMethod?.cardNb
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_card_number)
                .text = "•••• " + payMethod?.cardNb
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_card_number)
                .visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_collapsed_payment_method_card_number)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_collapsed_payment_method_card_number)
                .visibility = View.GONE
            requireView().findViewById<CustomTextView>(R.id.order_fifth_section_expanded_payment_method_card_number)
                .visibility = View.GONE
        }
    }

    /**
     * Without a pack list, the method returns before touching the adapter, so the previous list
     * stays. Dividers are added only when there are at least two packs.
     */
    private fun renderOrderedItems(orderDetail: OrderDetail?) {
        val shipmentList = orderDetail?.orderCart?.packList?.filterNotNull() ?: return

        (requireView().findViewById<RecyclerView>(R.id.order_detail_second_section).adapter as?
               OrderDetailSplitShipmentAdapter)?.setPackList(shipmentList)

        if(shipmentList.size > 1) {
            // Create the separator here for multiple shipments
            val dividerDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.divider_gray34, null)
            if (dividerDrawable != null) {
                val dividerHorizontal = DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL)
                dividerHorizontal.setDrawable(dividerDrawable)
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.order_detail_second_section)
                // Existing dividers are removed first, so repeated loads do not stack them. The
                // loop goes from the last index down because each removal shifts the later
                // indices.
                for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                    if (recyclerView.getItemDecorationAt(i) is DividerItemDecoration) {
                        recyclerView.removeItemDecorationAt(i)
                    }
                }
                recyclerView.addItemDecoration(dividerHorizontal)
            } else {
                // A missing divider drawable is only logged, and the list then renders without
                // separators.
                AnalyticsUtil.getInstance().logException(Exception())
            }
        }

    }

    /**
     * Clears the container and adds one row per non-null RMA. The first RMA, when showRMAStatus
     * allows it, replaces the order status with the STATUS_CODE_RMA type and its own status text.
     * The container is visible whenever at least one non-null RMA exists, even if no row could be
     * built.
     */
    private fun renderRmaList(orderDetail: OrderDetail?) {
        var visibilityTag = View.GONE
        requireView().findViewById<LinearLayout>(R.id.order_general_section_rma_container).removeAllViews()
        orderDetail?.rmaInfo?.filterNotNull()?.forEachIndexed{
            indexRmaInfo, rmaModel ->
                if(indexRmaInfo == 0 && showRMAStatus(rmaModel)) {
                    requireView().findViewById<OrderStatusLayout>(R.id.order_general_section_order_status_layout)
                        .setMoreDetailsIconVisibility(false)
                        .setStatusText(STATUS_CODE_RMA, rmaModel.status ?: "", 24.0F)
                }
                var rmaViewAdded = false
                // statusCode is used as an ordinal of RmaStatus, so it must lie between 0 and the
                // number of values minus one. A null, negative or too-large code, or a missing
                // context, adds no row and logs an IndexOutOfBoundsException instead.
                if(rmaModel.statusCode != null && rmaModel.statusCode!! in 0..(RmaStatus.values().size-1)) {
                    context?.let { context ->
                        val rmaItem = RmaFactory.getRmaItem(context, RmaStatus.values()[rmaModel.statusCode!!])
                        setupItem(rmaItem)
                        requireView().findViewById<LinearLayout>(R.id.order_general_section_rma_container)
                            .addView(rmaItem.initItem(orderDetail?.on, rmaModel))
                        rmaViewAdded = true
                    }
                }

                if(!rmaViewAdded) {
                    AnalyticsUtil.getInstance().logException(IndexOutOfBoundsException())
                }
            }

        visibilityTag = if(orderDetail?.rmaInfo?.filterNotNull()?.isNotEmpty() == true) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.order_general_section_rma_container).visibility = visibilityTag
    }

    /**
     * The collapsed line shows the order total label followed by the total string as the server
     * formats it, next to the "view details" toggle.
     */
    private fun setOrderPriceCollapsed(orderDetail: OrderDetail?) {
        val summary = getString(R.string.order_total) + " " +
                orderDetail?.orderCart?.orderTotal
        requireView().findViewById<CustomTextView>(R.id.order_third_section_total_collapsed_left)
            .text = summary
        requireView().findViewById<CustomTextView>(R.id.order_third_section_total_collapsed_right)
            .setSpannableStringColorAndClickListener(
                context?.getText(R.string.order_detail_view_details).toString(), R.color.green_pdp,
                switchOrderTotalClickListener)
    }

    /**
     * Retail price, subtotal, shipping and total are always filled, with "" for missing values.
     * Savings, rewards and cancelled total rows hide when empty. The fees row needs both a label
     * and an amount. The tax row also needs showTax to be true. The loyalty row needs
     * isLoyaltyCreditApplied. Nothing is filled when the cart is null.
     */
    private fun setOrderPriceExpanded(orderDetail: OrderDetail?) {
        requireView().findViewById<CustomTextView>(R.id.order_third_section_summary_right)
            .setSpannableStringColorAndClickListener(
                context?.getText(R.string.order_detail_hide_details).toString(), R.color.green_pdp,
                switchOrderTotalClickListener)
        requireView().findViewById<CustomTextView>(R.id.order_third_section_line_1_right).text =
            orderDetail?.orderCart?.retailPriceTotal ?: ""
        if (orderDetail != null && orderDetail.orderCart != null) {
            if (!orderDetail.orderCart?.savings.isNullOrEmpty()) {
                requireView().findViewById<CustomTextView>(R.id.order_third_section_line_2_right).text =
                    orderDetail.orderCart?.savings
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.order_third_section_line_2).visibility =
                    View.GONE
            }
            requireView().findViewById<CustomTextView>(R.id.order_third_section_line_3_right).text =
                orderDetail.orderCart?.subTotal ?: ""
            requireView().findViewById<CustomTextView>(R.id.order_third_section_line_4_right).text =
                orderDetail.orderCart?.shippingCost ?: ""
            val feesLeftText = orderDetail.orderCart?.dutyTaxFeesLbl
            val feesRightText = orderDetail.orderCart?.dutyTaxFees
            if (!feesLeftText.isNullOrEmpty() && !feesRightText.isNullOrEmpty()) {
                requireView().findViewById<CustomTextView>(R.id.order_third_section_line_5_right).text =
                    orderDetail.orderCart?.dutyTaxFees
                requireView().findViewById<CustomTextView>(R.id.order_third_section_line_5_left).text =
                    orderDetail.orderCart?.dutyTaxFeesLbl
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.order_third_section_line_5).visibility = View.GONE
            }

            val taxLeftText = orderDetail.orderCart?.salesTaxLabel
            val taxRightText = orderDetail.orderCart?.tax
            if (!taxLeftText.isNullOrEmpty() && !taxRightText.isNullOrEmpty() && orderDetail.orderCart?.showTax == true) {
                requireView().findViewById<CustomTextView>(R.id.order_third_section_line_5_1_left).text =
                    orderDetail.orderCart?.salesTaxLabel
                requireView().findViewById<CustomTextView>(R.id.order_third_section_line_5_1_right).text =
                    orderDetail.orderCart?.tax
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.order_third_section_line_5_1).visibility = View.GONE
            }
            val rewardText = orderDetail.orderCart?.rewards
            if (!rewardText.isNullOrEmpty()) {
                requireView().findViewById<CustomTextView>(R.id.order_third_section_line_6_right).text =
                    rewardText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.order_third_section_line_6).visibility = View.GONE
            }
            val loyaltyCreditText = orderDetail.orderCart?.appliedLoyaltyCredit
            if (orderDetail.orderCart?.isLoyaltyCreditApplied == true && !loyaltyCreditText.isNullOrEmpty()) {
                requireView().findViewById<CustomTextView>(R.id.order_third_section_line_7_right).text =
                    loyaltyCreditText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.order_third_section_line_7).visibility = View.GONE
            }
            val cancelledText = orderDetail.orderCart?.totalCancelled
            if (!cancelledText.isNullOrEmpty()) {
                requireView().findViewById<CustomTextView>(R.id.order_third_section_total_cancelled_right).text =
                    cancelledText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.order_third_section_total_cancelled).visibility = View.GONE
            }

            requireView().findViewById<CustomTextView>(R.id.order_third_section_total_right).text =
                orderDetail.orderCart?.orderTotal ?: ""
        }
    }

    /**
     * Opens WebViewExternalPaymentFragment through the host's openFragment, passing the base URL
     * and the encoded form body as "url" and "postDataString". No form properties give an empty
     * body. Nothing opens when the base URL is empty or the host is not a BaseToolBarActivity.
     */
    private fun completePaymentForOrdersNeedingWebViewPostData() {
        val orderDetail = orderDetailModel?.od ?: return
        val postDataSB = StringBuilder()
        val externalPaymentFormData = orderDetail.externalPaymentFormData
        if (externalPaymentFormData?.additionalProperties != null) {
            // Builds URL-encoded key=value pairs joined by "&" in key iteration order, with a
            // trailing "&". For example, keys a=1 and b=2 give "a=1&b=2&".
            for (key in externalPaymentFormData.additionalProperties!!.keys) {
                postDataSB.append(Utils.encodeString(key)).append("=")
                    .append(Utils.encodeString(externalPaymentFormData.additionalProperties!![key].toString()))
                    .append("&")
            }
        }
        val url = orderDetail.externalPaymentBaseURL
        if (!StringUtil.isNullOrEmpty(url)) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("postDataString", postDataSB.toString())
            val externalPaymentWebViewFragment: Fragment = WebViewExternalPaymentFragment.newInstance()
            externalPaymentWebViewFragment.arguments = bundle
            val rootActivity = activity as? BaseToolBarActivity
            if (rootActivity != null) {
                rootActivity.openFragment(externalPaymentWebViewFragment)
            }
        }
    }

    /**
     * Does nothing while the dialog is already showing. An empty title or message leaves the
     * previous one in place.
     */
    internal fun showProgressDialog(title: String? = null, message: String) {
        if (progressDialog != null && (progressDialog?.isShowing == false)) {
            if (!title.isNullOrEmpty()) {
                progressDialog?.setTitle(title)
            }
            if (!message.isNullOrEmpty()) {
                progressDialog?.setMessage(message)
            }
            progressDialog?.show()
        }
    }

    /**
     * Safe to call repeatedly; it dismisses only a dialog that is currently showing.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null && (progressDialog?.isShowing == true)) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Only WaitingForReturnItem rows get a browser chooser and a RmaCreateAction bound to this
     * fragment for adding a label. Other row types pass through unchanged.
     */
    private fun setupItem(rmaItem: RMAItem) {
        activity?.let { activity ->
            (rmaItem as? WaitingForReturnItem)?.let { item ->
                item.initBrowserChooserDialog(activity)
                item.addLabelListener = RmaCreateAction(activity, this, rmaItem)
            }
        }
    }

    /**
     * The shipped-order message shows only when statusType equals the shipped code; a null or any
     * other status hides it.
     */
    private fun setMessageForOrder(orderDetail: OrderDetail?) {
        val statusType = orderDetail?.statusType
        if (statusType == null || statusType != OrderStatus.ORDER_STATUS_SHIPPED.statusCode) {
            requireView().findViewById<LinearLayout>(
                R.id.order_general_section_message_field).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(
                R.id.order_general_section_message_field).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(
                R.id.order_history_order_warning_message_text)
                .text = getText(R.string.order_history_shipped_dec)
        }
    }

    //region inherited from menu action view
    override fun onAddNoteClick() {
    }

    /**
     * Appends one "pn qty prodQty" token per product where both values are non-blank, joined by
     * underscores. For example, products A1 with quantity 2 and B3 with quantity 1 give
     * "A1qty2_B3qty1" after the base address. With no qualifying product, the getter returns null.
     */
    val shareUrl: String?
        get() {
            val shareUrl =
                "https://www.store.example/tr/cb?pcodes="
            val productNumber = StringBuilder()
            val packList = orderDetailModel?.od?.orderCart?.packList
            if (packList != null) {
                for (pack in packList) {
                    if (pack != null) {
                        val prodList = pack.prodList
                        if (prodList != null) {
                            for (model in prodList.filter { !it?.pn.isNullOrBlank() && !it?.prodQty.isNullOrBlank() }) {
                                productNumber.append("${model?.pn}qty${model?.prodQty}").append("_")
                            }
                        }
                    }
                }
            }
            // The length check guards against a builder holding nothing or a single character;
            // only then is the trailing "_" removed.
            if (productNumber.length > 1 && productNumber.endsWith("_")) {
                productNumber.deleteCharAt(productNumber.length - 1)
            } else return null
            return shareUrl + productNumber
        }

    /**
     * Nothing is shared when shareUrl is null. The host must be a BaseToolBarActivity here, since
     * the plain cast throws otherwise.
     */
    override fun onShareClick() {
        shareUrl?.let {
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_NAV_SHARE_ICON)
                .withBundle(AnalyticsBundleFactory.getShareParams("s_orderdetail"))
                .build())
            (activity as BaseToolBarActivity).share(
                getString(R.string.share_order), it,
                true
            )
        }
    }

    override fun onCompareClick() {
    }

    override fun onSendEmailClick() {
    }

    //endregion
    companion object {
        /**
         * Passed as the status type to OrderStatusLayout when the first RMA's status replaces the
         * order status in renderRmaList.
         */
        const val STATUS_CODE_RMA : Int = 9998
    }
}
