/*
 * Shows the checkout cart: the fragment loads the cart through a shared view model and keeps only
 * products whose part numbers appear in the "prod_items" argument. It lists those products
 * together with any basket errors. Each request (load, quantity change, delete) turns the
 * swipe-refresh spinner on, and the matching LiveData observer turns it off. A successful quantity
 * change or delete starts a fresh cart load rather than using the returned body. When no matching
 * product remains, the activity finishes with a result telling the caller whether the cart itself
 * was empty.
 */
package com.mobile.app.business.checkout.cart.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.mobile.app.business.base.CheckoutActivity
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.CartResponse
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.ProdListItem
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
import com.mobile.app.business.checkout.orderreview.view.BaseNetworkErrorFragment
import com.mobile.app.business.checkout.orderreview.view.CheckoutErrorsAdapter
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.model.ViewData

import okhttp3.ResponseBody

import org.koin.java.KoinJavaComponent

class CheckoutCartFragment  : BaseNetworkErrorFragment() , CheckoutCartProductsAdapter.CheckoutCartProductsCallback{

    /**
     * Resolved through Koin on the first access to value, so every call below shares one view
     * model instance.
     */
    private val orderReviewViewModel: Lazy<OrderReviewViewModel> = KoinJavaComponent.inject(OrderReviewViewModel::class.java)

    private lateinit var checkoutCartProductsAdapter: CheckoutCartProductsAdapter
    private lateinit var cartErrorsAdapter : CheckoutErrorsAdapter
    private lateinit var cartErrorsContainer: View
    private lateinit var cartErrorsRecyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Part numbers without hyphens, compared against each product's part number. When this is
     * null, the product filter keeps nothing.
     */
    private var orderPNs: ArrayList<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_checkout_cart, container, false)
        bindView(view)
        orderPNs = arguments?.getStringArrayList("prod_items")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters are built only when a context is available. Later calls to setList rely on
        // these lateinit fields having been set here.
        context?.let {thisContext ->
            requireView().findViewById<RecyclerView>(R.id.checkoutcart_recylerview).run {
                val layoutManager = LinearLayoutManager(thisContext, LinearLayoutManager.VERTICAL, false)
                setLayoutManager(layoutManager)
                // Passing this fragment as the callback routes quantity, delete and click events
                // back to the overrides further down.
                checkoutCartProductsAdapter = CheckoutCartProductsAdapter(thisContext, null, this@CheckoutCartFragment)
                adapter = checkoutCartProductsAdapter
            }

            cartErrorsContainer = requireView().findViewById<RelativeLayout>(R.id.cart_errors_container)
            cartErrorsRecyclerView = requireView().findViewById<RecyclerView>(R.id.cart_list_errors).apply {
                layoutManager = LinearLayoutManager(thisContext, LinearLayoutManager.VERTICAL, false)

                cartErrorsAdapter = CheckoutErrorsAdapter(thisContext, null)
                adapter = cartErrorsAdapter
            }
        }
        // Observers are registered before the first load so that its result is delivered.
        // swipeRefreshLayout must also be assigned before getCheckoutCart, which sets
        // isRefreshing.
        observeViewModel()
        swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.checkoutcart_swiperefresh).apply {
            setOnRefreshListener {
                getCheckoutCart()
            }
        }
        getCheckoutCart()
    }

    /**
     * Only the product list is toggled. The errors panel keeps whatever visibility
     * updateCartErrors gave it.
     */
    override fun showContentView() {
        requireView().findViewById<RecyclerView>(R.id.checkoutcart_recylerview).visibility = View.VISIBLE
    }

    override fun hideContentView() {
        requireView().findViewById<RecyclerView>(R.id.checkoutcart_recylerview).visibility = View.GONE
    }

    /**
     * Retry from the error view is ignored once the fragment is detached.
     */
    override fun onErrorRefreshClick() {
        if (isAdded) {
            getCheckoutCart()
        }
    }

    /**
     * Starts the spinner. The result arrives later through cartResponseObserver, not as a return
     * value.
     */
    private fun getCheckoutCart() {
        swipeRefreshLayout.isRefreshing = true
        orderReviewViewModel.value.getCart(countrySelectionRequest)
    }

    private fun updateProductQuantity(pid: Int, qty: Int) {
        swipeRefreshLayout.isRefreshing = true
        orderReviewViewModel.value.updateQuantity(pid, qty)
    }

    private fun deleteProduct(pid: Int) {
        swipeRefreshLayout.isRefreshing = true
        orderReviewViewModel.value.deleteProductCart(pid = pid)
    }

    private fun observeViewModel() {
        orderReviewViewModel.value.cartResult.observe(this, cartResponseObserver)
        orderReviewViewModel.value.updateQuantityResult.observe(this, updateQuantityResponseObserver)
        orderReviewViewModel.value.deleteProductResult.observe(this, deleteProductResponseObserver)
    }

    /**
     * A null value, or any status other than SUCCESS or ERROR, only stops the spinner.
     */
    private val cartResponseObserver = Observer<ViewData<CartResponse>> { data ->
        swipeRefreshLayout.isRefreshing = false

        when (data?.status) {
            ViewData.Status.SUCCESS -> onCartSuccess(data.data)
            ViewData.Status.ERROR -> onCheckoutCartError(data.httpCode)
            else -> Unit
        }
    }

    /**
     * The returned cart is discarded on success, and the list is refreshed by a new getCart call
     * instead.
     */
    private val updateQuantityResponseObserver = Observer<ViewData<CartResponse>> { data ->
        swipeRefreshLayout.isRefreshing = false

        when (data?.status) {
            ViewData.Status.SUCCESS -> getCheckoutCart()

            ViewData.Status.ERROR -> onCheckoutCartError(data.httpCode)
            else -> Unit
        }
    }

    private val deleteProductResponseObserver = Observer<ViewData<ResponseBody>> { data ->
        swipeRefreshLayout.isRefreshing = false

        when (data?.status) {
            ViewData.Status.SUCCESS -> getCheckoutCart()

            ViewData.Status.ERROR -> onCheckoutCartError(data.httpCode)

            else -> Unit
        }
    }

    /**
     * Example: prodQty "3" parses to 3, so products are filtered and counted. If the count is
     * nonzero, the list is shown. If prodQty is missing or parses to 0, nothing is listed and the
     * page exits with isEmptyCart true. If qty is above 0 but setList returns 0, the page exits
     * with false.
     */
    private fun onCartSuccess(cartResponse: CartResponse?) {
        var qty = 0
        var cartCount = 0
        cartResponse?.cart?.prodQty?.run {
            qty = Utils.parseInt(this)
            if (qty > 0) {
                cartCount = updateCartProductsView(cartResponse.cart?.prodList, qty)
                setCartTitle(cartCount)
            }
        }
        updateCartErrors(cartResponse?.cart?.basketErrLst)
        if (cartCount != 0) {
            showContentView()
        } else {
            backToPreviousPage(qty == 0)
        }
    }

    /**
     * Both a null list and an empty list hide the container and its RecyclerView.
     */
    private fun updateCartErrors(cartErrors: List<String?>? = null) {
        if (cartErrors != null && cartErrors.isNotEmpty()) {
            cartErrorsAdapter.setList(cartErrors)
            cartErrorsContainer.visibility = View.VISIBLE
            cartErrorsRecyclerView.visibility = View.VISIBLE
        } else {
            cartErrorsContainer.visibility = View.GONE
            cartErrorsRecyclerView.visibility = View.GONE
        }
    }

    /**
     * The result is set before finishing, so the caller reads EXTRA_TO_EXIT_ORDER_REVIEW together
     * with RESULT_OK.
     */
    private fun backToPreviousPage(isEmptyCart: Boolean) {
        Intent().apply {
            putExtra("EXTRA_TO_EXIT_ORDER_REVIEW", isEmptyCart)
        }.also {
            activity?.setResult(Activity.RESULT_OK, it)
        }
        finishActivity()
    }

    /**
     * The title is the cart string followed by the count in parentheses, for example " (2)" for
     * two products. It is set only while the fragment is attached and the host is a
     * CheckoutActivity.
     */
    private fun setCartTitle(cartCount: Int) {
        activity?.run {
            if (isAdded) {
                if (this is CheckoutActivity) {
                    this.updateTitle(getString(R.string.cart) + " (" + cartCount + ")")
                }
            }
        }
    }

    /**
     * A null HTTP code is treated as no connection. Any code at all, including a 4xx code, shows
     * the server-unavailable error.
     */
    private fun onCheckoutCartError(httpCode: Int?) {
        if (httpCode == null) {
            super.showNoInternetError()
        } else {
            super.showServerUnavailableError()
        }
    }

    /**
     * A product is kept only when orderPNs is non-null and the product's part number, with hyphens
     * removed, is in it. For example, "AB-12-3" becomes "AB123" and is kept if orderPNs holds
     * "AB123". Null items and items with a null part number are dropped.
     */
    private fun updateCartProductsView(cartProductsList: List<ProdListItem?>?, prodQty: Int): Int {
        val cartItems = if (cartProductsList == null) {
            ArrayList<ProdListItem?>()
        } else {
            cartProductsList.filter { prodListItem ->
                orderPNs?.let {
                    prodListItem?.pn?.replace("-", "")?.let {
                        orderPNs?.contains(it)
                    }
                }?: false
            }
        }
        // The adapter's return value becomes the count used for the title and for the exit
        // decision.
        return checkoutCartProductsAdapter.setList(cartItems.filterNotNull(), prodQty)
    }

    override fun onUpdateProductQuantity(pid: Int, qty: Int) {
        updateProductQuantity(pid, qty)
    }

    /**
     * When the last product is deleted, a leave-checkout dialog replaces the remove-product one.
     * In both dialogs, button 2 confirms the delete and button 1 only dismisses.
     */
    override fun onDeleteProduct(pid: Int, isLastProduct: Boolean) {
        val dialogId = if (isLastProduct) DialogFactory.LEAVE_CHECKOUT_REQUEST_DIALOG else DialogFactory.REMOVE_PRODUCT_CART_DIALOG
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(dialogId, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                deleteProduct(pid)
            }

            override fun onButton3(dialogFragment: DialogFragment) {
            }
        }))
    }

    /**
     * Product details are not offered from the cart. The dialog's only action is to dismiss it.
     */
    override fun onClickProduct(pid: Int) {
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(DialogFactory.CHECKOUT_CART_DOES_NOT_SUPPORT_VIEW_PRODUCT_DETAILS_DIALOG, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
            }

            override fun onButton3(dialogFragment: DialogFragment) {
            }
        }))
    }

    /**
     * Shows a toast only while the fragment is attached and has a context.
     */
    fun onContinueClick() {
        if (isAdded) {
            context?.let {
                Utils.showToastMessage(it, "onContinueClick")
            }
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments. In that case orderPNs stays null and no product
         * passes the filter.
         */
        fun newInstance() = CheckoutCartFragment()
    }

}
