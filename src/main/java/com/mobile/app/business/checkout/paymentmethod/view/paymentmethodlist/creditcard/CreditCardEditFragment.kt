/*
 * A screen for editing a saved credit card: it shows the card's billing address, lets the user
 * pick a new one from the address book, and sends either an update or a confirmed delete. The card
 * comes in as a parcelable argument set by newInstance. onViewCreated reads the card, wires the
 * click listeners and observers, and then asks for the card's current billing address by id. Every
 * address lookup reaches updateAddress through getSingleAddressResult, whether it is the first one
 * or one made after the address book returns, while newBillingAddressId records which address the
 * next update will send. When a delete or update succeeds, the screen sets RESULT_OK and finishes
 * the activity.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.creditcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardError
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.viewmodel.PaymentMethodListViewModel
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class CreditCardEditFragment : BaseFragment() {

    /**
     * Scoped to this fragment by Koin's viewModel delegate; it serves both the first
     * billing-address lookup and the lookups made after the address book returns.
     */
    private val shippingAddressViewModel: ShippingAddressViewModel by viewModel()

    /**
     * Resolved from Koin's global context on the first .value access, which happens when
     * setupObserver registers the delete and update observers.
     */
    private val paymentViewModel: Lazy<PaymentMethodListViewModel> =
        KoinJavaComponent.inject(PaymentMethodListViewModel::class.java)

    /**
     * Null when newInstance got no card, or when the argument is not a CreditCardsItem; in both
     * cases the delete and update buttons do nothing.
     */
    var creditCardItem : CreditCardsItem? = null
    /**
     * The billing address id sent on update; it starts as the card's own billingAddressId and is
     * replaced by any address picked in the address book.
     */
    var newBillingAddressId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_credit_card_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // Checks for a value before assigning, and the safe cast leaves creditCardItem null if
            // the stored parcelable is of another type.
            if (getParcelable<CreditCardsItem>("EXTRA_CREDIT_CARD_ITEM") != null) {
                creditCardItem = getParcelable<Parcelable>("EXTRA_CREDIT_CARD_ITEM") as? CreditCardsItem
            }
        }

        setClickListener()
        setupObserver()

        // Seeding newBillingAddressId means an update made without visiting the address book keeps
        // the card's current billing address.
        creditCardItem?.apply {
            newBillingAddressId = billingAddressId
            billingAddressId?.let { addressId -> shippingAddressViewModel.getAddressById(addressId) }
        }
    }

    private fun setClickListener(){
        // Opens the address book in billing mode; the chosen address comes back through
        // onActivityResult under REQUEST_ADDRESS_BOOK.
        requireView().findViewById<ConstraintLayout>(R.id.billing_address_edit_container).setOnClickListener{
            val intent = Intent(context, AddressBookActivity::class.java)
            intent.putExtra("IS_BILLING_ADDRESS_PAGE", true)
            startActivityForResult(intent, CreditCardEditFragment.REQUEST_ADDRESS_BOOK)
            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }

        requireView().findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener{
            onNavigationClick()
        }

        requireView().findViewById<Button>(R.id.delete).setOnClickListener{
            // Delete and update both need a non-null card id; without one the click is ignored.
            creditCardItem?.creditCardId?.let { creditCardId -> deleteOnClick(creditCardId) }
        }

        requireView().findViewById<Button>(R.id.update).setOnClickListener{
            creditCardItem?.creditCardId?.let { creditCardId -> updateOnClick(creditCardId) }
        }

    }

    /**
     * Back runs the base handling and then finishes with RESULT_OK, the same way the cancel icon
     * does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onNavigationClick()
    }

    private fun setupObserver() {
        activity?.apply {
            // Only onSuccess is overridden here; a null address leaves the panels as they are.
            shippingAddressViewModel.getSingleAddressResult.observe(this@CreditCardEditFragment, object : BaseObserver<Address?, String?>(this) {
                override fun onSuccess(data: Address?) {
                    data?.apply {
                        updateAddress(this)
                    }
                }
            })
        }

        activity?.let {
            paymentViewModel.value.deleteCreditCardResult.observe(this, object : BaseObserver<Void?, Void?>(it) {
                override fun onSuccess(data: Void?) {
                    Utils.showToastMessage(context,  getString(R.string.cc_deleted_success))
                    activity?.setResult(Activity.RESULT_OK)
                    finishActivity()
                }
            })
        }

        activity?.let {
            paymentViewModel.value.updateCreditCardResult.observe(this, object : BaseObserver<Void?, CreditCardError>(it) {
                override fun onSuccess(data: Void?) {
                    Utils.showToastMessage(context,  getString(R.string.cc_updated_success))
                    activity?.setResult(Activity.RESULT_OK)
                    finishActivity()
                }
                // After the base error handling, the toast shows the error's billingAddressId
                // field, and the screen stays open so the user can try again.
                override fun onGetErrorMessage(msg: CreditCardError) {
                    super.onGetErrorMessage(msg)
                    Utils.showToastMessage(context,  msg.billingAddressId.toString())
                }
            })
        }
    }

    /**
     * Hides the empty panel and shows the filled one; for example, city "Austin", regionName "TX"
     * and postalCode "78701" produce the line "Austin, TX 78701".
     */
    private fun updateAddress(data : Address?){
        requireView().findViewById<ConstraintLayout>(R.id.billing_address_empty_panel).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.billing_address_filled_panel).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.billing_address_name).text = data?.fullName
        requireView().findViewById<TextView>(R.id.billing_address_phoneNumber).text = data?.phoneNumber
        requireView().findViewById<TextView>(R.id.billing_address_addressline1).text = data?.addressLine1
        // A blank second address line hides its row instead of leaving an empty gap.
        if (data?.addressLine2.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.billing_address_addressline2).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.billing_address_addressline2).text = data?.addressLine2
            requireView().findViewById<TextView>(R.id.billing_address_addressline2).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.billing_address_citystatezip).text = "${data?.city}, ${data?.regionName} ${data?.postalCode}"
        requireView().findViewById<TextView>(R.id.billing_address_country).text = data?.countryName.toString()
    }

    /**
     * Reports RESULT_OK whether or not the card was changed, then closes the activity.
     */
    fun onNavigationClick(){
        activity?.setResult(Activity.RESULT_OK)
        finishActivity()
    }

    /**
     * Button1 only dismisses the dialog, and button3 does nothing; button2 confirms, shows the
     * loading bar and gray overlay, and asks for the delete, whose success arrives through the
     * deleteCreditCardResult observer.
     */
    fun deleteOnClick(creditCardId : String){
        val dialog = DialogFactory.getDialog(
            DialogFactory.REMOVE_CREDIT_CARD_CONFIRMATION_DIALOG,
            object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                    showLoadingBar()
                    showGrayOverlayDialog()
                    paymentViewModel.value.deleteCreditCard(creditCardId)
                }

                override fun onButton3(dialogFragment: DialogFragment) {

                }
            }
        )
        dialog.show(childFragmentManager, null)
    }

    /**
     * Called only by the update button with creditCardItem's own id, so the id in the call matches
     * the id copied into the body; success or error comes back through updateCreditCardResult.
     */
    fun updateOnClick(creditCardId : String){
        creditCardItem?.apply {
            // Same card with the currently selected billing address
            val creditCardBody = CreditCardsItem(
                this.expirationYear,
                this.tokenID,
                this.cardHolderName,
                this.displayName,
                this.nickName,
                this.cardType,
                this.creditCardId,
                this.creditCardAliasId,
                this.expirationMonth,
                this.tokenEngine,
                this.cardBin,
                newBillingAddressId,
                this.isExpired,
                this.cardDigits,
                this.currencyCode
            )
            paymentViewModel.value.updateCreditCard(creditCardId, creditCardBody)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on address-book results with RESULT_OK and a non-null id; cancelling the
        // address book leaves the billing address unchanged.
        if (requestCode == CreditCardEditFragment.REQUEST_ADDRESS_BOOK) {
            if (resultCode == Activity.RESULT_OK) {
                val addressId = data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")

                if (addressId != null) {
                    // The lookup refreshes the displayed panel through the observer, and storing
                    // the id makes the next update send this address.
                    shippingAddressViewModel.getAddressById(addressId)
                    newBillingAddressId = addressId
                }
            }
        }
    }

    companion object {
        const val REQUEST_ADDRESS_BOOK = 1

        /**
         * A null card produces a fragment with no arguments, so creditCardItem stays null and the
         * delete and update buttons do nothing.
         */
        fun newInstance(creditCardsItem: CreditCardsItem?): CreditCardEditFragment {
            val creditCardEditFragment = CreditCardEditFragment()
            creditCardsItem?.let {
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_CREDIT_CARD_ITEM", it)
                creditCardEditFragment.arguments = bundle
            }
            return creditCardEditFragment
        }
    }
}
