/*
 * Shows the cart's promo code section: a field and button for applying a code, plus a panel for
 * the first coupon applied to the cart. Apply and delete requests go through the shared
 * CartViewModel, and their responses come back through observed live data as toasts, followed by a
 * cart reload. Each cart emission re-renders the panel's code, caption, item count, discount,
 * colours, remove button and eligible subtotal. When the cart has no applied coupon, the panel and
 * the subtotal row are hidden. Observers are registered only in onLifeCycleOwnerAttached, so
 * nothing renders or reacts before a lifecycle owner is attached.
 */
package com.mobile.app.business.cart.view.sections.promocode

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.models.CouponToastType
import com.melvovan.util.DialogUtil
import com.melvovan.util.StringUtil
import com.mobile.app.business.cart.base.CartBaseSectionView
import com.mobile.app.business.cart.helper.showToast
import com.mobile.app.business.cart.model.AppliedCouponResponse
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.extensions.observe
import com.mobile.app.exts.toSpannedString
import com.mobile.app.util.DebouncedOnClickListener
import org.koin.java.KoinJavaComponent

class PromoCodeView(context: Context, attributeSet: AttributeSet?) :
    CartBaseSectionView(context, attributeSet) {

    /**
     * Resolved through Koin while the view is being built, because .value is read at once; every
     * call in this view goes to this one view model instance.
     */
    private val cartViewModel: CartViewModel = KoinJavaComponent.inject(CartViewModel::class.java).value

    /**
     * The apply and delete responses and the cart model are all observed against the same owner,
     * so the handlers stop when that owner's lifecycle ends.
     */
    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        cartViewModel.apply {

            applyCouponCodeLiveData.observe(lifecycleOwner, ::onApplyCouponResponse)
            deleteCouponCodeLiveData.observe(lifecycleOwner, ::onDeleteCouponResponse)

            lifecycleOwner.observe(cartModelLiveData, ::renderAppliedCouponCode)
        }
    }

    /**
     * Only the first entry of appliedCouponsLst is shown. The text setters run before
     * formatTextStyle and the info click listener, because the underline step copies the
     * TextView's current text into a span; run earlier, it would underline stale text.
     */
    private fun renderAppliedCouponCode(cart: Cart) {
        val appliedCoupon = cart.cart?.appliedCouponsLst?.firstOrNull()
        if (appliedCoupon != null) {
            findViewById<View>(R.id.promo_code_applied_container).visibility = VISIBLE

            setCouponCode(appliedCoupon.couponCode)
            setCouponCaption(appliedCoupon.couponCode, appliedCoupon.caption)
            setCouponDescription(appliedCoupon.appliedToProductsCount)
            setCouponDiscount(appliedCoupon.amount)

            setRemoveClickListener(
                appliedCoupon.displayRemoveDiscountButton,
                appliedCoupon.couponCode
            )

            formatTextStyle(appliedCoupon.amount, appliedCoupon.eligibleMessage)

            setEligibleSubtotal(
                cart.cart?.eligibleSubTotal,
                appliedCoupon.amount
            )

            setCouponCodeInfoClickListener(appliedCoupon.couponCode, appliedCoupon.warningMessage)
        } else {
            // With no coupon, the subtotal row is hidden here as well, since setEligibleSubtotal
            // is only reached when a coupon exists.
            findViewById<View>(R.id.promo_code_applied_container).visibility = GONE
            findViewById<ConstraintLayout>(R.id.promo_code_eligible_subtotal_container).visibility =
                GONE
        }
    }

    private fun setEligibleSubtotal(
        eligibleSubTotal: String?,
        amount: String?
    ) {
        // The subtotal row appears only for an ineligible coupon, meaning its amount is exactly
        // "--"; its label opens the explanation dialog.
        if (isNotEligible(amount)) {
            findViewById<ConstraintLayout>(R.id.promo_code_eligible_subtotal_container).visibility =
                VISIBLE
            findViewById<TextView>(R.id.promo_code_eligible_subtotal_price).text =
                eligibleSubTotal

            findViewById<TextView>(R.id.promo_code_eligible_subtotal_text).setOnClickListener {
                showDialog(context.getString(R.string.ids_eligible_subtotal_descr))
            }
        } else {
            findViewById<ConstraintLayout>(R.id.promo_code_eligible_subtotal_container).visibility =
                GONE
        }
    }

    /**
     * Shows nothing unless the context is a BaseActivity. The message is passed to the dialog
     * under the "message" key. Only the third button does anything, and it dismisses the dialog.
     */
    fun showDialog(message: String) {
        val args = Bundle()
        args.putString("message", message)

        val activity = context
        if (activity is BaseActivity) {
            DialogUtil.showForceDialog(
                (activity as FragmentActivity?)!!,
                DialogFactory.getDialogWithBundle(
                    DialogFactory.ELIGIBLE_SUBTOTAL_DIALOG,
                    args,
                    object : OnDialogAction {
                        override fun onButton1(dialogFragment: DialogFragment) {}

                        override fun onButton2(dialogFragment: DialogFragment) {}

                        override fun onButton3(dialogFragment: DialogFragment) {
                            dialogFragment.dismiss()
                        }
                    })
            )
        }
    }

    /**
     * Matches only the exact string "--": null, "" or "-- " count as eligible.
     */
    private fun isNotEligible(amount: String?) = "--" == amount

    /**
     * An ineligible coupon gets grey text. Otherwise the code and caption are green and the
     * discount red, for example amount "--" gives grey and "-$5.00" gives green and red.
     */
    private fun formatTextStyle(
        amount: String?,
        eligibleMessage: String?
    ) {
        initPromoEligible(
            eligibleMessage,
            isNotEligible(amount)
        )
    }

    private fun setCouponCodeInfoClickListener(
        couponCode: String?,
        warningMessage: Cart.CartModel.WarningMessage?
    ) {
        // With a warning, the code and caption become underlined links that fetch coupon info for
        // the warning's discount type. Without one, both get an empty listener, which replaces any
        // link set by an earlier render.
        if (warningMessage != null) {
            addTextWithUnderLineAndStyle(
                findViewById<View>(R.id.promo_code_applied_container).findViewById(R.id.coupon_code),
                couponCode,
                warningMessage.discountType
            )
            addTextWithUnderLineAndStyle(
                findViewById<View>(R.id.promo_code_applied_container).findViewById(R.id.coupon_caption),
                couponCode,
                warningMessage.discountType
            )
        } else {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code).setOnClickListener {
            }
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_caption).setOnClickListener {
            }
        }
    }

    private fun addTextWithUnderLineAndStyle(
        view: TextView?,
        couponCode: String?,
        discountType: Int?
    ) {
        // Underlines whatever text the view holds right now, from index 0 to its full length.
        // setCouponCode and setCouponCaption write plain strings on every render, so the underline
        // does not carry over into later renders.
        val content = SpannableString(view?.text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        view?.text = content
        // Debounced, so quick repeated taps do not send repeated info requests.
        view?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                cartViewModel.getCouponCodeInfo(couponCode, discountType)
            }
        })
    }

    private fun initPromoEligible(
        eligibleMessage: String?,
        grayTitle: Boolean
    ) {
        if (grayTitle) {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code).setTextColor(
                ContextCompat.getColor(context, R.color.zep_grey_2)
            )
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_caption).setTextColor(
                ContextCompat.getColor(context, R.color.zep_grey_2)
            )
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_discount).setTextColor(
                ContextCompat.getColor(context, R.color.zep_grey_2)
            )
        } else {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code).setTextColor(
                ContextCompat.getColor(context, R.color.green_pdp)
            )
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_caption).setTextColor(
                ContextCompat.getColor(context, R.color.green_pdp)
            )
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_discount).setTextColor(
                ContextCompat.getColor(context, R.color.heavy_red)
            )
        }
        // Set on every render, so a null message clears text left by an earlier coupon.
        findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.eligible_message).text =
            eligibleMessage
    }

    private fun setRemoveClickListener(
        displayRemoveDiscountButton: Boolean?,
        couponCode: String?
    ) {
        // A null flag hides the button just as false does.
        if (displayRemoveDiscountButton == true) {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code_remove).visibility =
                VISIBLE

            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code_remove).paintFlags =
                8
            findViewById<View>(R.id.promo_code_applied_container)
                .findViewById<TextView>(R.id.coupon_code_remove).setOnClickListener {
                    // A null coupon code leaves the button visible but doing nothing when tapped.
                    couponCode?.let { showDeleteCouponCodeDialog(it) }
                }
        } else {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code_remove).visibility =
                GONE
        }
    }

    private fun setCouponDiscount(amount: String?) {
        findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_discount).text =
            amount
    }

    private fun setCouponDescription(couponDescription: Int?) {
        // The count is placed where "{0}" appears in the localized label, for example 3 becomes
        // "3" in that slot. A null count hides the line.
        couponDescription?.let { itemsAppliedCount ->
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_description).visibility =
                VISIBLE
            findViewById<View>(R.id.promo_code_applied_container)
                .findViewById<TextView>(R.id.coupon_description).text =
                context.getString(R.string.ids_lbl_applied_to_x_items)
                    .replace("{0}", itemsAppliedCount.toString())
        } ?: kotlin.run {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_description).visibility =
                GONE
        }
    }

    private fun setCouponCaption(couponCode: String?, caption: String?) {
        // The caption shows only when it is non-empty and differs from the code. For example, code
        // "SAVE10" with caption "SAVE10" hides it, and caption "10% off" shows it. The text is
        // converted with toSpannedString before being set.
        if (!StringUtil.isNullOrEmpty(caption) && (couponCode == null || couponCode != caption)) {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_caption).visibility =
                VISIBLE
            findViewById<View>(R.id.promo_code_applied_container)
                .findViewById<TextView>(R.id.coupon_caption).text = caption?.toSpannedString()
        } else {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_caption).visibility =
                GONE
        }
    }

    private fun setCouponCode(couponCode: String?) {
        // An empty or null code hides the view but leaves its old text in place.
        if (couponCode.isNullOrEmpty()) {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code).visibility =
                GONE
        } else {
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code).text =
                couponCode
            findViewById<View>(R.id.promo_code_applied_container).findViewById<TextView>(R.id.coupon_code).visibility =
                VISIBLE
        }
    }

    private fun onApplyCouponResponse(response: AppliedCouponResponse) {
        // For a warning or an error, errMsg is shown when present, and a null errMsg shows no
        // toast at all. Otherwise the success toast appears and deep-linked rewards and promo
        // codes are cleared from MelvoVanAccountManager.
        if (needShowCouponError(response)) {
            response.errMsg?.let { context.showToast(it) }
        } else {
            context.showToast(context.getString(R.string.coupon_applied))
            MelvoVanAccountManager.removeDeepLinkedRewardsAndPromoCodes()
        }
        // The cart is reloaded after every apply response, including failures. The new cart
        // emission then re-renders the panel through renderAppliedCouponCode.
        cartViewModel.getCart()
    }

    private fun onDeleteCouponResponse(response: AppliedCouponResponse) {
        // Success here means an empty or null errMsg. Only success reloads the cart, so after a
        // failed delete the panel keeps showing the coupon.
        if (response.errMsg.isNullOrEmpty()) {
            context.showToast(context.getString(R.string.coupon_removed))
            cartViewModel.getCart()
        } else {
            response.errMsg?.let { context.showToast(it) }
        }
    }

    private fun showDeleteCouponCodeDialog(couponCode: String) {
        // The first button cancels. The second dismisses the dialog, then asks the view model to
        // delete the code. The third does nothing.
        val onDialogAction: OnDialogAction = object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                cartViewModel.deleteCouponCode(couponCode)
            }

            override fun onButton3(dialogFragment: DialogFragment) {}
        }
        val dialog =
            DialogFactory.getDialog(DialogFactory.DELETE_COUPON_DIALOG, onDialogAction)
        val activity = context
        // If the context is not a FragmentActivity, the dialog is built but never shown, so the
        // delete cannot be confirmed.
        if (activity is FragmentActivity) {
            DialogUtil.showForceDialog(activity, dialog)
        }
    }

    /**
     * Returns true when toastType equals either the Warning type or the Error type. A null type or
     * any other value returns false, which onApplyCouponResponse treats as success.
     */
    private fun needShowCouponError(appliedCoupons: AppliedCouponResponse): Boolean {
        val toastType = appliedCoupons.toastType
        val couponWarnType = CouponToastType.Warning.type
        if (toastType == null || toastType != couponWarnType) {
            val couponErrType = CouponToastType.Error.type
            if (toastType == null || toastType != couponErrType) {
                return false
            }
            return true
        }
        return true
    }

    override fun initView() {
        // The parent's setup runs first, then the apply button listener is attached.
        super.initView()
        setClickListeners()
    }

    private fun setClickListeners() {
        findViewById<TextView>(R.id.promo_code_apply).setOnClickListener {
            // Only an empty field is rejected, so input made only of spaces is still sent. The
            // field is cleared right after the request goes out, before any response arrives.
            if (findViewById<EditText>(R.id.promo_code_input).text.toString().isNotEmpty()) {
                cartViewModel.applyCouponCode(
                    findViewById<EditText>(R.id.promo_code_input).text.toString()
                )
                findViewById<EditText>(R.id.promo_code_input).setText("")
            } else {
                context.showToast(context.getString(R.string.ids_lbl_enter_coupon_code))
            }
        }
    }
}
