/*
 * Shows the user's saved shipping or billing addresses in a list and returns the chosen one to the
 * hosting activity. Start-up arguments pick the billing or shipping mode and the preselected
 * address. Each load, delete or set-as-default request goes through the injected
 * ShippingAddressViewModel, and the observers registered here refresh the adapter, show toasts or
 * trigger another load. Adding or editing an address opens AddressFormActivity, and its result is
 * handled in onActivityResult. Continuing either finishes with the selected address or, for
 * shipping addresses in countries without native checkout, offers a dialog that sends the user to
 * the cart instead.
 */
package com.mobile.app.business.shippingaddress.view.addressbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindString
import butterknife.OnClick

import com.melvovan.R
import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.melvovan.classes.OnDialogAction
import com.melvovan.customview.RecyclerViewWithEmptyView
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.melvovan.util.getCartDestination
import com.melvovan.util.isNativeCheckout
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingaddress.model.AddressBook
import com.mobile.app.business.shippingaddress.view.AddressFormActivity
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel

import kotlinx.android.synthetic.main.fragment_address_book.view.*

import org.koin.java.KoinJavaComponent

class AddressBookFragment : BaseFragment(), AddressBookAdapter.AddressListCallback {


    /**
     * Comes from the arguments and is overwritten by the address form's result; it is handed to
     * the adapter on every successful load, so it marks the highlighted row.
     */
    private var selectedShippingAddressId: String? = null

    // determine if current page is used for showing billing address
    private var isBillingAddressPage = false
    /**
     * When true, onContinueClick never shows the proceed-to-cart dialog; the flag is also
     * forwarded to AddressFormActivity.
     */
    private var isFromMePage = false
    private val REQUEST_ADDRESS_FORM = 1


    /**
     * Stays null if the context was missing in onViewCreated; every later use goes through ?. and
     * then does nothing.
     */
    private var addressBookAdapter: AddressBookAdapter? = null

    @BindString(R.string.address_deleted)
    lateinit var stringAddressDeleted: String

    @BindString(R.string.network_error_server_unavailable)
    lateinit var stringErrorServerUnavailable: String

    @BindString(R.string.address_updated)
    lateinit var stringAddressUpdated: String

    /**
     * Not bound by ButterKnife; onViewCreated fills it with the shipping or billing label
     * depending on isBillingAddressPage.
     */
    lateinit var stringAddNewShippingAddress: String


    /**
     * The Koin Lazy resolves the view model on the first .value access.
     */
    private val shippingAddressViewModel: Lazy<ShippingAddressViewModel> = KoinJavaComponent.inject(ShippingAddressViewModel::class.java)

    /**
     * A true result shows a confirmation toast and reloads the list so the new default shows;
     * false or null shows the server-unavailable message.
     */
    private val patchPreferenceResponseObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(isSuccess: Boolean?) {
            if (isSuccess != null && isSuccess) {
                Utils.showToastMessage(context, getString(R.string.set_as_default_address))
                getAddressBook(isBillingAddressPage)
            } else {
                baseActivity?.showToastMessage(stringErrorServerUnavailable)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_address_book, container, false)
        bindView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments leave shipping mode, isFromMePage false and no preselected address.
        arguments?.run {
            isBillingAddressPage = getBoolean("IS_BILLING_ADDRESS_PAGE", false)
            isFromMePage = getBoolean("IS_FROM_ME_PAGE", false)
            selectedShippingAddressId = getString("EXTRA_SHIPPING_ADDRESS_ID")
        }

        context?.let { context ->
            // setup recyclerview
            requireView().addressbook_recylerview.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The adapter is created only when a context is available, so addressBookAdapter
                // can stay null.
                addressBookAdapter = AddressBookAdapter(context, null, null, this@AddressBookFragment, isBillingAddressPage).apply {
                    adapter = this
                }
            }
        }

        requireView().addressbook_recylerview.setEmptyView(requireView().addressbook_emptyview)
        // The continue container is hidden while the list is empty, so there is nothing to
        // confirm.
        requireView().addressbook_recylerview.setEmptyViewCallBack(object : RecyclerViewWithEmptyView.EmptyViewCallBack {
            override fun onCheckingIfEmptyResult(isEmpty: Boolean) {
                if (isEmpty) {
                    requireView().addressbook_container_continue.visibility = View.GONE

                } else {
                    requireView().addressbook_container_continue.visibility = View.VISIBLE
                }
            }
        })

        stringAddNewShippingAddress = if (!isBillingAddressPage) {
            getString(R.string.add_new_shipping_address)
        } else {
            getString(R.string.add_new_billing_address)
        }

        requireView().addressbook_emptyview_addnewaddress.let {
            it.findViewById<Button>(R.id.headerview_button).run {
                // The label is prefixed with "+ ", e.g. "+ " followed by the billing label on a
                // billing page.
                text = "+ $stringAddNewShippingAddress"
                setOnClickListener {
                    onAddNewAddress()
                }
            }
        }

        // The observers are registered before the first load is requested.
        observeViewModel()

        getAddressBook(isBillingAddressPage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_ADDRESS_FORM -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // ADDRESS_ID is read whenever data is present, so a result without it
                        // clears the previous selection.
                        data?.run {
                            selectedShippingAddressId = getStringExtra("ADDRESS_ID")
                            val setAsDefaultAddress = getBooleanExtra("SET_AS_DEFAULT", false)
                            // Example: the form returns ADDRESS_ID "a1" with SET_AS_DEFAULT true
                            // on a shipping page; the default is patched and the method returns
                            // without reloading, since patchPreferenceResponseObserver reloads
                            // after a successful patch.
                            if (selectedShippingAddressId != null && setAsDefaultAddress && !isBillingAddressPage) {
                                onAddressSetAsDefault(selectedShippingAddressId as String)
                                return
                            }
                        }
                        getAddressBook(isBillingAddressPage)
                    }
                    // result code 8: reload the address book
                    8 -> {
                        getAddressBook(isBillingAddressPage)
                    }
                }
            }
        }
    }

    private fun getAddressBook(isBillingAddress: Boolean) {
        // The list is marked as past its initial load before the view model request is made.
        requireView().addressbook_recylerview.setIsInitialLoad(false)
        shippingAddressViewModel.value.getAddressBook(isBillingAddress)
    }


    /**
     * Both BaseObserver instances need the activity as their Context, so they are registered only
     * when the fragment is attached; all observers follow this fragment's lifecycle.
     */
    private fun observeViewModel() {
        activity?.let { activity ->
            shippingAddressViewModel.value.getShippingAddressBookResult.observe(this, object : BaseObserver<AddressBook, String>(activity as Context) {
                override fun onSuccess(data: AddressBook?) {
                    data?.run {
                        addressBookAdapter?.apply {
                            // The selected id is set before the list so the new rows are built
                            // with it.
                            setSelectedAddressId(selectedShippingAddressId)
                            setListAndDefaultAddressId(addressList, data.defaultAddressId)
                        }
                    }
                }
            })
        }

        activity?.let { activity ->
            shippingAddressViewModel.value.deleteAddressResult.observe(this, object : BaseObserver<Void, Void>(activity as Context) {
                override fun onSuccess(data: Void?) {
                    Utils.showToastMessage(context, stringAddressDeleted)
                    getAddressBook(isBillingAddressPage)
                }
            })
        }

        shippingAddressViewModel.value.patchPreferenceResult.observe(this, patchPreferenceResponseObserver)

    }

    /**
     * The click is ignored once the fragment is detached.
     */
    @OnClick(R.id.addressbook_button_continue)
    fun onContinueClick() {
        if (isAdded && context != null) {
            // make sure a selection is made before going into next page
            if (addressBookAdapter?.selectedId == null) {
                Utils.showToastMessage(context, if (isBillingAddressPage)
                    getString(R.string.please_select_a_billing_address) else
                    getString(R.string.please_select_a_shipping_address))
                AnalyticsUtil.getInstance().logNewRelicEvent(
                        AnalyticsEvent.Builder()
                                .asType(AnalyticsEvent.EventType.ADDRESS_BOOK_SELECT_ID_NULL)
                                .build())
            } else {
                // The country code comes from the selected address in the adapter list; if no item
                // matches, it is null and the dialog branch is skipped.
                val address = addressBookAdapter?.getDataList()?.find { it?.addressId == addressBookAdapter?.selectedId }
                val countryCode = address?.countryCode
                // Example: a shipping page, not opened from the me page, with an address whose
                // country code fails isNativeCheckout, shows the dialog; a billing page, or a
                // native-checkout country, finishes straight away with the selected id.
                if (!isBillingAddressPage && !isFromMePage && countryCode != null && !isNativeCheckout(countryCode) && activity != null) {
                    showProceedDialog(address?.countryName, countryCode)
                } else {
                    exitActivityWithAddressIdAndAddress(addressBookAdapter?.selectedId)
                }
            }
        }
    }

    /**
     * The dialog receives the country name, while the cart intent below carries the country code
     * under the same key.
     */
    private fun showProceedDialog(countryName: String?, countryCode: String) {
        val bundle = Bundle()
        bundle.putString("currentCountryName", countryName)
        DialogFactory.getDialogWithBundle(DialogFactory.PROCEED_TO_CART_DIALOG, bundle, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            // The second button opens the cart destination in the legacy flow and finishes this
            // activity without setting a result.
            override fun onButton2(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()

                val intent = Intent(context, getCartDestination())
                intent.putExtra("LEGACY_FLOW", true)
                intent.putExtra("currentCountryName", countryCode)
                startActivity(intent)
                finishActivity()
            }

            override fun onButton3(dialogFragment: DialogFragment) {
                // not used
            }
        }
        ).show(childFragmentManager, null)
    }

    /**
     * No address is passed, so the form opens empty; its result comes back under
     * REQUEST_ADDRESS_FORM.
     */
    override fun onAddNewAddress() {
        if (isAdded && context != null) {
            val intent = Intent(context, AddressFormActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("IS_BILLING_ADDRESS_PAGE", isBillingAddressPage)
            bundle.putBoolean("IS_FROM_ME_PAGE", isFromMePage)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_ADDRESS_FORM)

            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
        }
    }

    override fun onAddressEdit(addressId: String, position: Int) {
        if (!isAdded) return
        val intent = Intent(context, AddressFormActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("IS_BILLING_ADDRESS_PAGE", isBillingAddressPage)
        bundle.putBoolean("IS_FROM_ME_PAGE", isFromMePage)
        // The adapter position is one more than the index in its data list, e.g. position 1 reads
        // item 0; the whole address object is sent under the ADDRESS_ID key.
        val adddressDO = addressBookAdapter?.getDataList()?.get(position - 1)
        bundle.putParcelable("ADDRESS_ID", adddressDO)

        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_ADDRESS_FORM)

        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    /**
     * Billing pages never patch a default. For shipping pages the address id fills the fourth
     * constructor slot and every other field is null; the outcome arrives in
     * patchPreferenceResponseObserver.
     */
    override fun onAddressSetAsDefault(addressId: String) {
        if (!isBillingAddressPage) {
            val customerPreferences = SecureCheckoutApiInterfaceV3.CustomerPreferences(null, null, null, addressId, null, null, null, null)
            shippingAddressViewModel.value.patchCustomerPreferences(customerPreferences)
        }
    }

    /**
     * Nothing is deleted unless the second button is pressed; the loading bar and gray overlay
     * appear before the request, and a successful deletion shows a toast and reloads through the
     * deleteAddressResult observer.
     */
    override fun onAddressDelete(addressId: String) {
        DialogFactory.getDialog(if (isBillingAddressPage) DialogFactory.REMOVE_BILLING_ADDRESS_CONFIRMATION_DIALOG else DialogFactory.REMOVE_SHIPPING_ADDRESS_CONFIRMATION_DIALOG,
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        showLoadingBar()
                        showGrayOverlayDialog()

                        shippingAddressViewModel.value.deleteAddress(addressId)
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {
                    }

                }).show(childFragmentManager, null)
    }


    /**
     * The address object is added only when an item in the adapter list has the given id; the id
     * itself is always put on the result intent, even when null.
     */
    fun exitActivityWithAddressIdAndAddress(addressId: String?) {
        val data = Intent()
        data.putExtra("EXTRA_SHIPPING_ADDRESS_ID", addressId)

        addressBookAdapter?.getDataList()?.find { it?.addressId == addressId }?.let {
            data.putExtra("EXTRA_SHIPPING_ADDRESS", it)
        }
        activity?.setResult(Activity.RESULT_OK, data)
        finishActivity()
    }

    /**
     * Going back still reports RESULT_OK, but with no address data attached.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        activity?.setResult(Activity.RESULT_OK)
        finishActivity()
    }

    companion object {
        /**
         * The arguments are stored unchanged and read in onViewCreated; null arguments give
         * shipping mode.
         */
        fun newInstance(args: Bundle?): AddressBookFragment {
            val fragment = AddressBookFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
