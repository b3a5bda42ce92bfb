/*
 * A fragment that shows a shipping or billing address form built from a server-supplied field
 * list, fills it from an existing address when editing, validates it, and sends create, update or
 * delete requests. onViewCreated registers observers, wires the buttons and requests the
 * country/region data; when that data arrives, the observer calls initView, which reads the
 * arguments and requests the address form for the chosen country. When the form arrives,
 * onGetAddressFormSuccess rebuilds itemList and the field views, and each view's
 * contentDescription holds its field key. selectedList, selectedCountryCode and selectedRegionCode
 * are shared by the pickers, the form builder and populateViewModel, which copies the fields into
 * addressModel. Create, update and delete results set the activity result and finish the activity.
 */
package com.mobile.app.business.shippingaddress.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.melvovan.classes.OnDialogAction
import com.melvovan.customview.CustomFloatingEditTextWithError
import com.melvovan.customview.CustomTextView
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.ccl.model.CountryModels
import com.mobile.app.business.checkout.model.AddressFormModel
import com.mobile.app.business.checkout.model.Field
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.checkout.orderreview.view.BaseNetworkErrorFragment
import com.mobile.app.business.customsinfo.view.PhoneNumberEditTextListener
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.AddressFormTextType
import com.mobile.app.business.shippingaddress.model.DropdownType
import com.mobile.app.business.shippingaddress.model.FormatPattern
import com.mobile.app.business.shippingaddress.model.KeyboardType
import com.mobile.app.business.shippingaddress.model.ShippingType
import com.mobile.app.business.shippingaddress.viewmodel.CountryRegionStateViewModel
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressFormViewModel
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import com.mobile.app.customview.textview.createTextByType
import com.mobile.app.model.ViewData
import com.mobile.app.util.checkValid
import com.mobile.app.util.format
import com.mobile.app.util.formatTelNumber
import com.mobile.app.util.jumpToFirstError

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.json.JSONObject
import org.koin.android.viewmodel.ext.android.getViewModel

class AddressFormFragmentR : BaseNetworkErrorFragment() {
    /**
     * Each view model is resolved through Koin's getViewModel on first access, so nothing is
     * created until a method touches it.
     */
    private val countryRegionStateViewModel by lazy {
        getViewModel<CountryRegionStateViewModel>()
    }
    private val addressFormViewModel by lazy {
        getViewModel<ShippingAddressFormViewModel>()
    }
    val shippingAddressViewModel by lazy {
        getViewModel<ShippingAddressViewModel>()
    }
    /**
     * The three flags are read from the arguments in initView, which runs only after the country
     * list has loaded.
     */
    private var isBillingAddress: Boolean = false
    private var isFromMePage: Boolean = false
    private var isValidateForm: Boolean = false
    /**
     * Id of the address being edited, or null on the create page; used by delete, update and the
     * default-address check in the preference observer.
     */
    private var originalAddressId: String? = null
    /**
     * Set only on the create page, and only when the host is a BaseActivity; checkHasEdited
     * compares the country field against it.
     */
    private var originalCountryName: String? = null
    /**
     * The stored address's regionName, which setRegionName and checkHasRegionChanged treat as a
     * possible region code and try to resolve to a display name.
     */
    private var originalRegionName: String? = null
    /**
     * The address being edited; set to null when the user picks a different country, so fillForm
     * stops filling the reloaded form from it.
     */
    private var address: Address? = null
    private var preference: SecureCheckoutApiInterfaceV3.CustomerPreferences? = null
    private var selectedCountryCode: String? = null
    private var selectedRegionCode: String? = null
    /**
     * One view per form field, in the server's field order; cleared and refilled each time a form
     * arrives.
     */
    var itemList = arrayListOf<CustomFloatingEditTextWithError>()
        private set
    /**
     * Request body keyed by field key; populateViewModel and onUpdateClick only add or overwrite
     * entries and never remove them.
     */
    internal var addressModel = hashMapOf<String, String>()
    /**
     * Slot 0 holds the country display name, slot 1 the city and slot 2 the region name; all three
     * start as empty strings.
     */
    var selectedList: Array<String?> = Array(3) { "" }
    /**
     * Picker titles per dropdown key; city and region share one string, and keys missing here
     * leave the dialog's title unchanged.
     */
    private val popUpTitleMap: Map<String, Int> = mapOf(
        DropdownType.COUNTRY.key to R.string.choose_your_country,
        DropdownType.CITY.key to R.string.choose_state_region,
        DropdownType.REGION.key to R.string.choose_state_region
    )
    /**
     * Only the NUMBER keyboard type is mapped, to the phone input class; fields with other
     * keyboard types keep their default input type.
     */
    private val inputTypeMap: Map<String, Int> = mapOf(KeyboardType.NUMBER.key to
            InputType.TYPE_CLASS_PHONE)
    private val addressType = "addressType"
    /**
     * Field key compared against field keys and contentDescription values by needFormat.
     */
    private val postalCode = "postalCode"
    private val phoneNumber = "phoneNumber"
    /**
     * Together with postalCode, this limits needFormat to Japanese postal codes.
     */
    private val countryCodeJapan = "JP"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_form_r, container, false)
    }

    /**
     * The form is not built here: initView runs only when the country list result reaches the
     * observer registered in setupObserver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
        setClickListener()
        countryRegionStateViewModel.getCountryStateCityList()
    }

    /**
     * Chooses edit mode when an Address parcel is stored under the "ADDRESS_ID" argument, and
     * create mode otherwise. On billing pages the default checkbox and its note are hidden. The
     * preferences request it ends with feeds the observer that ticks the default box.
     */
    fun initView() {
        isBillingAddress = arguments?.getBoolean("IS_BILLING_ADDRESS_PAGE")
                ?: false
        isFromMePage = arguments?.getBoolean("IS_FROM_ME_PAGE") ?: false
        isValidateForm = arguments?.getBoolean("IS_VALIDATE_FORM") ?: false
        val address = arguments?.getParcelable<Address>("ADDRESS_ID")
        if (address != null) {
            this.address = address
            gotoEditAddressPage(address)
        } else {
            gotoCreateNewAddressPage()
        }
        if (isBillingAddress) {
            view?.findViewById<CheckedTextView>(R.id.address_set_default)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.address_used_for_checkout)?.visibility = View.GONE
        }
        shippingAddressViewModel.getCustomerPreferences()
    }

    /**
     * Seeds selectedList and the original values from the stored address, then requests the form
     * for its country; no form is requested when the stored country code is null.
     */
    private fun gotoEditAddressPage(address: Address?) {
        if (isBillingAddress) {
            view?.findViewById<TextView>(R.id.address_title)?.text = getString(R.string.edit_bill_addr)
        } else {
            view?.findViewById<TextView>(R.id.address_title)?.text = getString(R.string.edit_shipping_address)
        }
        view?.findViewById<LinearLayout>(R.id.address_edit_delete)?.visibility = View.VISIBLE
        selectedList[0] = address?.countryName
        selectedCountryCode = address?.countryCode
        originalRegionName = address?.regionName
        originalAddressId = address?.addressId
        selectedList[1] = address?.city
        getRegionNameByRegionCodeOrRegionName(selectedCountryCode, address?.regionName)
        selectedCountryCode?.let { addressFormViewModel.getAddressForm(it) }
    }

    /**
     * Puts a region display name into selectedList[2]. The value is looked up as a region code for
     * the country; when the lookup returns null, the value itself is kept. For example, if the
     * lookup of "X" returns null, slot 2 becomes "X". Null or empty input stores "", and nothing
     * changes when baseActivity is null.
     */
    fun getRegionNameByRegionCodeOrRegionName(
        countryCode: String?,
        regionCodeOrRegionName: String?
    ) {
        if (regionCodeOrRegionName.isNullOrEmpty()) {
            selectedList[2] = ""
            return
        }
        baseActivity ?: return
        if (countryRegionStateViewModel.getRegionNameByRegionCode(
                countryCode, regionCodeOrRegionName
            ) == null
        ) {
            selectedList[2] = regionCodeOrRegionName
        } else {
            selectedList[2] = countryRegionStateViewModel.getRegionNameByRegionCode(
                countryCode, regionCodeOrRegionName
            )
        }
    }

    /**
     * The checkbox that also creates the counterpart address appears only on the create page, and
     * only when opened from the Me page.
     */
    private fun setCheckbox() {
        if (isFromMePage) {
            view?.findViewById<CheckedTextView>(R.id.also_create_corresponding_address)?.visibility =
                    View.VISIBLE
            setCheckboxText()
        } else {
            view?.findViewById<CheckedTextView>(R.id.also_create_corresponding_address)?.visibility =
                    View.GONE
        }
    }

    private fun setCheckboxText() {
        // A billing page offers to add a shipping address too, and a shipping page offers a
        // billing one.
        val text = if (isBillingAddress) R.string.also_ship_addr else R.string.also_bill_addr
        view?.findViewById<CheckedTextView>(R.id.also_create_corresponding_address)?.text =
            getString(text)
    }

    /**
     * Create path: the country code comes from preferences, with "US" as the default. When the
     * host is not a BaseActivity, selectedList[0] stays "" and originalCountryName stays null, and
     * the form is still requested for the code.
     */
    private fun gotoCreateNewAddressPage() {
        setCheckbox()
        if (isBillingAddress) {
            view?.findViewById<TextView>(R.id.address_title)?.text =
                getString(R.string.add_new_billing_address)
        } else {
            view?.findViewById<TextView>(R.id.address_title)?.text =
                getString(R.string.add_new_shipping_address)
        }
        selectedCountryCode = preferenceManager.getStringValue("countryCode", "US")
        if (activity is BaseActivity) {
            originalCountryName =
                countryRegionStateViewModel.getCountryNameWithCountryCode(selectedCountryCode)
            selectedList[0] = originalCountryName
        }
        selectedCountryCode?.let { addressFormViewModel.getAddressForm(it) }
        view?.findViewById<LinearLayout>(R.id.address_continue_container)?.visibility =
            View.VISIBLE
    }

    /**
     * Runs from onViewCreated, so the views exist; both checkboxes only toggle their own checked
     * state when tapped.
     */
    private fun setClickListener() {
        view?.findViewById<Button>(R.id.address_update)?.setOnClickListener { onUpdateClick() }
        view?.findViewById<Button>(R.id.address_continue)?.setOnClickListener { onContinueClick() }
        view?.findViewById<CheckedTextView>(R.id.address_set_default)?.setOnClickListener {
            view?.findViewById<CheckedTextView>(
                R.id.address_set_default
            )?.toggle()
        }
        view?.findViewById<CheckedTextView>(R.id.also_create_corresponding_address)
            ?.setOnClickListener {
                view?.findViewById<CheckedTextView>(R.id.also_create_corresponding_address)
                    ?.toggle()
            }
        view?.findViewById<AppCompatImageView>(R.id.address_cancel)
            ?.setOnClickListener { navigationClick() }
        view?.findViewById<Button>(R.id.address_delete)?.setOnClickListener { onDeleteClick() }
    }

    /**
     * Button 2 confirms the removal: the loading overlay is shown and a delete is sent only when
     * originalAddressId is known. The deleteAddressResult observer then finishes the activity.
     */
    private fun onDeleteClick() {
        DialogFactory.getDialog(if (isBillingAddress) DialogFactory.REMOVE_BILLING_ADDRESS_CONFIRMATION_DIALOG else DialogFactory.REMOVE_SHIPPING_ADDRESS_CONFIRMATION_DIALOG,
            object : OnDialogAction {
                override fun onButton1(dialog: DialogFragment) {
                    dialog.dismiss()
                }

                override fun onButton2(dialog: DialogFragment) {
                    dialog.dismiss()
                    showLoadingBar()
                    showGrayOverlayDialog()
                    originalAddressId?.let { shippingAddressViewModel.deleteAddress(it) }
                }

                override fun onButton3(dialog: DialogFragment) {
                }
            }).show(childFragmentManager, null)
    }

    /**
     * Dropdown fields have non-focusable EditTexts, so the requestFocus/clearFocus loop cannot
     * trigger their focus-loss validation, and they are validated here instead. Country is
     * validated as its code, with "" when the name is unknown; region as its code, which may be
     * null; any other dropdown as its shown text.
     */
    private fun checkDropDown() {
        for (item in itemList.filter { it.editText?.isFocusable == false }) {
            val dropDownValue = when {
                item.contentDescription == DropdownType.COUNTRY.key -> {
                    (countryRegionStateViewModel.getCountryCodeByDisplayName(item.getEditTextString())
                        ?: "")
                }
                item.contentDescription == DropdownType.REGION.key -> {
                    countryRegionStateViewModel.getRegionCodeByRegionName(
                        selectedCountryCode,
                        item.getEditTextString()
                    )
                }
                else -> {
                    item.getEditTextString()
                }
            }
            addressFormViewModel.validate(item.contentDescription as String?, dropDownValue)
                ?.let { item.setError(it) }
        }
    }

    /**
     * Focusing and then clearing each field fires the focus-change listener added in validateForm,
     * so untouched text fields are validated too. Only then do the checks over itemList decide
     * between creating and scrolling to the first error.
     */
    private fun onContinueClick() {
        itemList.forEach {
            it.getEditText().requestFocus()
            it.getEditText().clearFocus()
        }
        checkDropDown()
        if (checkValid(itemList)) {
            populateViewModel()
            createAddress()
        } else {
            jumpToFirstError(activity, itemList)
        }
    }

    /**
     * With the counterpart checkbox ticked, two create requests are sent, and only the one
     * matching this page's type handles its response. For example, on a billing page the shipping
     * request gets false and the billing request gets true.
     */
    private fun createAddress() {
        if (view?.findViewById<CheckedTextView>(R.id.also_create_corresponding_address)?.isChecked == true) {
            createShippingAddress()
            createBillingAddress()
        } else {
            createAddressByType(
                (if (isBillingAddress) ShippingType.Billing else ShippingType.Shipping).type,
                true
            )
        }
    }

    fun createAddressByType(type: String, needHandleResponse: Boolean) {
        // Cloning lets the two requests from createAddress carry different addressType values
        // built from the same field values.
        val addressModel = this.addressModel.clone() as HashMap<String, String>
        addressModel[addressType] = type
        shippingAddressViewModel.createAddress(addressModel, needHandleResponse)
    }

    private fun createShippingAddress() {
        createAddressByType(ShippingType.Shipping.type, !isBillingAddress)
    }

    private fun createBillingAddress() {
        createAddressByType(ShippingType.Billing.type, isBillingAddress)
    }

    /**
     * Clears the previous form's views and list before a new form is built; the notes stay hidden
     * unless updateNotesView finds notes.
     */
    private fun initDynamicViews() {
        itemList.clear()
        view?.findViewById<LinearLayout>(R.id.address_form_ll)?.removeAllViews()
        view?.findViewById<ConstraintLayout>(R.id.address_notes_container)?.visibility = View.GONE
    }

    private fun updateNotesView(data: AddressFormModel?) {
        data?.notes?.let {
            view?.findViewById<ConstraintLayout>(R.id.address_notes_container)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.address_notes_message)?.text = data.notes
        }
    }

    /**
     * Adds live formatting: a reformatting watcher for Japanese postal codes, and a phone watcher
     * for phoneNumber when the country passes CountryRegion.isRUOrUAOrKZ and the field has a
     * formatPattern.
     */
    private fun formatFormIfNeeded(
        item: Field?,
        editTextLayout: CustomFloatingEditTextWithError,
        formatPattern: FormatPattern?
    ) {
        if (needFormat(item?.key, selectedCountryCode)) {
            addZipCodeFormatListener(
                editTextLayout.getEditText(),
                formatPattern
            )
        }
        if (needFormatTelNumber(item?.key, selectedCountryCode)) {
            item?.formatPattern?.let {
                editTextLayout.getEditText()?.addTextChangedListener(
                    PhoneNumberEditTextListener(
                        editTextLayout, it
                    ).textWatcher
                )
            }
        }
    }

    private fun updateTitleAndHolder(
        item: Field?,
        editTextLayout: CustomFloatingEditTextWithError
    ) {
        item?.let {
            // A missing placeholder falls back to the title; this changes the Field object itself,
            // not only the view.
            if (it.placeholder == null) {
                it.placeholder = it.title
            }
            editTextLayout.setHint(it.title)
            editTextLayout.getEditText().setHint(it.placeholder)
        }
    }

    private fun setDropDownClickListener(
        item: Field?,
        editTextLayout: CustomFloatingEditTextWithError
    ) {
        // Only DROPDOWN fields open a picker. The country code is taken from the shown country
        // name in selectedList[0], not from selectedCountryCode.
        item?.apply {
            if (this.type == AddressFormTextType.DROPDOWN.type) {
                editTextLayout.setOnClickListener {
                    val countryCode =
                        countryRegionStateViewModel.getCountryCodeByDisplayName(selectedList[0])
                    showPicker(key.orEmpty(), countryCode)
                    itemList.forEach { it.getEditText().clearFocus() }
                }
            }
        }
    }

    /**
     * Serialises the stored address with Gson and reads the property named by the field key. When
     * address is null the JSON is empty, so every field stays blank. A formatted postal code or
     * phone number replaces the raw text set first.
     */
    private fun fillForm(
        item: Field?,
        editTextLayout: CustomFloatingEditTextWithError,
        formatPattern: FormatPattern?
    ) {
        var addressJSON = JSONObject()
        address?.let { addressJSON = JSONObject(Gson().toJson(it)) }
        if (addressJSON.optString(item?.key).isNotEmpty()) {
            editTextLayout.setText(addressJSON.optString(item?.key))
            if (needFormat(item?.key, selectedCountryCode)) {
                editTextLayout.setText(
                    format(
                        addressJSON.optString(
                            item?.key
                        ), formatPattern
                    )
                )
            }
            if (needFormatTelNumber(item?.key, selectedCountryCode)) {
                editTextLayout.setText(
                    formatTelNumber(addressJSON.optString(item?.key), item?.formatPattern)
                )
            }
        }
    }

    private fun validateForm(item: Field?, editTextLayout: CustomFloatingEditTextWithError) {
        // A field is validated when it loses focus, and an error is set only when validate returns
        // a message.
        editTextLayout.getEditText().setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                addressFormViewModel.validate(
                    item?.key,
                    editTextLayout.getEditTextString()
                )?.let {
                    editTextLayout.setError(it)
                }
            }
        }
    }

    private fun onGetAddressFormError(httpCode: Int?) {
        // A null httpCode is treated as no connection; any code at all counts as the server being
        // unavailable.
        if (httpCode == null) {
            super.showNoInternetError()
        } else {
            super.showServerUnavailableError()
        }
    }

    /**
     * Runs after fillForm, so the country field always shows selectedList[0], whatever fillForm
     * wrote.
     */
    private fun setCountryName(item: Field?, editTextLayout: CustomFloatingEditTextWithError) {
        item?.apply {
            if (key == DropdownType.COUNTRY.key) {
                editTextLayout.setText(selectedList[0])
            }
        }
    }

    /**
     * For a region dropdown, originalRegionName is tried as a code. When a name is found it is
     * shown, and selectedRegionCode keeps the code so populateViewModel sends the code rather than
     * the name.
     */
    private fun setRegionName(item: Field?, editTextLayout: CustomFloatingEditTextWithError) {
        item?.apply {
            if (key == DropdownType.REGION.key && type == AddressFormTextType.DROPDOWN.type) {
                val regionName: String? =
                    countryRegionStateViewModel.getRegionNameByRegionCode(selectedCountryCode, originalRegionName)
                if (!regionName.isNullOrEmpty()) {
                    editTextLayout.setText(regionName)
                    selectedRegionCode = originalRegionName
                } else {
                    // No name was found, so the stored value is shown as it stands while the
                    // stored address is still in use.
                    editTextLayout.setText(address?.regionName.orEmpty())
                }
            }
        }
    }

    /**
     * Builds one view per field, in this order: formatFormIfNeeded adds watchers before fillForm,
     * so the watchers also see the filled text; setCountryName and setRegionName run last and
     * override fillForm. Nothing is built when the fragment has no context.
     */
    private fun onGetAddressFormSuccess(data: AddressFormModel?) {
        context?.let { context ->
            showContentView()
            initDynamicViews()
            updateNotesView(data)
            data?.fields?.forEach { item ->
                val editTextLayout = getTextByType(context, item)
                setMargin(editTextLayout)
                val formatPattern = addressFormViewModel.convertFormatPattern(item?.formatPattern)
                updateTitleAndHolder(item, editTextLayout)
                setDropDownClickListener(item, editTextLayout)
                formatFormIfNeeded(item, editTextLayout, formatPattern)
                fillForm(item, editTextLayout, formatPattern)
                validateForm(item, editTextLayout)
                setCountryName(item, editTextLayout)
                setRegionName(item, editTextLayout)
                // contentDescription holds the field key, which links this view to validation,
                // addressModel, server errors and the pickers.
                editTextLayout.contentDescription = item?.key
                item?.keyboardType?.let { inputTypeMap[it] }?.let {
                    editTextLayout.getEditText().inputType = it
                }
                itemList.add(editTextLayout)
                view?.findViewById<LinearLayout>(R.id.address_form_ll)
                    ?.addView(editTextLayout)
            }
            // When the caller asked for validation, errors show as soon as the form is built.
            if (isValidateForm) {
                validateAddress()
            }
        }
    }

    private fun setupObserver() {
        addressFormViewModel.getAddressFormResult.observe(this, Observer {
            // Null results are ignored; statuses other than SUCCESS and ERROR change nothing.
            it ?: return@Observer
            when (it.status) {
                ViewData.Status.SUCCESS -> {
                    onGetAddressFormSuccess(it.data)
                }
                ViewData.Status.ERROR -> {
                    onGetAddressFormError(it.httpCode)
                }
                else -> {
                }
            }
        })
        shippingAddressViewModel.getPreferenceResult.observe(this, Observer {
            it?.let {
                preference = it
                // The box is ticked when the stored default id equals this address's id. On the
                // create page originalAddressId is null, so it is ticked only when
                // defaultAddressId is null too.
                view?.findViewById<CheckedTextView>(R.id.address_set_default)?.isChecked =
                        it.defaultAddressId == originalAddressId
            }
        })
        // These observers need an activity and are not registered when the fragment has none.
        activity?.let { activity ->
            shippingAddressViewModel.deleteAddressResult.observe(this, object : BaseObserver<Void, Void>(activity) {
                override fun onSuccess(t: Void?) {
                    Utils.showToastMessage(getActivity(), getString(R.string.address_deleted))
                    // Result code ACTION_DELETED (8) tells the caller that the address was
                    // removed.
                    getActivity()?.setResult(ACTION_DELETED)
                    finishActivity()
                }
            })
            // On success, the result carries ADDRESS_ID and, only when the default box is ticked,
            // SET_AS_DEFAULT set to true.
            shippingAddressViewModel.updateAddressResultR.observe(this, object : BaseObserver<Void, Map<String, List<String>>>(activity) {
                override fun onSuccess(t: Void?) {
                    val intent = Intent()
                    if (view?.findViewById<CheckedTextView>(R.id.address_set_default)?.isChecked == true) {
                        intent.putExtra(
                            SET_AS_DEFAULT,
                            true
                        )
                    }
                    intent.putExtra("ADDRESS_ID", originalAddressId)
                    Utils.showToastMessage(getActivity(), getString(R.string.address_updated))
                    getActivity()?.setResult(Activity.RESULT_OK, intent)
                    finishActivity()
                }

                // Server errors keyed by field name are shown on the matching fields, and the view
                // scrolls to the first one.
                override fun onGetErrorMessage(t: Map<String, List<String>>) {
                    updateErrorMessage(t)
                    jumpToFirstError(getActivity(), itemList)
                }
            })
            shippingAddressViewModel.createAddressResultR.observe(this, object : BaseObserver<String, Map<String, List<String>>>(activity) {
                // t is the id of the new address, returned to the caller under ADDRESS_ID.
                override fun onSuccess(t: String?) {
                    val intent = Intent()
                    if (view?.findViewById<CheckedTextView>(R.id.address_set_default)?.isChecked == true) {
                        intent.putExtra(
                            SET_AS_DEFAULT,
                            true
                        )
                    }
                    intent.putExtra("ADDRESS_ID", t)
                    getActivity()?.setResult(Activity.RESULT_OK, intent)
                    Utils.showToastMessage(getActivity(), getString(R.string.address_created))
                    finishActivity()
                }

                override fun onGetErrorMessage(t: Map<String, List<String>>) {
                    updateErrorMessage(t)
                    jumpToFirstError(getActivity(), itemList)
                }
            })
            // A successful country list is what starts initView; each failure path shows an error
            // view and logs the same analytics event.
            countryRegionStateViewModel.countryModelsLiveData.observe(this, object : BaseObserver<List<CountryModels>, String>(activity) {
                override fun onSuccess(t: List<CountryModels>?) {
                    initView()
                }
                override fun onShowInternetError() {
                    showServerUnavailableError()
                    AnalyticsUtil.getInstance().logNewRelicEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.CCL_ERROR_REGIONS_COUNTED
                    ).build())
                }
                override fun onShowNetworkErrorPage() {
                    showNoInternetError()
                    AnalyticsUtil.getInstance().logNewRelicEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.CCL_ERROR_REGIONS_COUNTED
                    ).build())
                }
            })
        }
    }

    /**
     * Each error key shows only its first message, on the field whose contentDescription matches;
     * keys with no matching field are ignored.
     */
    private fun updateErrorMessage(errorMap: Map<String, List<String>>) {
        for (i in errorMap.keys) {
            itemList.find { it.contentDescription == i }?.setError(errorMap[i]?.firstOrNull()?.toString())
        }
    }

    /**
     * Reformats after every change. The text is written back only when it differs, so the
     * setCallText re-run of this watcher stops once the text is in formatted form. The cursor is
     * then moved to the end.
     */
    private fun addZipCodeFormatListener(editText: EditText?, formatPattern: FormatPattern?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                val newText = format(text, formatPattern)
                if (text != newText) {
                    editText.setText(newText)
                    editText.setSelection(newText.length)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    /**
     * Editing an existing address: compares the form with the stored address.
     * Creating a new one: any change of country or any filled field counts as an edit.
     */
    fun checkHasEdited(): Boolean {
        // On a copy, countryCode is overwritten with countryName, so a field keyed countryCode is
        // compared with the stored display name, not the code. The method returns false only when
        // the region is unchanged and no other field differs from the stored value.
        address?.let { address ->
            address.copy().apply {
                countryCode = countryName
                val addressJSON = JSONObject(Gson().toJson(this))
                if (!checkHasRegionChanged() && itemList.filter { it.contentDescription != DropdownType.REGION.key
                            }.firstOrNull {
                                (it.getEditTextString() != null) &&
                                        addressJSON.optString(it.contentDescription.toString()) != null &&
                                        addressJSON.optString(it.contentDescription.toString()) !=
                                        convertEditTextToString(
                                            it.contentDescription.toString(),
                                            it
                                        )} == null) {
                    return false
                }
            }
            return true
        }
        // Create case: the form counts as unedited only when the country field still shows
        // originalCountryName and every other field is empty. Typing a single character anywhere
        // returns true.
        return !(originalCountryName == itemList.find { it.contentDescription == DropdownType.COUNTRY.key }?.getEditTextString() &&
                itemList.filter { it.contentDescription != DropdownType.COUNTRY.key }.firstOrNull { it.getText().toString().isNotEmpty() } == null)
    }

    private fun convertEditTextToString(contentDescription: String, itemView: CustomFloatingEditTextWithError?): String? {
        // Dashes are stripped only from Japanese postal codes, matching how populateViewModel
        // sends them.
        return if (needFormat(contentDescription, selectedCountryCode)) {
            itemView?.getEditTextString()?.replace("-", "")
        } else {
            itemView?.getEditTextString()
        }
    }

    /**
     * The region counts as changed only if the shown text matches neither the name resolved from
     * originalRegionName nor originalRegionName itself.
     */
    private fun checkHasRegionChanged(): Boolean {
        val region = itemList.find { it.contentDescription == DropdownType.REGION.key }?.getEditTextString()
        val displayRegionName = countryRegionStateViewModel.getRegionNameByRegionCode(selectedCountryCode, originalRegionName)
        return region != displayRegionName && region != originalRegionName
    }

    /**
     * Sets defaultAddressId to this id when the box is ticked and clears it otherwise, then
     * patches the preferences. Nothing is sent when the preferences never arrived.
     */
    private fun setDefaultAddress(addressId: String) {
        preference?.let {
            it.defaultAddressId = if (view?.findViewById<CheckedTextView>(
                    R.id.address_set_default
                )?.isChecked == true
            ) {
                addressId
            } else {
                null
            }
        }
        preference?.let { shippingAddressViewModel.patchCustomerPreferences(it) }
    }

    /**
     * Dropdown fields whose key is not a known DropdownType are built as plain text views, through
     * shouldConvertType.
     */
    private fun getTextByType(mContext: Context, item: Field?): CustomFloatingEditTextWithError {
        return createTextByType(
            mContext,
            if (shouldConvertType(item)) AddressFormTextType.TEXT.type else item?.type
        )
    }

    /**
     * Returns the position of the current selection in the list, or 0 when the selection is absent
     * or the key is unknown. For example, with the list [A, B, C], key city and selectedList[1] =
     * "B", it returns 1.
     */
    private fun getSelectedIndex(key: String, dropdownDataList: Array<String>): Int {
        var selectedIndex = 0
        val selectedCountryName = selectedList[0]
        val selectedCityName = selectedList[1]
        val selectedRegionName = selectedList[2]
        if (key == DropdownType.COUNTRY.key) {
            if (dropdownDataList.indexOf(selectedCountryName) != -1) {
                selectedIndex = dropdownDataList.indexOf(selectedCountryName)
            }
        } else if (key == DropdownType.CITY.key) {
            if (dropdownDataList.indexOf(selectedCityName) != -1) {
                selectedIndex = dropdownDataList.indexOf(selectedCityName)
            }
        } else if (key == DropdownType.REGION.key) {
            if (dropdownDataList.indexOf(selectedRegionName) != -1) {
                selectedIndex = dropdownDataList.indexOf(selectedRegionName)
            }
        }
        return selectedIndex
    }

    private fun showPicker(key: String, countryCode: String?) {
        val activity = activity
        // The picker dialog exists only on BaseActivity hosts. With an empty list the dialog still
        // opens, but with no values and no Done button.
        if (activity is BaseActivity) {
            val mFilterDialog = activity.createNumberPickerDialog()
            popUpTitleMap[key]?.apply {
                mFilterDialog.findViewById<CustomTextView>(R.id.title).text = getString(this)
            }
            mFilterDialog.findViewById<CustomTextView>(R.id.items_lbl).visibility = View.GONE
            val pk: NumberPicker = mFilterDialog.findViewById(R.id.numberpicker)
            val dropdownDataList = getDropdownDataList(key, activity, countryCode)
            if (!dropdownDataList.isNullOrEmpty()) {
                pk.displayedValues = dropdownDataList
                pk.minValue = 0
                pk.maxValue = dropdownDataList.size - 1
                pk.wrapSelectorWheel = true
                pk.value = getSelectedIndex(key, dropdownDataList)
                val doneButton = mFilterDialog.findViewById<Button>(R.id.btn0)
                doneButton.visibility = View.VISIBLE
                mFilterDialog.findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
                doneButton.setOnClickListener {
                    // A country pick always updates selectedList[0], but it reloads only when the
                    // code differs. The reload then drops the stored address and region code and
                    // requests a new form, which rebuilds itemList. If the new code is null,
                    // selectedCountryCode becomes null and no form is requested.
                    if (key == DropdownType.COUNTRY.key) {
                        selectedList[0] = dropdownDataList[pk.value]
                        val newCountryCode =
                            countryRegionStateViewModel.getCountryCodeByDisplayName(selectedList[0])
                        if (selectedCountryCode != newCountryCode) {
                            selectedCountryCode = newCountryCode
                            itemList.find { it.contentDescription == key }?.setText(selectedList[0])
                            selectedCountryCode?.apply {
                                address = null
                                selectedRegionCode = null
                                addressFormViewModel.getAddressForm(this)
                            }
                        }
                    } else if (key == DropdownType.CITY.key) {
                        selectedList[1] = dropdownDataList[pk.value]
                        itemList.find { it.contentDescription == key }?.setText(selectedList[1])
                    } else if (key == DropdownType.REGION.key) {
                        selectedList[2] = dropdownDataList[pk.value]
                        // The region name is turned into its code here, so populateViewModel sends
                        // the code; the city pick keeps only the name.
                        selectedRegionCode = countryRegionStateViewModel.getRegionCodeByRegionName(
                            selectedCountryCode,
                            selectedList[2]
                        )
                        itemList.find { it.contentDescription == key }?.setText(selectedList[2])
                    }
                    mFilterDialog.dismiss()
                }
            }
            mFilterDialog.show()
        }
    }

    private fun getDropdownDataList(
        key: String,
        activity: BaseActivity,
        countryCode: String?
    ): Array<String>? {
        // Unknown keys give null; empty entries are removed, so the picker never shows blank rows.
        return when {
            key == DropdownType.COUNTRY.key -> {
                countryRegionStateViewModel.getCountryNameArray()
            }
            key == DropdownType.CITY.key -> {
                countryRegionStateViewModel.getCityList(countryCode).toTypedArray()
            }
            key == DropdownType.REGION.key -> {
                countryRegionStateViewModel.getStateList(countryCode).toTypedArray()
            }
            else -> {
                null
            }
        }?.filter { it.isNotEmpty() }?.toTypedArray()
    }

    // Dropdown fields without a known dropdown type are shown as plain text fields
    private fun shouldConvertType(item: Field?) =
        item != null && item.type == AddressFormTextType.DROPDOWN.type && !dropDownTypeSet.map { it.key }
            .contains(item.key)

    /**
     * Converts 16dp to pixels for the current display density; at a density of 2.0 each margin is
     * 32px.
     */
    private fun setMargin(view: View) {
        view.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
            leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        }
    }

    /**
     * Back is handled like the close button, so an edited form asks for confirmation before
     * leaving.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigationClick()
    }

    private fun navigationClick() {
        // The confirmation dialog appears only when checkHasEdited reports a change; button 2
        // leaves, and button 1 keeps the user on the form.
        if (checkHasEdited()) {
            DialogFactory.getDialog(DialogFactory.EXIT_SHIPPING_ADDRESS_CONFIRMATION_DIALOG,
                object : OnDialogAction {
                    override fun onButton1(dialog: DialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onButton2(dialog: DialogFragment) {
                        dialog.dismiss()
                        finishActivity()
                    }

                    override fun onButton3(dialog: DialogFragment) {
                    }
                }).show(childFragmentManager, null)
        } else {
            finishActivity()
        }
    }


    /**
     * Update path: it validates in the same way as onContinueClick. When originalAddressId is
     * known, it patches the default preference first, then sends addressModel with this page's
     * addressType set directly; with no id, nothing is sent.
     */
    private fun onUpdateClick() {
        itemList.forEach {
            it.getEditText().requestFocus()
            it.getEditText().clearFocus()
        }
        checkDropDown()
        if (checkValid(itemList)) {
            populateViewModel()
            originalAddressId?.let {
                setDefaultAddress(it)
                addressModel[addressType] = (
                        if (isBillingAddress) {
                            ShippingType.Billing
                        } else {
                            ShippingType.Shipping
                        }).type
                shippingAddressViewModel.updateAddress(it, addressModel)
            }
        } else {
            jumpToFirstError(activity, itemList)
        }
    }

    /**
     * Copies each field's text into addressModel under its key; fields with null text are skipped
     * and keep any earlier value. Japanese postal codes lose their dashes, so "123-4567" is sent
     * as "1234567". Country and region are replaced by their selected codes when those codes are
     * non-null.
     */
    private fun populateViewModel() {
        itemList.forEach {
            val contentDescription = it.contentDescription.toString()
            val editTextString = it.getEditTextString()
            editTextString?.apply {
                addressModel[contentDescription] = this
                if (needFormat(contentDescription, selectedCountryCode)) {
                    addressModel[contentDescription] = this.replace("-", "", true)
                } else if (contentDescription == DropdownType.COUNTRY.key) {
                    selectedCountryCode?.apply {
                        addressModel[DropdownType.COUNTRY.key] = this
                    }
                } else if (contentDescription == DropdownType.REGION.key) {
                    selectedRegionCode?.apply { addressModel[DropdownType.REGION.key] = this }
                }
            }
        }
    }

    private fun needFormat(key: CharSequence?, countryCode: String?): Boolean {
        return key == postalCode && countryCode == countryCodeJapan
    }

    private fun needFormatTelNumber(key: CharSequence?, countryCode: String?): Boolean {
        // A null country code never triggers phone formatting.
        return countryCode?.let {
            key == phoneNumber && CountryRegion.isRUOrUAOrKZ(
                it
            )
        } ?: false
    }

    override fun showContentView() {
        // Shows the form container; hideContentView hides it for the error views from the base
        // fragment.
        view?.findViewById<LinearLayout>(R.id.address_form_container)?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideContentView() {
        view?.findViewById<LinearLayout>(R.id.address_form_container)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Retrying restarts the whole chain from the country list, and only while the fragment is
     * attached.
     */
    override fun onErrorRefreshClick() {
        if (isAdded) {
            countryRegionStateViewModel.getCountryStateCityList()
        }
    }

    /**
     * Runs the focus cycle that validates text fields and scrolls to the first error.
     * checkDropDown is not called here, so dropdown fields are not checked.
     */
    private fun validateAddress() {
        itemList.forEach {
            it.getEditText().requestFocus()
            it.getEditText().clearFocus()
        }
        jumpToFirstError(activity, itemList)
    }

    companion object {
        /**
         * Result code set on the activity after a successful delete.
         */
        const val ACTION_DELETED = 8
        /**
         * Intent extra key set to true when the saved address should become the default.
         */
        const val SET_AS_DEFAULT = "SET_AS_DEFAULT"
        private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        /**
         * All DropdownType values; shouldConvertType checks field keys against their keys.
         */
        private val dropDownTypeSet = DropdownType.values()

        fun newInstance() = AddressFormFragmentR()
    }
}
