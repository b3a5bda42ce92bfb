/*
 * Shows a bottom sheet where the user picks a shipping country and zip code, then asks the shared
 * CartViewModel for shipping methods. The sheet switches between a form panel and a searchable
 * country list. The country list comes from cartViewModel.allCountryList and is filtered off the
 * main thread as the user types. A selection is stored in selectedCountryName and
 * selectedCountryModel, and it decides whether the zip field is shown. Submitting calls
 * getShippingMethods. The changeShippingData observer then either applies the returned service ID
 * through setShippingMethod or shows a toast, and it dismisses the sheet once the state reports
 * completion.
 */
package com.mobile.app.business.cart.view.sections.destination

import android.app.Application
import android.app.Dialog
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.PreferenceManager
import com.melvovan.databinding.BottomChangeDestinationBinding
import com.melvovan.models.CountryModel
import com.melvovan.util.NetworkUtil
import com.melvovan.util.Utils
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.updateCountrySelectionRequest
import com.mobile.app.extensions.observe
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

class ChangeDestinationFragment : BottomSheetDialogFragment() {

    private lateinit var binding: BottomChangeDestinationBinding
    internal val cartViewModel by sharedViewModel<CartViewModel>()
    private lateinit var selectCountryAdapter: SelectCountryAdapter
    /**
     * Label shown in the country field. It is filled from the request, the preference, or a user
     * pick, and later matched against labels in the list.
     */
    private var selectedCountryName: String? = null
    /**
     * The user's picked country. It is null until a pick is made or requireCountryModel copies the
     * adapter's selection; the observer needs its code before it will apply a service ID.
     */
    private var selectedCountryModel: CountryModel? = null
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    companion object {
        fun newInstance(bundle: Bundle?): ChangeDestinationFragment {
            val fragment = ChangeDestinationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getDecorationItem(): DividerItemDecoration {
        return object :
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            ) {
            /**
             * Insets the divider 16dp on both sides and draws it only below attached children
             * other than the last one, so the final row has no line. With zero or one child the
             * range is empty and nothing is drawn.
             */
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val divider: Drawable = this.drawable ?: return
                val left = Utils.dip2px(KoinJavaComponent.get(Application::class.java), 16f)
                val right = parent.width - left
                val childCount = parent.childCount
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomChangeDestinationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Back while the country list is showing returns to the form and consumes the key. Back
        // while the form is showing returns false, so the dialog's default back handling runs.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.clForms.visibility == View.VISIBLE) {
                    return@setOnKeyListener false
                } else {
                    initForms(true)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog
            // Looks up the material bottom sheet container, expands it and sets its height to
            // MATCH_PARENT, so the sheet fills the screen instead of opening at a peek height.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            behavior = when (bottomSheet != null) {
                true -> BottomSheetBehavior.from(bottomSheet!!)
                else -> null
            }
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            var layoutParams: ViewGroup.LayoutParams? = null
            if (bottomSheet != null) {
                layoutParams = bottomSheet.layoutParams
            }
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (bottomSheet != null) {
                bottomSheet.layoutParams = layoutParams
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is activity-scoped through sharedViewModel, so a fresh state is posted
        // first. That keeps a result left from an earlier sheet from being handled here.
        cartViewModel.changeShippingData.postValue(ChangeDestinationViewState())
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivBack.setOnClickListener {
            initForms(true)
        }

        binding.vClickableCountryRegion.setOnClickListener {
            initForms(false)
        }
        binding.btnSubmit.setOnClickListener {
            checkRequiredAndNotify()
        }

        val request = countrySelectionRequest
        // The country is resolved from the request only when no name is set yet, by matching its
        // code case-insensitively, for example "ca" against "CA". If the list isn't loaded, the
        // name stays null until the allCountryList observer fills it.
        selectedCountryName = if (selectedCountryName.isNullOrEmpty()) {
            if (!request.shippingCountry.isNullOrEmpty()) {
                cartViewModel.allCountryList.value?.find {
                    it.code.equals(request.shippingCountry, true)
                }?.label
            } else {
                selectedCountryName
            }
        } else {
            selectedCountryName
        }

        binding.etCountryRegion.setText(selectedCountryName)
        binding.etZipCode.setText(request.zipcode)

        // Called when a row is tapped. It copies the adapter's selection into both fields and
        // updates the zip field for that country. It returns to the form even when nothing is
        // selected.
        selectCountryAdapter = SelectCountryAdapter(requireContext(), selectedCode = null) {
            selectCountryAdapter.getSelectedItem()?.let {
                selectedCountryName = it.label
                selectedCountryModel = it
                binding.etCountryRegion.setText(selectedCountryName)
                setZipCodeVisibility(it)
            }
            initForms(true)
        }
        binding.rvCountries.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            addItemDecoration(getDecorationItem())
            adapter = selectCountryAdapter
        }
        initSearchBox()
        clearErrorTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tiZipCode.error = null
            }

            override fun afterTextChanged(s: Editable?) {}

        }
        binding.etZipCode.addTextChangedListener(clearErrorTextWatcher)
        initObservers()
    }

    private fun checkRequiredAndNotify() {
        // A zip code is required only while the zip field is visible, meaning the chosen country
        // has requiresZip set.
        if (binding.tiZipCode.isVisible && binding.etZipCode.text.isNullOrEmpty()) {
            binding.tiZipCode.error = getString(R.string.ids_err_dont_ship_to_zip_code)
            return
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.network_error_check_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            requireCountryModel()
            // Sends the adapter's selected code. The result arrives through the changeShippingData
            // observer, which requireCountryModel has prepared by making sure selectedCountryModel
            // is set.
            cartViewModel.getShippingMethods(selectCountryAdapter.getSelectedItem()?.code, binding.etZipCode.text.toString())
        }
    }

    // Falls back to the adapter's selected item when no country model has been set yet.
    private fun requireCountryModel() {
        if (selectedCountryModel == null) {
            selectedCountryModel = selectCountryAdapter.getSelectedItem()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads countries each time the sheet resumes. The allCountryList observer then resets
        // the selection and replaces the adapter list, including any filtered search result.
        cartViewModel.getCountryList()
    }

    private fun initObservers() {
        observe(cartViewModel.allCountryList) {
            val request = countrySelectionRequest
            // A country the user picked is kept. Otherwise, with no country in the request, the
            // stored "countryCode" preference is used, defaulting to "US".
            selectedCountryName = selectedCountryModel?.label ?: if (request.shippingCountry.isNullOrEmpty()) {
                it.find {
                    it.code.equals(PreferenceManager.getInstance().getStringValue("countryCode", "US"), true)
                }?.label
            } else {
                it.find {
                    it.code.equals(request.shippingCountry, true)
                }?.label
            }
            binding.etCountryRegion.setText(selectedCountryName)
            // The name is matched back to its model by label, not code. Zip visibility and the
            // adapter selection are set before setList hands over the new list.
            selectedCountryName?.let { name ->
                it.find {
                    it.label == name
                }?.let { country ->
                    setZipCodeVisibility(country)
                    selectCountryAdapter.setSelectedItem(country.code)
                }
            }
            selectCountryAdapter.setList(it)
        }

        observe(cartViewModel.changeShippingData) {
            // After completion the sheet closes and the state is rewritten with copy(false, null,
            // false), so the shared value no longer reads as complete.
            if (it.isComplete) {
                dialog?.dismiss()
                cartViewModel.changeShippingData.update { copy(false, null, false) }
            } else {
                val currServiceID = it.data?.smList?.currServiceID
                val zipcode = !binding.tiZipCode.isVisible || !binding.etZipCode.text.isNullOrEmpty()
                val country = !selectedCountryModel?.code.isNullOrEmpty()
                // Data arrived but carries no shipping methods
                val noShipMethods = it.data != null && it.data?.smList?.shipMethodList.isNullOrEmpty()
                // Proceeds only when currServiceID parses as an Int, methods were returned, the
                // zip rule holds and a country code is known. For example, "12" leads to
                // setShippingMethod(12), while "abc" falls to the else branch.
                when (currServiceID != null && !noShipMethods && currServiceID.toIntOrNull() != null && zipcode && country) {
                    true -> {
                        requireCountryModel()
                        updateCountrySelectionRequest(
                            binding.etZipCode.text.toString(),
                            selectedCountryModel?.code,
                            currServiceID!!
                        )
                        cartViewModel.setShippingMethod(currServiceID.toInt())
                    }
                    else -> {
                        // An error with no data means the server could not be reached. An error
                        // with data, or data with an empty method list, means no shipping to that
                        // zip. A state with neither, like the fresh one posted at start, shows
                        // nothing.
                        if (it.isError && null == it.data) {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.network_error_server_unavailable),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (it.isError || noShipMethods) {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.ids_no_shipping_for_zipcode),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * True shows the form panel and its title, and false shows the country list with a back arrow.
     * The keyboard is hidden only when the host is a BaseActivity.
     */
    private fun initForms(isForms: Boolean) {
        if (activity is BaseActivity) {
            Utils.hideKeyboard(activity as BaseActivity, binding.root)
        }
        if (isForms) {
            binding.ivBack.visibility = View.GONE
            binding.titleView.text = getString(R.string.ids_card_destination_title)
            binding.clCountries.visibility = View.GONE
            binding.clForms.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.VISIBLE
            binding.titleView.text = getString(R.string.ids_lbl_country)
            binding.clForms.visibility = View.GONE
            binding.clCountries.visibility = View.VISIBLE
        }
    }

    private fun setZipCodeVisibility(item: CountryModel) {
        // requiresZip is nullable, so null is treated the same as false and hides the field.
        if (item.requiresZip == true) {
            binding.tiZipCode.visibility = View.VISIBLE
        } else {
            binding.tiZipCode.visibility = View.GONE
        }
    }

    /**
     * The watchers are kept in fields so onDestroyView can detach them. searchDisposable holds the
     * filter that is currently running.
     */
    private var searchTextWatcher: TextWatcher? = null
    private var clearErrorTextWatcher: TextWatcher? = null
    private var searchDisposable: Disposable? = null
    private fun initSearchBox() {
        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke toggles the search and clear icons and re-filters. Clearing the
                // text sends an empty keyword, which every non-null code or label contains, so the
                // full list comes back.
                initSearchIcon(s.toString().isNotEmpty())
                searchCountryByKeyword(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.edtSearch.addTextChangedListener(searchTextWatcher)
        binding.ivClean.setOnClickListener {
            binding.edtSearch.setText("")
        }
    }

    private fun searchCountryByKeyword(keyword: String) {
        // Filters away from the main thread through schedulers(). If the country list is not
        // loaded yet, the map yields null and the adapter is left as it is. A newer keyword
        // cancels the search still running for an older one.
        searchDisposable?.dispose()
        searchDisposable = Observable.just(keyword)
            .map { _ ->
                cartViewModel.allCountryList.value?.filter {
                    matchKeyword(it, keyword.trim())
                }
            }
            .compose(schedulers())
            .subscribe {
                it?.let {
                    selectCountryAdapter.setList(it)
                }
            }
    }

    /**
     * Does a case-insensitive substring match on code or label. For example, "us" matches code
     * "US" and also the label "Australia". A null model or null fields do not match.
     */
    private fun matchKeyword(countryModel: CountryModel?, keyword: String) =
        countryModel?.code?.toLowerCase()?.contains(keyword.toLowerCase()) == true
                || countryModel?.label?.toLowerCase()?.contains(keyword.toLowerCase()) == true

    private fun initSearchIcon(hasKeyword: Boolean) {
        if (hasKeyword) {
            binding.ivSearch.visibility = View.GONE
            binding.ivClean.visibility = View.VISIBLE
        } else {
            binding.ivClean.visibility = View.GONE
            binding.ivSearch.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // The watchers are detached and the pending search is disposed before the view goes away,
        // so their callbacks never touch a binding whose views have been discarded.
        if (searchTextWatcher != null) {
            binding.edtSearch.removeTextChangedListener(searchTextWatcher)
        }
        if (clearErrorTextWatcher != null) {
            binding.etZipCode.removeTextChangedListener(clearErrorTextWatcher)
        }
        searchDisposable?.dispose()
        super.onDestroyView()
    }
}
