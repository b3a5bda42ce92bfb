/*
 * Shows the shipping methods available for a country and zip code, and hands the one the user
 * picks back to the hosting activity as its result. On view creation it reads its arguments, asks
 * the activity-scoped CartViewModel to load methods, and builds the list adapter with any
 * previously chosen id pre-selected. Saving checks that a method is selected and the network is
 * up, records the choice and passes it to the view model. When changeShippingData emits a complete
 * value, the fragment finishes the activity with the selected id.
 */
package com.mobile.app.business.cart.shippingmethod.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.databinding.FragmentCartShippingMethodsListBinding
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.NetworkUtil
import com.melvovan.util.Utils
import com.mobile.app.business.cart.shippingmethod.CartShippingMethodListAdapter
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.updateCountrySelectionRequest
import com.mobile.app.extensions.observe
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CartMethodListFragment() : BaseFragment() {

    lateinit var binding: FragmentCartShippingMethodsListBinding
    /**
     * Scoped to the hosting activity, so this fragment shares one CartViewModel instance with
     * other fragments of that activity.
     */
    internal val cartViewModel: CartViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    companion object {

        const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"
        const val EXTRA_ZIP_CODE = "EXTRA_ZIP_CODE"
        const val EXTRA_SHIPPING_SERVICE_ID = "EXTRA_SHIPPING_SERVICE_ID"
        const val EXTRA_SELECTED_ID = "EXTRA_selectedId"
        const val EXTRA_FROM_TEST = "fromTest"

        // Attaches the bundle as arguments, so onViewCreated can read the EXTRA_ keys and they
        // survive fragment recreation.
        fun newInstance(bundle: Bundle): CartMethodListFragment {
            val instance = CartMethodListFragment()
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentCartShippingMethodsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        hideInput()
        val arguments = arguments
        var countryCode: String? = null
        var zipCode: String? = null
        var selectedId: String? = null

        if (arguments != null) {
            countryCode = arguments.getString(EXTRA_COUNTRY_CODE)
            zipCode = arguments.getString(EXTRA_ZIP_CODE)
            // A missing selected id stays null, which leaves the adapter with no restored
            // selection.
            selectedId = arguments.getString(EXTRA_SELECTED_ID, null)
            arguments.getBoolean(EXTRA_FROM_TEST, false)
        }
        // Either value may be null when no arguments were supplied, and both are passed on
        // unchanged.
        cartViewModel.getShippingMethods(countryCode, zipCode)

        context?.run {
            binding.rvItems.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // Built only while a context is attached; otherwise the adapter stays null and every
            // later safe call on it does nothing.
            shippingCartMethodListAdapter = CartShippingMethodListAdapter(this, null)
            if (selectedId != null) {
                shippingCartMethodListAdapter?.restoreSelectedId(selectedId)
            }
            binding.rvItems.adapter = shippingCartMethodListAdapter

        }

        // Registered after the adapter is built, so the first list emission has an adapter to
        // fill.
        observeViewModel()

        binding.btnSaveShipmentMethod.setOnClickListener {
            saveShipmentMethod()
        }

    }

    private var shippingCartMethodListAdapter: CartShippingMethodListAdapter? = null

    private fun observeViewModel() {
        if (activity == null) {
            return
        } else {
            (context as? LifecycleOwner)?.let { owner ->
                owner.observe(cartViewModel.changeShippingData) { t ->
                    if (t.isComplete) {
                        // A complete emission ends the screen and returns whatever id the adapter
                        // has selected at that moment.
                        exitActivityWithMethodId(shippingCartMethodListAdapter?.selectedId)
                    } else {
                        // Otherwise the list is replaced, but only when every level of the nested
                        // data is non-null.
                        t.data?.smList?.shipMethodList?.let { shipMethodList ->
                            shippingCartMethodListAdapter?.setList(
                                shipMethodList
                            )
                        }
                    }

                }
            }

        }
    }

    fun saveShipmentMethod() {
        // Ignores clicks once the fragment is detached, because getString and resources below need
        // an attached context.
        if (!isAdded || context == null) {
            return
        }
        if (shippingCartMethodListAdapter?.selectedId == null) {
            context?.let {
                Utils.showToastMessage(
                    it,
                    getString(R.string.please_select_a_shipping_method_to_deliver_your_products)
                )
            }
            return
        }

        if (!NetworkUtil.isNetworkAvailable(context)) {
            Utils.showToastMessage(
                context,
                resources.getString(R.string.network_error_check_connection)
            )
            return
        }

        // Keeps the stored zip code and country, either of which may be null, and adds the chosen
        // method id.
        val selectedShippingCountry = countrySelectionRequest
        updateCountrySelectionRequest(
            selectedShippingCountry?.zipcode,
            selectedShippingCountry?.shippingCountry,
            shippingCartMethodListAdapter?.selectedId
        )

        // The id reaches the view model only if it parses as an integer: "12" becomes 12, while
        // "abc" gives null and nothing is sent, although the country selection above has already
        // been updated.
        shippingCartMethodListAdapter?.selectedId?.toIntOrNull()
            ?.let { cartViewModel.setShippingMethod(it) }


    }

    /**
     * Private method to hide the keyboard
     */
    private fun hideInput() {
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity != null) {
            // peekDecorView returns null before the window's decor view exists, and in that case
            // the keyboard is left alone.
            var view: View? = activity?.window?.peekDecorView()
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    private fun exitActivityWithMethodId(serviceId: String?) {

        val returnIntent = Intent()
        // The caller reads the chosen id back under EXTRA_SHIPPING_SERVICE_ID, and the id may be
        // null.
        returnIntent.putExtra(EXTRA_SHIPPING_SERVICE_ID, serviceId)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        finishActivity()

    }
}
