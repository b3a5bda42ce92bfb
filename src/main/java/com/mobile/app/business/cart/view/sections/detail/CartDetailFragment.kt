/*
 * Shows the cart's price breakdown, shipping section and checkout button in a bottom sheet that
 * opens full height, fed by the activity-scoped CartViewModel. After the activity is created,
 * initViews wires the close icon, the rewards tooltip and the destination link, and initObservers
 * then subscribes to the cart data (checkout and price rows) and to the shipping state (shipping,
 * tax and duty rows). Each shipping render also writes the current country, zip and service id
 * into the shared countrySelectionRequest. The change-method link reads that request when it
 * launches SelectShippingMethodActivity. Tapping the destination link sets askForDestination on
 * the shared shipping state, which makes render leave this sheet's shipping rows as they are.
 */
package com.mobile.app.business.cart.view.sections.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.melvovan.util.checkIfZero
import com.mobile.app.business.cart.helper.getSpannableString
import com.mobile.app.business.cart.helper.makeUnderlineAndClick
import com.mobile.app.business.cart.helper.showTooltip
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.shippingmethod.view.SelectShippingMethodActivity
import com.mobile.app.business.cart.view.sections.checkout.setCheckoutButton
import com.mobile.app.business.cart.view.sections.checkout.setOrderTotal
import com.mobile.app.business.cart.view.sections.destination.ChooseDestinationViewState
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.updateCountrySelectionRequest
import com.mobile.app.extensions.observe
import com.mobile.app.extensions.update
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CartDetailFragment : BottomSheetDialogFragment() {

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, and the returned view becomes the fragment's
        // view that every later requireView() lookup searches.
        return View.inflate(activity, R.layout.bottom_cart_detail, null)
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is only reachable once the dialog is showing, so expanding it is
        // deferred to the show listener. STATE_EXPANDED together with a MATCH_PARENT height makes
        // the sheet open at full height instead of stopping at its peek height. The lookup can
        // return null, hence the safe calls throughout.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) // get the bottomsheet view
            val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = bottomSheet?.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet?.layoutParams = layoutParams
        }
        return dialog
    }

    /**
     * This runs after onCreateView, so requireView() inside initViews and the observers already
     * has the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initObservers()
    }

    /**
     * Koin scopes this to the host activity, so this sheet shares the instance with the other cart
     * screens, and its changes to chooseShippingData reach them too.
     */
    internal val cartViewModel: CartViewModel by sharedViewModel()

    private fun initObservers() {
        with(cartViewModel) {
            // Every cart emission refreshes the checkout and price rows; the shipping rows change
            // only through chooseShippingData below.
            observe(cartModelLiveData) {
                setCheckoutSection(it)
                setDetailPriceSection(it)
            }
            observe(chooseShippingData) {
                render(it)
            }
        }
    }

    private fun setDetailPriceSection(data: Cart) {
        setSubTotal(data.cart?.subTotal)
        setRewards(data.cart?.rewards)
        setDiscountsAndItemsTotal(data.cart?.savings, data.cart?.orderValue)
    }

    private fun render(viewState: ChooseDestinationViewState) {
        // Nothing happens unless the section is visible and neither the destination prompt nor the
        // shipping description is active; in that case the rows keep whatever the last render set.
        // Among handled states, a non-null service id chooses the filled shipping section and a
        // null one chooses the empty placeholder.
        if (viewState.isVisible && viewState.askForDestination.not() && viewState.showShippingDescription.not()) {
            if (viewState.shipMethod?.serviceID != null) {
                // render the shipping section
                setShippingPrice(viewState.shippingCost)
                setShippingMethod(viewState.shipMethod?.name)
                setTax(viewState.cartModel?.hideTax, viewState.tax, viewState.cartModel?.salesTaxInfo)
                setTaxAndDuty(viewState.cartModel, viewState.cartModel?.salesTaxInfo)
                // Runs on every filled render, so the click handler is rebound and the stored
                // selection is updated to follow the latest view state.
                setOnClickListener(viewState)
                showEmptyShippingSection(false)
            } else {
                // empty shipping section
                showEmptyShippingSection(true)
            }
        }
    }

    private fun setOnClickListener(viewState: ChooseDestinationViewState) {
        val changeMethodButton =
                requireView().findViewById<AppCompatTextView>(R.id.cart_detail_shipping_method_change)

        changeMethodButton.makeUnderlineAndClick {
            // The request is read when the link is tapped, not when it is bound, so the extras
            // carry whatever selection was stored most recently. A null shipping country falls
            // back to the account's country code.
            val request = countrySelectionRequest
            val bundle = Bundle().apply {
                putString("EXTRA_COUNTRY_CODE", request.shippingCountry ?: MelvoVanAccountManager.getCountryCode())
                putString("EXTRA_ZIP_CODE", request.zipcode)
                putString("EXTRA_selectedId", request.shippingServiceID)
            }

            changeMethodButton.context.startActivity(
                    SelectShippingMethodActivity.newIntent(changeMethodButton.context, bundle))
        }

        // get pertinent data
        val request = countrySelectionRequest
        // Precedence differs per field: the country comes from the stored request, then the
        // account; the zip prefers the cart's postCode; the service id prefers the view state's
        // method. For example, with a null postCode the previously stored zip code is kept.
        val setCountryCode = request.shippingCountry ?: MelvoVanAccountManager.getCountryCode()
        val setZipCode = viewState.cartModel?.postCode ?: request.zipcode
        val setServiceID = viewState.shipMethod?.serviceID ?: request.shippingServiceID

        // store the current destination selection
        updateCountrySelectionRequest(setZipCode, setCountryCode, setServiceID)
    }

    private fun setTaxAndDuty(cartModel: Cart.CartModel?, salesTaxInfo: String?) {
        // The duty row appears only when a label exists and the fee text is non-empty; a null fee
        // counts as empty through orEmpty, so the whole group is hidden. Tapping the label shows a
        // tooltip only when salesTaxInfo is non-null and otherwise does nothing.
        if (cartModel?.dutyTaxFeesLabel != null && cartModel.dutyTaxFees.orEmpty().isEmpty().not()) {
            val spanableText = getSpannableString(context, cartModel.dutyTaxFeesLabel, null) {
                salesTaxInfo?.let {
                    showTooltip(context, null, it)
                }
            }

            requireView().findViewById<AppCompatTextView>(R.id.cart_detail_duty_des).makeUnderlineAndClick(spanableText)
            requireView().findViewById<AppCompatTextView>(R.id.cart_detail_duty_price).text = cartModel.dutyTaxFees
            requireView().findViewById<Group>(R.id.cart_detail_duty_group).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.cart_detail_duty_group).visibility = View.GONE
        }
    }

    private fun setShippingPrice(shippingCost: String?) {
        requireView().findViewById<AppCompatTextView>(R.id.cart_detail_shipping_price).text = shippingCost
    }

    private fun setTax(hideTax: Boolean?, tax: String?, salesTaxInfo: String?) {
        // A null hideTax is treated as false, so the tax row shows unless the flag is explicitly
        // true. The label's click span and the price text are set either way.
        val visibility = if (hideTax == true) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.cart_detail_tax_des).visibility = visibility
        requireView().findViewById<AppCompatTextView>(R.id.cart_detail_tax_price).visibility = visibility
        val tooltipMessage = getString(R.string.tax)
        val spanableText = getSpannableString(context, tooltipMessage, null) {
            salesTaxInfo?.let {
                showTooltip(context, null, it)
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.cart_detail_tax_des).makeUnderlineAndClick(spanableText)
        requireView().findViewById<AppCompatTextView>(R.id.cart_detail_tax_price).text = tax
    }

    /**
     * Called once from initViews; the label's span opens the rewards dialog with the rewards title
     * and tooltip text taken from resources.
     */
    private fun setRewardsDescription() {
        val tooltipMessage = getString(R.string.rewards_credit)
        val spanableText = getSpannableString(context, tooltipMessage, null) {
            val title = context?.getString(R.string.rewards)
            val message = context?.getString(R.string.ids_txt_rewards_tooltip_info)
            showRewardsDialog(title, message)
        }
        requireView().findViewById<TextView>(R.id.cart_detail_rewards_des).makeUnderlineAndClick(spanableText)
    }

    private fun showRewardsDialog(title: String?, message: String?) {
        val bundle = Bundle().apply {
            putString("message", message)
            putString("messageTitle", title)
        }
        (context as? BaseActivity)?.let {
            DialogUtil.showForceDialog(it, DialogFactory.getDialogWithBundle(DialogFactory.CART_UME_REWARDS_DIALOG, bundle, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                }

                override fun onButton2(dialogFragment: DialogFragment) {

                }

                override fun onButton3(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }
            }))
        }
    }

    private fun setShippingMethod(name: String?) {
        // The separator goes on the side that faces the following text. In right-to-left layouts
        // the name is prefixed with it, otherwise it is suffixed. A null name leaves just the
        // separator and a space.
        if (Utils.isRTL(context)) {
            requireView().findViewById<AppCompatTextView>(R.id.cart_detail_shipping_method)
                    .text = "| ${name.orEmpty()}"
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.cart_detail_shipping_method)
                    .text = "${name.orEmpty()} |"
        }
    }

    private fun setRewards(rewardsDiscountsTotal: String?) {
        requireView().findViewById<TextView>(R.id.cart_detail_rewards_price).text = rewardsDiscountsTotal
    }

    private fun setSubTotal(subTotal: String?) {
        requireView().findViewById<TextView>(R.id.cart_detail_subtotal_price).text = subTotal
    }


    private fun setDiscountsAndItemsTotal(discounts: String?, itemsTotal: String?) {
        // The item-total and discounts rows are shown or hidden together, based on checkIfZero
        // applied to the discounts value. Both texts are set regardless, so they are current
        // whenever the rows become visible.
        val visibility = if (checkIfZero(discounts)) View.GONE else View.VISIBLE
        requireView().findViewById<Group>(R.id.cart_detail_item_total_group).visibility = visibility
        requireView().findViewById<Group>(R.id.cart_detail_discounts_group).visibility = visibility

        requireView().findViewById<TextView>(R.id.cart_detail_item_total_price).text = itemsTotal
        requireView().findViewById<TextView>(R.id.cart_detail_discounts_price).text = discounts

    }

    private fun showEmptyShippingSection(empty: Boolean) {
        // The filled and empty shipping groups are toggled in opposite directions, so exactly one
        // of them is visible after each call.
        requireView().findViewById<ConstraintLayout>(R.id.cart_detail_shipping_group).visibility = if (empty) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cart_detail_shipping_empty_group).visibility =
                if (empty) View.VISIBLE else View.GONE
    }

    private fun setCheckoutSection(data: Cart) {
        // The checkout button helper receives the host activity and the container as well as the
        // button. The order total is filled separately from the same cart.
        setCheckoutButton(
                data,
                activity,
                requireView().findViewById<TextView>(R.id.checkout_button),
                requireView().findViewById<ConstraintLayout>(R.id.details_checkout_button_container)
        )
        setOrderTotal(data, requireView().findViewById<TextView>(R.id.checkout_total_price))
    }

    private fun initViews() {
        requireView().findViewById<AppCompatImageView>(R.id.cart_detail_iv_close).setOnClickListener {
            dismiss()
        }

        setRewardsDescription()

        // This link does not navigate; it copies the shared shipping state with askForDestination
        // set to true. Every observer of chooseShippingData then reacts, and render here skips
        // that state.
        requireView().findViewById<AppCompatTextView>(R.id.cart_detail_tvDestination).makeUnderlineAndClick {
            cartViewModel.chooseShippingData.update {
                copy(
                        askForDestination = true
                )
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(bundle: Bundle?): CartDetailFragment {
            return CartDetailFragment().apply {
                arguments = bundle
            }
        }
    }
}
