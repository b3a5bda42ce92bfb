package com.mobile.app.business.checkout.orderreview.view

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.MelvoVanAccountManager
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.getCountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import org.koin.java.KoinJavaComponent

/**
 * Order review screen. It also serves as the product-preview callback, and it passes itself to
 * both the cart and split shipment adapters.
 */
class OrderReviewFragment : BaseNetworkErrorFragment(), CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {
    var mBasketUrlString: String? = null

    var mOrderReviewModel: OrderReviewModel? = null
    var mOrderExternalPaymentModel: PaymentOptionModel? = null
    var mPaymentAccountsModel: PaymentAccountsModel? = null

    var isCustomInfoOK = false
    var customInfoType = 0

    var boxBerryInfoId: String? = null

    private var orderShippingAddressId : String? = null
    private var orderShippingServiceId : String? = null
    private var orderCreditCardId : String? = null
    private var paymentType: PaymentType? = null

    /**
     * Resolved through Koin only on the first access to value, so no view model is created until a
     * method below needs one.
     */
    private val orderReviewViewModel: Lazy<OrderReviewViewModel> = KoinJavaComponent.inject(OrderReviewViewModel::class.java)

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var checkoutErrorsContainer: View
    private lateinit var checkoutErrorsRecyclerView: RecyclerView
    private lateinit var checkoutErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var paymentMethodErrorsContainer: View
    private lateinit var paymentMethodErrorsRecyclerView: RecyclerView
    private lateinit var paymentMethodErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var cartErrorsRecyclerView: RecyclerView
    private lateinit var cartErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var cartProductsRecyclerView: RecyclerView
    private lateinit var cartProductsAdapter: CartProductsPreviewAdapter

    private lateinit var splitShipmentsRecyclerView: RecyclerView
    private lateinit var splitShipmentAdapter: SplitShipmentAdapter

    private var mLanguage: String? = null

    var needValidateName: Boolean = false

    var selectedShippingMethod: ShippingMethodModel? = null
    var lastShippingAddress: ShippingAddress? = null
    private var skeletonViewList: MutableList<ViewSkeletonScreen> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)


        // With no arguments or no "basketUrl" key, mBasketUrlString stays null.
        arguments?.let { bundle ->
            mBasketUrlString = bundle.getString("basketUrl", null)
        }

        return inflater.inflate(R.layout.fragment_order_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before getCustomerPreferences is triggered at the end of this
        // method.
        observeViewModel()

        swipeRefreshLayout = requireView().findViewById(R.id.orderreview_container_swiperefresh)
        swipeRefreshLayout.setOnRefreshListener {
            getOrderReview()
        }

        mLanguage = MelvoVanAccountManager.getLanguageCode()

        // The lists and adapters are assigned only inside this block. When context is null they
        // stay unset, and reading them throws.
        val activity = context
        if (activity != null) {
            checkoutErrorsContainer = requireView().findViewById(R.id.orderreview_panel_checkouterrors)
            checkoutErrorsRecyclerView = requireView().findViewById(R.id.orderreview_list_checkouterrors)
            checkoutErrorsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Every error adapter starts with null data and is filled later.
            checkoutErrorsAdapter = CheckoutErrorsAdapter(activity, null)
            checkoutErrorsRecyclerView.adapter = checkoutErrorsAdapter

            // Both lookups are scoped to the payment method panel's subtree, so the match comes
            // from that panel.
            paymentMethodErrorsContainer = requireView().findViewById<View>(R.id.orderreview_panel_paymentmethod).findViewById(R.id.payment_method_errors_container)
            paymentMethodErrorsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_paymentmethod).findViewById(R.id.payment_method_list_errors)
            paymentMethodErrorsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            paymentMethodErrorsAdapter = CheckoutErrorsAdapter(activity, null)
            paymentMethodErrorsRecyclerView.adapter = paymentMethodErrorsAdapter

            cartErrorsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_cart).findViewById(R.id.orderreview_list_carterrors)
            cartErrorsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            cartErrorsAdapter = CheckoutErrorsAdapter(activity, null)
            cartErrorsRecyclerView.adapter = cartErrorsAdapter

            cartProductsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_cart).findViewById(R.id.orderreview_list_cartproducts)
            cartProductsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            cartProductsAdapter = CartProductsPreviewAdapter(activity, null, this)
            cartProductsRecyclerView.adapter = cartProductsAdapter

            splitShipmentsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_split_shippment).findViewById(R.id.orderreview_list_split_shipments)
            splitShipmentsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            splitShipmentAdapter = SplitShipmentAdapter(activity, null, this)
            val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_split_shipment))
            splitShipmentsRecyclerView.addItemDecoration(dividerItemDecoration)
            splitShipmentsRecyclerView.adapter = splitShipmentAdapter

            // Each step is a safe call, so a missing panel or view skips the underline. The
            // assignment replaces all paint flags with the underline flag alone.
            requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress)
                ?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)?.findViewById<TextView>(R.id.edit_address)
                ?.let {
                    it.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }

        }

        setClickListener()

        // Placeholders stay in place until hideSkeletonViews runs.
        showSkeletonViews()

        // The first load starts from customer preferences, not from getOrderReview.
        orderReviewViewModel.value.getCustomerPreferences()
    }


    //*************************************************
    // BaseNetworkErrorFragment
    //*************************************************
    override fun showContentView() {
        requireView().findViewById<ConstraintLayout>(R.id.orderreview_view)?.visibility = View.VISIBLE
    }

    override fun hideContentView() {
        requireView().findViewById<ConstraintLayout>(R.id.orderreview_view)?.visibility = View.GONE
    }

    /**
     * getOrderReview calls requireView, which throws once the fragment is no longer added.
     */
    override fun onErrorRefreshClick() {
        if (isAdded) {
            getOrderReview()
        }
    }

    //endregion BaseNetworkErrorFragment

    //region SKeleton

    private fun showSkeletonViews() {
        // Skeletons are skipped in unit tests. hideSkeletonViews has the same guard, so the list
        // stays empty there.
        val melvoVanApplication: MelvoVanApplication = MelvoVanApplication.get(context)
        if (melvoVanApplication.isUnitTest) {
            return
        }
        // The list is cleared only by hideSkeletonViews. Without this check, a second call would
        // bind another skeleton over each panel.
        if (skeletonViewList.isNotEmpty()) {
            return
        }

        // Seven panels are covered, and each is paired with its own skeleton layout. Every handle
        // is kept so it can be hidden later.
        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_shippingaddress_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_shippingmethod).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_shippingmethod_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_customsinformation_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_paymentmethod).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_paymentmethod_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_cart).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_cart_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_ordersummary).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_ordersummary_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<RelativeLayout>(R.id.orderreview_container_placeorder).let {
            val view = initSkeletonView(it, R.layout.orderreview_container_placeorder_skeleton)
            skeletonViewList.add(view)
        }
    }

    /**
     * Shimmer is off, and show() swaps in the skeleton layout at once. The returned screen
     * restores the view when hidden.
     */
    private fun initSkeletonView(view: View, skeletonLayoutResID: Int): ViewSkeletonScreen {
        return Skeleton.bind(view)
            .shimmer(false)
            .load(skeletonLayoutResID)
            .show()
    }

    fun hideSkeletonViews() {
        val melvoVanApplication: MelvoVanApplication = MelvoVanApplication.get(context)
        if (melvoVanApplication.isUnitTest) {
            return
        }
        // Hiding restores each original panel. Clearing the list lets showSkeletonViews bind again
        // later.
        for (view in skeletonViewList) {
            view.hide()
        }
        skeletonViewList.clear()
    }

    //endregion SKeleton

    //region Manage Panels

    fun getOrderReview() {
        // The cart is requested on every refresh, whether or not a shipping address is known.
        this.getCart(getCountrySelectionRequest())

        // Without a shipping address no review request is made. The spinner stops, skeletons are
        // removed, and the bottom bar and separator are updated straight away.
        if (this.orderShippingAddressId == null) {
            swipeRefreshLayout.isRefreshing = false
            this.hideSkeletonViews()

            updateBottomBarView()

            updateTermsAndConditionsViewSeparatorView(false, false)
        } else {
            // The refresh indicator is shown, and both containers scroll to the top before
            // reloading.
            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.scrollTo(0, 0)
            requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView).scrollTo(0, 0)

            // The second argument is always null. The payment account and type are null when no
            // paymentType has been chosen.
            orderReviewViewModel.value.getOrderReview(this.orderShippingAddressId, null,
                this.orderShippingServiceId, this.boxBerryInfoId,
                this.orderCreditCardId, this.paymentType?.paymentAccountId, this.paymentType?.paymentType
            )
        }

    }

    //endregion Manage Panels

}
