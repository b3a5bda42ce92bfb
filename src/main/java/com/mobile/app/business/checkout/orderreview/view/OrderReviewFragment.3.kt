package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melvovan.R
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.orderreview.LineItemsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.paymentmethod.viewmodel.PaymentMethodListViewModel
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import com.mobile.app.business.shippingmethod.model.CustomsInformationType
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.extensions.convertForPickup
import com.mobile.app.util.DebouncedOnClickListener
import com.mobile.app.util.LayoutUtil
import com.mobile.app.util.OrderReviewUtil
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Shows the order review step of checkout and reacts to cart, order, payment, address and shipping
 * results from three injected view models.
 */
class OrderReviewFragment: BaseNetworkErrorFragment(), CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    private val orderReviewViewModel: OrderReviewViewModel by KoinJavaComponent.inject(OrderReviewViewModel::class.java)
    private val shippingAddressViewModel: ShippingAddressViewModel by KoinJavaComponent.inject(ShippingAddressViewModel::class.java)
    private val paymentMethodViewModel: PaymentMethodListViewModel by KoinJavaComponent.inject(PaymentMethodListViewModel::class.java)

    /**
     * Stays null until an order review is loaded. Shipping-method matching reads it as null until
     * then.
     */
    private var mOrderReviewModel: OrderReviewModel? = null
    private var selectedShippingMethod: ShippingMethodModel? = null
    private var needValidateName = false
    private var orderShippingServiceId: String? = null
    private var orderCreditCardId: String? = null

    private var couldNotPlaceOrderByShippingMethod = false

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private val patchCustomerAgreementObserver = Observer<Boolean> { }

    companion object {
        fun newInstance(bundle: Bundle?): OrderReviewFragment {
            val fragment = OrderReviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getCart(countrySelectionRequest: CountrySelectionRequest) {
        // The cart panel is shown and the split-shipment panel hidden before the request, so the
        // cart result lands in the cart panel.
        requireView().findViewById<View>(R.id.orderreview_panel_cart).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.orderreview_panel_split_shippment).visibility = View.GONE
        orderReviewViewModel.getCart(countrySelectionRequest)
    }

    /**
     * A null or empty card id sends no request.
     */
    fun getCreditCardInfo_2() {
        orderCreditCardId?.let {
            if (it.isNotEmpty())
                orderReviewViewModel.getCreditCardById(it)
        }
    }

    /**
     * Null items, products and productIds are dropped. For example, [product 5, null item, item
     * without product] becomes [5]. If nothing remains, no request is sent and the spinner stays
     * off.
     */
    private fun deleteProductList(lineItems: List<LineItemsItem?>) {
        val productIds = mutableListOf<Int>()
        for (item in lineItems) {
            item?.product?.let {
                it.productId?.let { productIds.add(it) }
            }
        }

        if (productIds.isNotEmpty()) {
            swipeRefreshLayout.isRefreshing = true
            orderReviewViewModel.deleteProductListCart(productIds)
        }
    }

    /**
     * This uses viewLifecycleOwner and requireView-backed views, so it must run after the view is
     * created. Observers then detach when the view is destroyed.
     */
    private fun observeViewModel() {
        orderReviewViewModel.cartResult.observe(viewLifecycleOwner, getCartResponseObserver)
        orderReviewViewModel.getPreferenceResult.observe(viewLifecycleOwner, getPreferenceObserver)
        orderReviewViewModel.patchCustomerAgreementResult.observe(viewLifecycleOwner, patchCustomerAgreementObserver)
        orderReviewViewModel.deleteProductListResult.observe(viewLifecycleOwner, deleteProductListResponseObserver)

        // With no attached activity, none of the observers below are registered. Only the four
        // above still run.
        activity?.let { activity_ ->
            orderReviewViewModel.orderReviewResult.observe(viewLifecycleOwner, Observer { viewData ->
                swipeRefreshLayout.isRefreshing = viewData.isLoading

                viewData.content?.let {
                    gotoOrderReviewPage(it)
                    activity_.supportInvalidateOptionsMenu()
                }

                viewData.exception?.let {
                    // Every failure retries by reloading the whole order review, not by repeating
                    // the call that failed.
                    handleNetErrorWithDefaultUI(retry = {
                        getOrderReview()
                    }, backClicked = {
                        exitCheckout()
                    }, it)
                }
            })

            orderReviewViewModel.placeOrderResult.observe(viewLifecycleOwner, Observer { viewData ->
                swipeRefreshLayout.isRefreshing = viewData.isLoading
                viewData.content?.let { placeOrderModel ->
                    placeOrderComplete(placeOrderModel)

                    // A successful order closes the activity right after completion handling, so
                    // nothing after this can rely on the view.
                    activityFinish()
                }
                viewData.exception?.let {
                    handleNetErrorWithDefaultUI(retry = {
                        getOrderReview()
                    }, backClicked = {
                        exitCheckout()
                    }, it)
                }
            })

            orderReviewViewModel.getCreditCardResult.observe(viewLifecycleOwner, Observer { viewData ->
                swipeRefreshLayout.isRefreshing = viewData.isLoading
                viewData.content?.let {
                    orderReviewPresenter.setKpPaymentCard(it)
                }
                viewData.exception?.let {
                    handleNetErrorWithDefaultUI(retry = {
                        getOrderReview()
                    }, backClicked = {
                        exitCheckout()
                    }, it)
                }
            })

            paymentMethodViewModel.getSinglePaymentAccountResult.observe(viewLifecycleOwner, Observer { viewData ->
                swipeRefreshLayout.isRefreshing = viewData.isLoading
                viewData.content?.let {
                    orderReviewPresenter.setKpPaymentCard(it)
                }
                viewData.exception?.let {
                    handleNetErrorWithDefaultUI(retry = {
                        getOrderReview()
                    }, backClicked = {
                        exitCheckout()
                    }, it)
                }
            })

            activity?.let {
                shippingAddressViewModel.getSingleAddressResult.observe(viewLifecycleOwner, Observer { viewData ->
                    swipeRefreshLayout.isRefreshing = viewData.isLoading
                    viewData.content?.let {
                        orderReviewPresenter.setKpShippingAddress(it)
                    }

                    viewData.exception?.let {
                        handleNetErrorWithDefaultUI(retry = {
                            getOrderReview()
                        }, backClicked = {
                            exitCheckout()
                        }, it)
                    }
                })

                // This observer is tied to the activity rather than viewLifecycleOwner, so it
                // stays registered after this fragment's view is destroyed.
                paymentMethodViewModel.getPaymentMethodsResult.observe(it, Observer { viewData ->
                    swipeRefreshLayout.isRefreshing = viewData.isLoading
                    viewData.content?.let {
                        orderReviewPresenter.setPaymentMethods(it)
                    }

                    viewData.exception?.let {
                        handleNetErrorWithDefaultUI(retry = {
                            getOrderReview()
                        }, backClicked = {
                            exitCheckout()
                        }, it)
                    }
                })
            }

            orderReviewViewModel.serviceListResult.observe(viewLifecycleOwner, Observer {
                it.content?.let {
                    getServiceListSuccess(it)
                }
            })

            orderReviewViewModel.customsData.observe(viewLifecycleOwner, customsDataObserver)

            // A null id is ignored. A non-null id is stored before the review reloads, so the
            // reload can use it.
            orderReviewViewModel.boxBerryInfoIdResult.observe(viewLifecycleOwner, Observer { info: String? ->
                if (info != null) {
                    this.setBoxBerryInfoId(info)
                    getOrderReview()
                    logPickUpSuccessEvent()
                }
            })

            orderReviewViewModel.ponyExpressLockerId.observe(viewLifecycleOwner, Observer {
                // A null locker id is skipped, so no reload or pickup event happens.
                if (it == null) return@Observer
                getOrderReview()
                logPickUpSuccessEvent()
            })

        }
    }

    private fun shouldValidName(shippingMethodModel: ShippingMethodModel?): Boolean {
        return shippingMethodModel?.customsInformationType == CustomsInformationType.CustomIdValidation.type
    }

    /**
     * Handles the success response for the service list of shipping methods.
     *
     * This function checks whether the order's current shipping method is still available and then
     * looks up the shipping method that matches the order's shipping service ID. It updates the UI to
     * reflect whether customs information is needed and lands the checkout according to the selected
     * shipping method and address type.
     *
     * If no matching shipping method is found, it logs a message. If the input data is null,
     * it hides the customs information from the UI.
     *
     * @param data A list of `ShippingMethodModel` representing the available shipping methods. This can be null if no shipping methods are available or if an error occurred.
     */
    internal fun getServiceListSuccess(data: List<ShippingMethodModel?>?) {
        // The order's service id is matched as text against the string serviceId, so an id of 12
        // matches "12". Only an explicit isAvailable == false clears the shipping method view; a
        // null isAvailable counts as available.
        data?.let { shippingMethodModelList ->
            val selectedServiceId = mOrderReviewModel?.getShippingMethod()?.getServiceID()

            val currentSelectedFoundMethod = selectedServiceId?.let { id ->
                shippingMethodModelList.find { id.toString() == it?.serviceId }
            }

            currentSelectedFoundMethod?.let {
                if (it.isAvailable != null && it.isAvailable == false) {
                    updateShippingMethodView(null, mOrderReviewModel?.getShippingTotal())
                }
            }
        }

        // This second pass matches on orderShippingServiceId, not on the model's own service id.
        // The first non-null match wins, and entries with a null serviceId are skipped.
        data?.let { shippingMethodModelList ->
            var shippingMethodModelFound: ShippingMethodModel? = null
            for (shippingMethodModel in shippingMethodModelList) {
                Timber.d("orderShippingServiceId = $orderShippingServiceId   ---  shippingServiceModel.serviceId = ${shippingMethodModel?.serviceId}")
                if (shippingMethodModel != null && orderShippingServiceId != null && shippingMethodModel.serviceId != null &&
                    orderShippingServiceId.equals(shippingMethodModel.serviceId)
                ) {
                    shippingMethodModelFound = shippingMethodModel
                    break
                }
            }

            // A locker shipping method missing from the list is converted into a pickup method
            if (shippingMethodModelFound == null) {
                val shippingMethod = mOrderReviewModel?.getShippingMethod()
                val shippingAttributes = shippingMethod?.getServiceAttributes()
                if (shippingMethod != null && shippingAttributes?.contains("IsLocker") == true) {
                    shippingMethodModelFound = shippingMethod.convertForPickup()
                }
            }

            shippingMethodModelFound?.let {
                selectedShippingMethod = it
                if (it.isCustomsInformationRequired == true) {
                    showCustomsInformation()
                } else {
                    hideCustomsInformation()
                }

                needValidateName = shouldValidName(it)

                // An unsupported character in the address sets couldNotPlaceOrderByShippingMethod
                // through showShippingMethodError, and clearing it resets the flag.
                if (it.addressContainsUnsupportedCharacter == true) {
                    showShippingMethodError()
                } else {
                    hideShippingMethodError()
                }

                // address type 6 marks a pickup address
                handleCheckoutLandingAccordingToSelectedAddressAndMethod(
                    mOrderReviewModel?.shippingAddress?.addressType == 6
                )
            } ?: Timber.v("No matching shipping method")

            // This runs even when no method matched, so the customs lookup can receive null.
            orderReviewViewModel.getCustomsInfoByShippingMethod(shippingMethodModelFound)
        } ?: hideCustomsInformation()
    }

    private fun showShippingMethodError() {
        // requireView throws if the view is gone. A missing container is skipped, but the flag is
        // still set.
        requireView().findViewById<ConstraintLayout>(R.id.shipping_method_error_container)?.visibility = View.VISIBLE
        couldNotPlaceOrderByShippingMethod = true
    }

    private fun hideShippingMethodError() {
        requireView().findViewById<ConstraintLayout>(R.id.shipping_method_error_container)?.visibility = View.GONE
        couldNotPlaceOrderByShippingMethod = false
    }

    /**
     * Pickup methods swap the address panel for the pickup-location panel, and every other method
     * shows the address panel. A null selectedShippingMethod takes the non-pickup branch.
     */
    private fun handleCheckoutLandingAccordingToSelectedAddressAndMethod(isPickupAddress: Boolean) {
        if (selectedShippingMethod != null && OrderReviewUtil.isPickupShippingMethod(
                selectedShippingMethod?.serviceType,
                selectedShippingMethod?.pickupDisplayType
            )
        ) {
            requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress).visibility = View.GONE
            requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation).visibility = View.VISIBLE
            // The listener is set again on every call, replacing the previous one rather than
            // adding another.
            requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation)
                .setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        onPickupLocationClick()
                    }
                })
            // The pickup panel sits directly above the shipping method panel, so the top margin
            // drops to 0. The other branch restores 8dp.
            LayoutUtil.updateRelativeLayoutMarginTop(
                requireView().findViewById<View>(R.id.orderreview_panel_shippingmethod) as? RelativeLayout, 0
            )

            val pickupLocationPanel = requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation)
            if (isPickupAddress) {
                // For a pickup address with no shipping method on the model, neither container's
                // visibility is changed.
                if (mOrderReviewModel?.shippingMethod != null) {
                    pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocationempty).visibility = View.GONE
                    pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocation).visibility = View.VISIBLE
                    // The description is trimmed. A null description leaves the text empty.
                    requireView().findViewById<TextView>(R.id.orderreview_pickuplocation_locker_desc).text =
                        extractPickUpDesc(mOrderReviewModel?.shippingAddress)?.trim()
                }
                return
            }

            // A pickup method with a non-pickup address shows the empty pickup-location state,
            // prompting a location choice.
            pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocationempty).visibility = View.VISIBLE
            pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocation).visibility = View.GONE
            return
        }

        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation).visibility = View.GONE
        LayoutUtil.updateRelativeLayoutMarginTop(
            requireView().findViewById<View>(R.id.orderreview_panel_shippingmethod) as? RelativeLayout, Utils.dpToPx(8)
        )
    }

}
