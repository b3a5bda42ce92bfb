/*
 * Lists the shipping methods for an address, or for a country and zip code, and returns the chosen
 * method to the hosting activity. onViewCreated reads the arguments, builds the adapter, registers
 * the observers, then asks the view models for methods and currencies; their results reach the
 * adapter through those observers. The adapter calls back here for zip changes, expanding a row,
 * tips and address fixes. An address picked in the address book or saved in the form replaces
 * shippingAddressId and reloads the list.
 */
package com.mobile.app.business.shippingmethod.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.Utils
import com.mobile.app.business.cart.helper.showTooltip
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.view.AddressFormActivity
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import com.mobile.app.business.shippingmethod.model.CurrencyModel
import com.mobile.app.business.shippingmethod.model.ShippingMethodError
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.business.shippingmethod.viewmodel.ShippingMethodViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The shipping methods of one address (EXTRA_SHIPPING_ADDRESS_ID), or of a country and zip code
 * (EXTRA_COUNTRY_CODE, EXTRA_ZIP_CODE). Continue returns the picked method to the caller with
 * RESULT_OK: EXTRA_SHIPPING_SERVICE_ID, EXTRA_SHIPPING_METHOD and EXTRA_SHIPPING_ADDRESS_ID, which
 * changes when the user picks or edits the address from a method's warning.
 */
class MethodListFragment : BaseFragment(), MethodListAdapter.ShippingMethodListCallback {

    /**
     * Both come from Koin's viewModel delegate, so each is created on first access and kept in
     * this fragment's ViewModelStore across configuration changes.
     */
    private val shippingMethodViewModel: ShippingMethodViewModel by viewModel()
    private val shippingAddressViewModel: ShippingAddressViewModel by viewModel()
    /**
     * Null until onViewCreated; every use goes through ?., so calls made before then do nothing.
     */
    private var methodListAdapter: MethodListAdapter? = null
    /**
     * Starts from the arguments and is replaced by onActivityResult; loadMethods, gotoAddressBook
     * and the result intent all read the current value.
     */
    private var shippingAddressId: String? = null
    private var countryCode: String? = null
    private var zipCode: String? = null

    companion object {
        /**
         * Request codes that onActivityResult uses to tell which screen returned.
         */
        private const val REQUEST_ADDRESS_BOOK = 2
        private const val REQUEST_ADDRESS_FORM = 9

        fun newInstance(bundle: Bundle): MethodListFragment {
            val fragment = MethodListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The result of super is dropped; the layout is inflated here and ButterKnife binds this
     * fragment's annotated members to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_shipping_methods_list, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shippingAddressId = arguments?.getString("EXTRA_SHIPPING_ADDRESS_ID")
        countryCode = arguments?.getString("EXTRA_COUNTRY_CODE")
        zipCode = arguments?.getString("EXTRA_ZIP_CODE")
        // Created with no list; the list arrives later through getMethodsResult.
        methodListAdapter = MethodListAdapter(requireContext(), null, this, zipCode, countryCode)
        view.findViewById<RecyclerView>(R.id.shipping_method_recylerview).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = methodListAdapter
        }
        // Observers are tied to viewLifecycleOwner, so they stop with the view, and a recreated
        // view registers fresh ones instead of stacking duplicates.
        observeViewModel()
        loadMethods()
        shippingMethodViewModel.getCurrencies()
    }

    private fun observeViewModel() {
        val ctx = requireContext()
        shippingMethodViewModel.getMethodsResult.observe(viewLifecycleOwner,
            object : BaseObserver<List<ShippingMethodModel>, ShippingMethodError>(ctx) {
                override fun onSuccess(data: List<ShippingMethodModel>?) {
                    // setList receives null when success is reported without data.
                    methodListAdapter?.setList(data)
                }
            })
        shippingMethodViewModel.currenciesResult.observe(viewLifecycleOwner,
            object : BaseObserver<List<CurrencyModel>, Void>(ctx) {
                override fun onSuccess(data: List<CurrencyModel>?) {
                    // The stored currency code selects one entry; when none matches, setCurrency
                    // is never called.
                    val currencyCode = preferenceManager.getStringValue("currency")
                    data?.firstOrNull { it.currencyCode == currencyCode }?.let { methodListAdapter?.setCurrency(it) }
                }
            })
        shippingAddressViewModel.getSingleAddressResult.observe(viewLifecycleOwner,
            object : BaseObserver<Address, String>(ctx) {
                // Reached after gotoAddressForm has fetched the address; the Address object itself
                // goes under ADDRESS_ID, the form is asked to validate, and its answer comes back
                // with REQUEST_ADDRESS_FORM.
                override fun onSuccess(data: Address?) {
                    val intent = Intent(context, AddressFormActivity::class.java)
                    intent.putExtra("ADDRESS_ID", data)
                    intent.putExtra("IS_VALIDATE_FORM", true)
                    startActivityForResult(intent, REQUEST_ADDRESS_FORM)
                }
            })
    }

    /**
     * An address id takes priority over country and zip code; without one, both are passed on even
     * if they are null.
     */
    private fun loadMethods() {
        val addressId = shippingAddressId
        if (addressId != null) {
            shippingMethodViewModel.getShippingMethodListByAddressId(addressId)
        } else {
            shippingMethodViewModel.getShippingMethodListByCountryCode(countryCode, zipCode)
        }
    }

    fun onContinueClick() {
        // The selected id is matched against each method's serviceId; no selection, no list, or an
        // id not in the list gives null.
        val method = methodListAdapter?.getDataList()?.firstOrNull { it.serviceId == methodListAdapter?.selectedId }
        if (method == null) {
            Utils.showToastMessage(context, getString(R.string.please_select_a_shipping_method_to_deliver_your_products))
            return
        }
        val intent = Intent()
        intent.putExtra("EXTRA_SHIPPING_SERVICE_ID", method.serviceId)
        intent.putExtra("EXTRA_SHIPPING_METHOD", method)
        // Null when the screen was opened by country and zip code and no address has been picked
        // since.
        intent.putExtra("EXTRA_SHIPPING_ADDRESS_ID", shippingAddressId)
        activity?.setResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    override fun onChangeZipCode() {
        (activity as? ShippingMethodActivity)?.let {
            it.openFragment(it.methodChosenFragment, MethodSettingFragment::class.java.simpleName)
        }
    }

    override fun onViewLessOrMore(position: Int) {
        // Redraws only that row.
        methodListAdapter?.notifyItemChanged(position)
    }

    override fun gotoAddressBook() {
        val bundle = Bundle()
        bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", shippingAddressId)
        startActivityForResult(AddressBookActivity.newIntent(requireContext(), bundle), REQUEST_ADDRESS_BOOK)
    }

    override fun gotoAddressForm() {
        // With no address id nothing is fetched and no form opens; otherwise the
        // getSingleAddressResult observer opens the form once the address arrives.
        shippingAddressId?.let { shippingAddressViewModel.getAddressById(it) }
    }

    override fun onTipClick(method: ShippingMethodModel) {
        showTooltip(context, method.serviceDisplayName, method.specialNote)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result leaves the current address and the list unchanged.
        if (resultCode != Activity.RESULT_OK) return
        // The two screens return the id under different keys. Example: the book returns A2, so
        // shippingAddressId becomes A2, the list reloads by address, and Continue later reports
        // A2.
        val addressId = when (requestCode) {
            REQUEST_ADDRESS_BOOK -> data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
            REQUEST_ADDRESS_FORM -> data?.getStringExtra("ADDRESS_ID")
            else -> null
        }
        if (addressId != null) {
            shippingAddressId = addressId
            loadMethods()
        }
    }
}
