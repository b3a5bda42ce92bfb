package com.mobile.app.business.checkout.orderreview.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.melvovan.util.cartDestination
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.CartResponse
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.updateCountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.orderreview.LineItemsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.MapOrder
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddressInterface

class OrderReviewFragment : BaseNetworkErrorFragment(), CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    private var isSplitShipment = false
    private var isShippingAddressSelected = false
    private var didAcceptProp65 = false

    /**
     * Set to null when no address is selected or the user picks button 1 of the proceed dialog.
     */
    private var orderShippingAddressId: String? = null
    /**
     * Cleared when the address country differs from shippingCountryCode.
     */
    private var orderShippingServiceId: String? = null

    /**
     * Null until the first address is shown; used to detect a country change.
     */
    private var shippingCountryCode: String? = null
    private var shippingZipCode: String? = null

    private lateinit var paymentMethodErrorsAdapter: CheckoutErrorsAdapter
    private lateinit var splitShipmentAdapter: SplitShipmentAdapter

    // region Controller callbacks

    private fun showRestrictedInCaliforniaDialog(lineItems: List<LineItemsItem>) {
        val arguments = Bundle()
        // putParcelableArrayList accepts only an ArrayList, so the list is copied into one.
        arguments.putParcelableArrayList("PRODUCT_LIST", ArrayList(lineItems))

        val dialog: DialogFragment = DialogFactory.getDialogWithBundle(
            87,
            arguments,
            object : OnDialogAction {
                override fun onButton1(dialog: DialogFragment?) {
                    finishActivity()
                }

                override fun onButton2(dialog: DialogFragment?) {
                    dialog?.dismiss()
                    // The dialog is closed before the listed items are removed from the order.
                    deleteProductList(lineItems)
                }

                override fun onButton3(dialog: DialogFragment?) {}
            })
        // Not cancelable: the user must either leave checkout or remove the listed items.
        dialog.isCancelable = false
        DialogUtil.showForceDialog(activity, dialog as AppCompatDialogFragment)
    }

    private fun showProp65Dialog(lineItems: List<LineItemsItem>?) {
        if (lineItems != null) {
            val arguments = Bundle()
            arguments.putParcelableArrayList("PRODUCT_LIST", ArrayList(lineItems))

            val dialog: DialogFragment = DialogFactory.getDialogWithBundle(
                86,
                arguments,
                object : OnDialogAction {
                    override fun onButton1(dialog: DialogFragment?) {
                        finishActivity()
                    }

                    override fun onButton2(dialog: DialogFragment?) {
                        // The flag is set before onOrderReviewSuccess is re-entered with the same
                        // model, so that call sees the acceptance.
                        didAcceptProp65 = true
                        dialog?.dismiss()
                        onOrderReviewSuccess(mOrderReviewModel)
                    }

                    override fun onButton3(dialog: DialogFragment?) {}
                })
            // The dialog cannot be dismissed by back or outside touch. The user must pick a
            // button, either leaving checkout or accepting.
            dialog.isCancelable = false
            DialogUtil.showForceDialog(activity, dialog as AppCompatDialogFragment)
        }
    }

    // endregion

    // region Init

    private fun isSplitShipment(mapOrder: MapOrder?) {
        // Reset first so a null order, or one with zero or one orderExts, clears an earlier true.
        isSplitShipment = false

        if (mapOrder != null) {
            // Only more than one orderExt counts as a split; exactly one does not.
            if (mapOrder.orderExts != null && mapOrder.orderExts!!.size > 1) {
                isSplitShipment = true
            }
        }
    }

    private fun updateSplitShipmentView(mapOrder: MapOrder?, lineItems: List<ProdItemInterface>) {
        if (mapOrder != null) {
            // When the order is not split, the panels are left as they were.
            if (mapOrder.orderExts != null && mapOrder.orderExts!!.size > 1) {
                view!!.findViewById<View>(R.id.orderreview_panel_cart).visibility = View.GONE
                view!!.findViewById<View>(R.id.orderreview_panel_split_shippment).visibility = View.VISIBLE
                splitShipmentAdapter.setList(mapOrder.orderExts, lineItems)
            }
        }
    }

    private fun updatePaymentMethodErrorsView(paymentMethodErrorList: List<String>? = null, paymentMethodErrorCodeList:List<Int>? = null, missBillingAddress: Boolean) {
        updatePaymentMethodErrorsList(paymentMethodErrorList, paymentMethodErrorCodeList, missBillingAddress)

        // The panel is shown for a missing billing address even when the error list is null or
        // empty.
        val visible = missBillingAddress || (paymentMethodErrorList?.isNotEmpty() == true)
        updatePaymentMethodErrorsVisibility(visible)
    }

    private fun updatePaymentMethodErrorsList(paymentMethodErrorList: List<String>? = null, paymentMethodErrorCodeList:List<Int>? = null, missBillingAddress: Boolean) {
        val errorList: MutableList<String> = ArrayList()
        val errorCodeList: MutableList<Int> = ArrayList()
        val generalErrorCode = -1

        // With both conditions, the billing message comes first and the payment method errors
        // follow it.
        if (missBillingAddress && paymentMethodErrorList?.isNotEmpty() == true) {
            errorList.add(getString(R.string.reenter_billing_info));
            errorList.addAll(paymentMethodErrorList)
            // -1 pairs with the billing message added first, keeping codes index-aligned with
            // messages.
            errorCodeList.add(generalErrorCode);
            if (paymentMethodErrorCodeList != null)
                errorCodeList.addAll(paymentMethodErrorCodeList)
            paymentMethodErrorsAdapter.setList(errorList, errorCodeList)

        } else if (missBillingAddress) {
            errorList.add(getString(R.string.reenter_billing_info))
            errorCodeList.add(generalErrorCode);
            paymentMethodErrorsAdapter.setList(errorList, errorCodeList)

        } else if (paymentMethodErrorList?.isNotEmpty() == true) {
            paymentMethodErrorsAdapter.setList(paymentMethodErrorList, paymentMethodErrorCodeList)

        } else {
            paymentMethodErrorsAdapter.clearList()
        }
    }

    private fun updatePaymentMethodErrorsVisibility(visible: Boolean) {
        if (visible) {
            val paymentMethod = view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod)
            paymentMethod.findViewById<RelativeLayout>(R.id.payment_method_errors_container).visibility = View.VISIBLE
        } else if (!visible) {
            val paymentMethod = view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod)
            paymentMethod.findViewById<RelativeLayout>(R.id.payment_method_errors_container).visibility = View.GONE
        }
    }

    private fun onCartSuccess(cartResponse: CartResponse?) {
        cartResponse?.run {
            val cart = this.cart
            cart?.run {
                val cartProductsList = this.prodList
                // A null or empty product list closes the screen, since there is nothing to
                // review.
                if (cartProductsList.isNullOrEmpty()) {
                    finishActivity()
                    return
                }

                val cartCount = this.prodQty
                updateCartTitleView(cartCount)
                updateCartProductsView(cartProductsList)
            }
        }
    }

    private fun onCartError(httpCode: Int?) {
        context?.run {
            val ctx = this
            val checkoutView = view!!.findViewById<ConstraintLayout>(R.id.orderreview_view)
            // The toast is only shown while the review view is visible.
            if (checkoutView != null && checkoutView.visibility == View.VISIBLE) {
                Utils.showToastMessage(ctx, "onCartError")
            }
        }
    }

    private fun updateShippingAddressView(shippingAddress: ShippingAddressInterface? = null) {
        // Called with no argument, this shows the empty-address state.
        isShippingAddressSelected = (shippingAddress != null)

        // The pickup location panel is always hidden here in favour of the shipping address panel.
        view!!.findViewById<View>(R.id.orderreview_panel_pickuplocation).visibility = View.GONE
        view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress).visibility = View.VISIBLE

        if (shippingAddress != null) {
            enableShippingMethod()

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_name).text = shippingAddress.addressFullName.toString()
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_citystatezip).text = shippingAddress.addressCity + ", " + shippingAddress.addressRegionName + " " + shippingAddress.addressPostalCode
            shippingZipCode = shippingAddress.addressPostalCode
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_country).text = shippingAddress.addressCountryName.toString()
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_phoneNumber).text = shippingAddress.addressPhoneNumber.toString()

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline1).text = shippingAddress.addressAddressLine1.toString()
            if (!shippingAddress.addressAddressLine2.isNullOrEmpty()) {
                view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                    .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline2).text = shippingAddress.addressAddressLine2.toString()
                view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                    .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline2).visibility = View.VISIBLE
            } else {
                view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                    .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline2).visibility = View.GONE
            }

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddressempty).visibility = View.GONE
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddress).visibility = View.VISIBLE

            val countryCode = shippingAddress.addressCountryCode
            // A previously chosen shipping service is dropped only when the country actually
            // changes. On the first address (no known country yet) or the same country, the
            // service id is kept.
            if (shippingCountryCode != null && shippingCountryCode != countryCode) {
                orderShippingServiceId = null
            }

            shippingCountryCode = shippingAddress.addressCountryCode
            // This runs after the reset above and after shippingZipCode was set from this address,
            // so the request carries the new zip and country and a service id that is null if the
            // country changed.
            updateCountrySelectionRequest(shippingZipCode, shippingCountryCode, orderShippingServiceId)

            // Payment methods are fetched for the address's country.
            getPaymentMethods(shippingAddress.addressCountryCode)

        } else {
            // Without an address, the address id is cleared and both payment and shipping method
            // are disabled.
            orderShippingAddressId = null
            disablePaymentMethod()
            disableShippingMethod()

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddressempty).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddress).visibility = View.GONE

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_item_defaultaddresslabel).visibility = View.GONE
        }
    }

    private fun showProceedDialog(countryName: String?, countryCode: String?) {
        val bundle = Bundle()
        bundle.putString("currentCountryName", countryName)

        val dialog = DialogFactory.getDialogWithBundle(
            78,
            bundle,
            object : OnDialogAction {
            override fun onButton1(dialog: DialogFragment) {
                dialog.dismiss()
                // The address id is cleared before the view falls back to its empty-address state.
                orderShippingAddressId = null
                updateShippingAddressView()
            }

            override fun onButton2(dialog: DialogFragment) {
                dialog.dismiss()
                val intent = Intent(context, cartDestination)
                intent.putExtra("LEGACY_FLOW", true)
                intent.putExtra("currentCountryName", countryCode)
                startActivity(intent)
                // The cart activity is started first, then this screen is closed so it does not
                // stay behind it.
                finishActivity()
            }

            override fun onButton3(dialog: DialogFragment) {
                // Not used
            }
        })
        DialogUtil.showForceDialog(activity, dialog as AppCompatDialogFragment)
    }

    // endregion
}
