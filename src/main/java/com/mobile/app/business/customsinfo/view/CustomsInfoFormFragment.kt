/*
 * Shows a customs-information form whose fields come from a server-supplied CustomsInfoForm, fills
 * them in from saved customs data, and submits the entered values through
 * CustomsInfoFormViewModel. onViewCreated reads the fragment arguments, registers the LiveData
 * observers and requests the form. When the form arrives, updateDynamicForm builds one input view
 * per field into custom_info_ll and records each view in itemList; picking a dropdown option adds
 * or removes that option's child fields as showRegex directs. The continue button validates every
 * view, copies their values into customsInfoModel and sends that map. A successful save finishes
 * the activity with RESULT_OK, and server errors are shown on the fields whose map key they name.
 */
package com.mobile.app.business.customsinfo.view

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.melvovan.customview.CustomFloatingEditTextWithError
import com.melvovan.customview.CustomTextView
import com.melvovan.customview.CustomsLinkView
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.RegionUtil
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsRequestInfo
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.CustomsValidator
import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.SouthAfricaCustomsValidation
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.checkout.orderreview.view.BaseNetworkErrorFragment
import com.mobile.app.business.customsinfo.model.Constant
import com.mobile.app.business.customsinfo.model.data.CustomsInfoForm
import com.mobile.app.business.customsinfo.model.data.Field
import com.mobile.app.business.customsinfo.model.data.PassportCountryCodesItem
import com.mobile.app.business.customsinfo.model.map.BoxBerryType
import com.mobile.app.business.customsinfo.model.map.CustomsTypeForm
import com.mobile.app.business.customsinfo.model.map.ICustomsType
import com.mobile.app.business.customsinfo.viewmodel.CustomsInfoFormViewModel
import com.mobile.app.business.shippingaddress.model.FormatPattern
import com.mobile.app.business.shippingaddress.model.KeyboardType
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import com.mobile.app.customview.textview.createTextByType
import com.mobile.app.model.ViewData
import com.mobile.app.util.checkValid
import com.mobile.app.util.format
import com.mobile.app.util.formatDate
import com.mobile.app.util.getClickableHtml
import com.mobile.app.util.jumpToFirstError
import com.mobile.app.util.removeKoreaPassportPrefix
import com.mobile.app.util.GsonUtil
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import retrofit2.Response

/**
 * Most state lives in fields rather than in arguments passed between methods. itemList and
 * customsInfoModel are read and changed by nearly every method, so any method that rebuilds views
 * or fills the model affects what validation, submission and the edited checks see later.
 */
class CustomsInfoFormFragment : BaseNetworkErrorFragment() {

    companion object {
        /**
         * The bundle starts empty. onViewCreated reads SHIPPING_SERVICE_ID, CUSTOMS_DATA,
         * shipping_address, service_name, is_create_page and needValidateName from it, so callers
         * must add those keys after calling this. Without a shipping_address the address stays
         * null, and the form request then depends on whether some CountryRegion has a null code.
         */
        fun newInstance(): CustomsInfoFormFragment {
            var fragment = CustomsInfoFormFragment()
            var bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    val customsInfoFormViewModel by viewModel<CustomsInfoFormViewModel>()

    val shippingAddressViewModel by viewModel<ShippingAddressViewModel>()

    /**
     * Taken from Koin once per fragment. It is set up with the address's region code in
     * onViewCreated before any field can lose focus, and idIsValid and validateSouthAfricaId then
     * call it.
     */
    private val customsValidator = KoinJavaComponent.get(CustomsValidator::class.java)

    /**
     * Comes from the service_name argument. The form request in onViewCreated and in
     * onErrorRefreshClick is made only when this is non-null; otherwise the progress bar is not
     * shown and no form is built.
     */
    private var serviceName: String? = null//shippingMethod

    /**
     * The form description from the last successful response, stored before the views are built.
     * The option lookups, the showRegex child lookups and the address notes all read it, and they
     * return null or do nothing while it is still null.
     */
    internal var totalData: CustomsInfoForm? = null

    private var address: ShippingAddress ?= null

    /**
     * Reset to the address country on every rebuild, then overwritten when a saved
     * passport-country value is filled in. On submit it is written to PASSPORT_COUNTRY_CODE, and
     * the country-code observer uses it to relabel the passport fields.
     */
    private var selectedCountryCode: String? = null

    /**
     * The address's full name as it was when the fragment opened. On submit a different receiver
     * name sends an address update, but only when the form allows address edits.
     */
    private var originalFullName: String? = null

    var shippingServiceId: String? = null

    /**
     * Chooses which edited check applies (checkCreatePageHasEdited or checkEditPageHasEdited) and
     * whether fields are validated as soon as the form is built.
     */
    private var isCreatePage = false

    /**
     * When true, the address's full name is put into the saved data under USER_NAME, and the
     * read-only address section may be shown.
     */
    private var needValidateName = false

    /**
     * Chosen from shippingServiceId. Every isMapKey helper delegates to it, so when it is null all
     * of them return false and every field is treated as a plain text field.
     */
    var customsType: ICustomsType? = null

    /**
     * JSON form of customsData used to fill in the fields. updateDynamicForm falls back to
     * customsInfoModel when this is null, and showSecondItems replaces a null value with a
     * user-name-only object.
     */
    var customsDataJsonObject: JSONObject? = null

    /**
     * The saved customs values passed in under CUSTOMS_DATA, keyed by map key. Besides filling in
     * the form, this map is the baseline that checkEditPageHasEdited compares the current values
     * against.
     */
    private var customsData: MutableMap<String, String>? = null

    /**
     * Every input view now in custom_info_ll, in the order it was added. Link and title views are
     * not in it, so they are neither validated nor submitted. It is cleared on each rebuild, and
     * hideAllChildItems removes child views from it.
     */
    val itemList = arrayListOf<CustomFloatingEditTextWithError>()

    /**
     * Group sizes passed to FormatPattern with a '/' separator when a date field's text is
     * reformatted outside the Boxberry and Russia cases.
     */
    private val pattern = arrayListOf<Int>(4, 2, 2).toIntArray()

    /**
     * Map key to value sent by createOrUpdateCustomsInfo. fillFormField adds display text as saved
     * values are filled in. populateModel then overwrites entries with codes and option values,
     * and both edited checks read it.
     */
    internal var customsInfoModel: MutableMap<String, String?> = HashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customs_info_form, container, false)
    }

    /**
     * Uses a safe call here, unlike hideContentView, so a missing container is ignored instead of
     * throwing.
     */
    override fun showContentView() {
        requireView().findViewById<LinearLayout>(R.id.customer_info_container)?.visibility = View.VISIBLE
    }

    override fun hideContentView() {
        requireView().findViewById<LinearLayout>(R.id.customer_info_container).visibility = View.GONE
    }

    /**
     * Retries the form request under the same conditions as onViewCreated: a context, a known
     * country region and a service name. The passport country list is not requested again.
     */
    override fun onErrorRefreshClick() {
        context?.let {
            getCountryRegionCode(address?.countryCode)?.let {
                serviceName?.let { shippingMethod ->
                    customsInfoFormViewModel.getCustomsInfoForm(requireContext(), it, shippingMethod)
                }
            }
        }
    }

    /**
     * After the base handling, navigationClick may show the discard-changes dialog instead of
     * closing right away.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigationClick()
    }

    /**
     * The order matters. The observers are registered before any request is made, and the Korea
     * prefix is removed from the saved data before it is turned into the JSON used for filling in
     * fields. The address is read from the arguments before the country region is looked up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shippingServiceId = arguments?.getString("SHIPPING_SERVICE_ID")
        customsType = CustomsTypeForm.newInstance().getCustomsTypeByServiceId(shippingServiceId)
        // Unchecked cast. A missing argument, or one that is not a MutableMap, leaves customsData
        // null.
        customsData = arguments?.getSerializable("CUSTOMS_DATA") as? MutableMap<String, String>
        customsData?.let { removePrefixForKorea(it) }
        customsDataJsonObject = if (customsData != null) convertToJSONObject(customsData!!) else null
        setupObserver()
        if (arguments?.getParcelable<ShippingAddress>("shipping_address") != null) {
            address = arguments?.getParcelable("shipping_address")
            originalFullName = address?.fullName
        }
        serviceName = arguments?.getString("service_name")
        isCreatePage = arguments?.getBoolean("is_create_page", false) ?: false
        needValidateName = arguments?.getBoolean("needValidateName", false) ?: false
        val title = requireView().findViewById<TextView>(R.id.custom_info_title)
        title.text = getString(R.string.customs_information)

        // Nothing is requested without a context. When the address country matches no
        // CountryRegion, the server-unavailable error is shown instead of the form.
        context?.let { ctx ->
            getCountryRegionCode(address?.countryCode)?.let { countryRegion ->
                customsValidator.init(countryRegion.code)
                serviceName?.let { shippingMethod ->
                    requireView().findViewById<View>(R.id.progressbar).visibility = View.VISIBLE
                    customsInfoFormViewModel.getCustomsInfoForm(ctx, countryRegion, shippingMethod)
                }
                // The passport country list is requested with the app's language code even when
                // there is no service name to request the form with.
                val countryCode = PreferenceManager.getInstance().languageCode
                customsInfoFormViewModel.getPassportCountryCodeList(countryCode)
            } ?: super.showServerUnavailableError()
        }
        setClickListener()
        // Runs after the form request has started. It changes customsDataJsonObject, which
        // updateDynamicForm reads when the response is handled.
        if (needValidateName) {
            fillInCustomsDataWithAddressInfo()
        }
    }

    /**
     * Creates the saved-data map if there is none and overrides its USER_NAME with the address's
     * full name, then rebuilds the JSON. After this customsData is non-null, so
     * checkEditPageHasEdited compares against this map instead of returning true.
     */
    private fun fillInCustomsDataWithAddressInfo() {
        address?.fullName?.let {
            if (customsData == null) {
                customsData = HashMap()
            }
            customsData?.put(Constant.USER_NAME, it)
            customsDataJsonObject = if (customsData != null) convertToJSONObject(customsData!!) else null
        }
    }

    /**
     * Gson writes the map as a JSON string, which is parsed back into a JSONObject. A
     * JSONException is logged and gives null, and callers treat null as having no saved data.
     */
    private fun convertToJSONObject(customsData: Map<String, String>): JSONObject? {
        return try {
            var gson = Gson()
            JSONObject(gson.toJson(customsData))
        } catch (e: JSONException) {
            AnalyticsUtil.getInstance().logException(e)
            null
        }
    }

    /**
     * Views whose EditText cannot take focus are the picker-driven fields, whose text is a display
     * label. Before validation that label is turned back into a code: validation-type fields go
     * through RegionUtil, and passport fields go through the view model's display-name lookup.
     * Validation is keyed by the view's contentDescription, which holds the field key.
     */
    private fun checkDropDown() {
        itemList.filter { !it.editText.isFocusable }
                .forEach {
                    val value = when {
                        isMapKeyValidationType(it.mapKey) -> RegionUtil.getCountryCodeWithCountryName(baseActivity, it.editTextString)
                        isMapKeyPassportCountry(it.mapKey) || isMapKeyPassportCountryCode(it.mapKey) -> it.editTextString?.let { customsInfoFormViewModel.getCountryCodeByDisplayName(it) }
                        else -> it.editTextString
                    }
                    customsInfoFormViewModel.validate(it.contentDescription as String?, value)?.let {
                        validationMessage ->
                        it.setError(customsInfoFormViewModel.getStringByCmsKey(baseActivity, validationMessage))
                    }
                }
    }

    /**
     * Continue runs validateEachView and checkDropDown first so that every error is set before
     * checkValid(itemList) decides. When the form is valid, the model is filled and submitted.
     * When the receiver name has changed and the form allows address edits, an address update is
     * sent alongside the customs request.
     */
    private fun setClickListener() {
        requireView().findViewById<Button>(R.id.custom_info_continue).setOnClickListener {
            validateEachView()
            checkDropDown()
            when {
                checkValid(itemList) -> {
                    populateModel()
                    // SF Express and JD CERI fall back to the ID validation type when none was given
                    if (customsInfoModel[Constant.IDVALIDATIONTYPE_DEFAULT] == null && (
                                    shippingServiceId == ShippingService.SF_Express_CERI.serviceId || shippingServiceId == ShippingService.ECMS_JD_CERI.serviceId))
                        customsInfoModel[Constant.IDVALIDATIONTYPE_DEFAULT] = Constant.IDVALIDATIONTYPE_ID
                    // address?.addressId.toString() yields the text "null" when there is no
                    // address or id.
                    customsInfoFormViewModel.createOrUpdateCustomsInfo(CustomsRequestInfo(null,
                        shippingServiceId, address?.addressId.toString(), serviceName, shippingServiceId,
                        customsInfoModel["countryCode"]), customsInfoModel as Map<String, String>)
                    var newName = requireView().findViewById<TextView>(R.id.customer_info_receiver_name_region).text.toString()
                    if (totalData?.addressEditable == true) {
                        if (!TextUtils.equals(originalFullName, newName)) {
                            val addressModel = convertModelToMap(address, newName)
                            address?.addressId?.let { shippingAddressViewModel.updateAddress(it.toString(), addressModel) }
                        }
                    }
                }
                else -> jumpToFirstError(activity, itemList)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.custom_info_cancel).setOnClickListener {
            navigationClick()
        }
    }

    /**
     * Round-trips the address through Gson into a string map so it can be sent as an update. The
     * new name goes into both fullName and firstName and lastName is emptied, so the whole name
     * ends up in firstName.
     */
    private fun convertModelToMap(address: ShippingAddress?, newName: String): HashMap<String, String> {
        var gson = Gson()
        var json = gson.toJson(address)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        val map = gson.fromJson<HashMap<String, String>>(json, type)
        map["fullName"] = newName
        map["firstName"] = newName
        map["lastName"] = ""
        return map
    }

    /**
     * Exact, case-sensitive match against each CountryRegion's code, returning the first one that
     * matches, or null.
     */
    private fun getCountryRegionCode(countryCode: String?): CountryRegion? {
        for (item in CountryRegion.values()) {
            if (item.code == countryCode) {
                return item
            }
        }
        return null
    }

    /**
     * totalData must be assigned before updateDynamicForm, because the dropdown, option and child
     * lookups used while building read it. Passing true also refreshes the receiver-name and
     * address sections, which happens only when a response arrives.
     */
    private fun getCustomsInfoFormSuccess(data: CustomsInfoForm) {
        context?.let { ctx ->
            showContentView()
            totalData = data
            setTitle(data.notes)
            updateDynamicForm(ctx, data, true)
        }
    }

    /**
     * The field title becomes the floating label and the placeholder becomes the EditText hint.
     * Both are looked up as CMS keys.
     */
    private fun updateTitleAndHolder(view: CustomFloatingEditTextWithError, item: Field?) {
        view.setHint(customsInfoFormViewModel.getStringByCmsKey(baseActivity, item?.title))
        view.editText.hint = customsInfoFormViewModel.getStringByCmsKey(baseActivity, item?.placeholder)
    }

    /**
     * Clears the container and itemList so that a rebuild does not duplicate views. It also resets
     * selectedCountryCode to the address country before any saved passport value can override it.
     */
    private fun initDynamicForm() {
        requireView().findViewById<LinearLayout>(R.id.custom_info_ll).removeAllViews()
        itemList.clear()
        selectedCountryCode = address?.countryCode
    }

    /**
     * Called right after the container is cleared, so the section title and description come
     * before all field views.
     */
    private fun updateTitleAndDes(ctx: Context, data: CustomsInfoForm) {
        if (!data.dynamicformSectionTitle.isNullOrEmpty()) {
            updateFormTitle(customsInfoFormViewModel.getStringByCmsKey(baseActivity, data.dynamicformSectionTitle), ctx)
        }

        if (!data.dynamicformSectionDescribe.isNullOrEmpty()) {
            updateFormDescription(customsInfoFormViewModel.getStringByCmsKey(baseActivity, data.dynamicformSectionDescribe), ctx)
        }
    }

    /**
     * Values come from the saved JSON, or from customsInfoModel so that a rebuild keeps what was
     * already entered. Only fields whose optionalField is exactly false are built, so a null
     * optionalField is skipped too. Each field becomes either a link view (itinLink) or an input
     * view. Dropdowns then add the child fields of their current option.
     */
    internal fun updateDynamicForm(ctx: Context, data: CustomsInfoForm, updateUnDynamicPart: Boolean = false) {
        val valueObjects: JSONObject = customsDataJsonObject ?: JSONObject(customsInfoModel)
        val fields = data.fields?.filter { it?.optionalField == false }

        initDynamicForm()

        updateTitleAndDes(ctx, data)

        // the receiver name and address sections are not part of the dynamic form
        if (updateUnDynamicPart) {
            updateReceiverNameView(address, data.addressEditable)
            updateAddressView(address, data.addressEditable)
        }

        fields?.forEach { fieldsItem ->
            if (fieldsItem?.type == "itinLink") {
                adjustItinView()
                addLinkView(fieldsItem)
            } else {
                val view = addDynamicView(ctx, fieldsItem)

                if (fieldsItem?.type == "dropdown") {
                    // The initial dropdown text is the display of the option whose key equals
                    // defaultKey. fillFormField may then replace it with the saved value.
                    val localValue = fieldsItem.options?.filter { it.key != null && it.key == fieldsItem.defaultKey }
                            ?.map { customsInfoFormViewModel.getStringByCmsKey(baseActivity, it.display) }?.firstOrNull()
                    view.setText(customsInfoFormViewModel.getStringByCmsKey(ctx, localValue))
                    fillFormField(fieldsItem, view, valueObjects)
                    setDropDownClickListener(fieldsItem, view)
                    // show the child fields that belong to the selected option
                    showSecondItems(fieldsItem, view)
                } else {
                    fillFormField(fieldsItem, view, valueObjects)
                    if (isMapKeyDateOfBirth(fieldsItem?.mapKey)) {
                        formatDateForEditText(view, fieldsItem)
                        validateBirthDate(fieldsItem, view)
                    }
                    if (isMapKeyIssueDate(fieldsItem?.mapKey)) {
                        formatDateForEditText(view, fieldsItem)
                    }
                    // Kazakh, Russian and Ukrainian phone fields that have a formatPattern get
                    // PhoneNumberEditTextListener's watcher, in addition to the leading "+" that
                    // fillFormField adds.
                    if (isViewOfMobileNumberOfKZ_RU_UA(fieldsItem?.mapKey) && fieldsItem != null) {
                        fieldsItem.formatPattern?.let { formatPattern ->
                            var phoneEditText = PhoneNumberEditTextListener(view, formatPattern)
                            view.editText?.addTextChangedListener(phoneEditText.textWatcher)
                        }
                    }
                }
            }
        }
        // On the edit page the saved values are checked at once so that their errors show. A
        // create page opens without errors.
        if (!isCreatePage) {
            validateEachView()
        }
    }

    /**
     * The link text is the field's CMS title, rendered as HTML with a 20dp margin on the left,
     * right and bottom. It is not added to itemList.
     */
    private fun addLinkView(field: Field) {
        context?.let {
            val hint = customsInfoFormViewModel.getStringByCmsKey(it, field.title)

            hint?.let {
                var border = createLinkView(it)
                border?.let {
                    setMargin(it, 20f, 20f, 20f)
                    requireView().findViewById<LinearLayout>(R.id.custom_info_ll).addView(it)
                }
            }
        }
    }

    private fun createLinkView(link: String): View {
        var view = CustomsLinkView(requireContext())
        view.setHtmlText(link)
        return view
    }

    /**
     * createTextByType picks the view class from the field type. contentDescription holds the
     * field key, used for validation and error text, and mapKey holds the model key, used for
     * filling in and submitting. Fields with no mapKey get no focus-loss validation, and
     * date-of-birth fields get theirs from validateBirthDate instead.
     */
    private fun addDynamicView(ctx: Context, field: Field?): CustomFloatingEditTextWithError {
        val view = createTextByType(ctx, field?.type)
        updateTitleAndHolder(view, field)
        setMargin(view)
        view.setContentDescription(field?.key)
        view.setMapKey(field?.mapKey)
        requireView().findViewById<LinearLayout>(R.id.custom_info_ll).addView(view)
        if (field?.mapKey != null && !isMapKeyDateOfBirth(field.mapKey)) {
            addFocusChangeListener(view)
        }
        // Compares against KeyboardType.NUMBER's key.
        if (field?.keyboardType == KeyboardType.NUMBER.key) {
            // TYPE_CLASS_PHONE brings up the phone keypad for number fields.
            view.editText.inputType = InputType.TYPE_CLASS_PHONE
        }
        itemList.add(view)
        return view
    }

    /**
     * This and the helpers below lower-case the map key with the default locale and ask
     * customsType. They return false when customsType is null.
     */
    fun isMapKeyValidationType(mapKey: String?): Boolean {
        return customsType?.isMapKeyValidationType(mapKey?.toLowerCase()) ?: false
    }

    fun isMapKeyPassportCountry(mapKey: String?): Boolean {
        return customsType?.isMapKeyPassportCountry(mapKey?.toLowerCase()) ?: false
    }

    fun isMapKeyPassportCountryCode(mapKey: String?): Boolean {
        return customsType?.isMapKeyPassportCountryCode(mapKey?.toLowerCase()) ?: false
    }

    fun isMapKeyValidationValue(mapKey: String?): Boolean {
        return customsType?.isMapKeyValidationValue(mapKey?.toLowerCase()) ?: false
    }

    fun isMapKeyDateOfBirth(mapKey: String?): Boolean {
        return customsType?.isMapKeyDateOfBirth(mapKey?.toLowerCase()) ?: false
    }

    fun isMapKeyIssueDate(mapKey: String?): Boolean {
        return customsType?.isMapKeyIssueDate(mapKey?.toLowerCase()) ?: false
    }

    fun isMapKeyUserName(mapKey: String?): Boolean {
        return customsType?.isMapKeyUserName(mapKey?.toLowerCase()) ?: false
    }

    /**
     * True only when the address has a country code for which CountryRegion.isRUOrUAOrKZ holds and
     * customsType says the key is a phone number. Unlike the helpers above, the key is passed
     * without lower-casing.
     */
    fun isViewOfMobileNumberOfKZ_RU_UA(mapKey: String?): Boolean {
        val address = address
        var isTelNumberOfKZorRUorUA = false
        address?.let {
            val countryCode = it.countryCode
            countryCode?.let {
                isTelNumberOfKZorRUorUA = customsType?.isMapKeyTelNumber(mapKey) == true && CountryRegion.isRUOrUAOrKZ(countryCode)
            }
        }
        return isTelNumberOfKZorRUorUA
    }

    /**
     * optString gives "" for a missing key, and an empty value leaves the view untouched and adds
     * nothing to the model. Otherwise the value is shown according to the field kind, and the
     * view's resulting text is stored under its mapKey. For passport fields that text is the
     * display name, which populateDynamicItems later turns back into a code.
     */
    private fun fillFormField(field: Field?, view: CustomFloatingEditTextWithError, valueObjects: JSONObject?) {
        valueObjects?.let {
            val value = it.optString(field?.mapKey)
            if (value.isNotEmpty()) {
                when {
                    isMapKeyValidationType(field?.mapKey) -> {
                        setValidationTypeText(valueObjects, view, field)
                    }
                    isMapKeyPassportCountry(field?.mapKey) || isMapKeyPassportCountryCode(field?.mapKey) -> {
                        selectedCountryCode = it.optString(field?.mapKey)
                        selectedCountryCode?.let {
                            view.setText(customsInfoFormViewModel.getDisplayNameByCountryCode(it))
                        }
                    }
                    isMapKeyDateOfBirth(field?.mapKey) -> {
                        view.setText(it.optString(field?.mapKey))
                    }
                    isMapKeyUserName(field?.mapKey) -> {
                        if (field?.disable == true) {
                            view.disableEdit()
                        }
                        view.setText(it.optString(field?.mapKey))
                    }
                    isViewOfMobileNumberOfKZ_RU_UA(field?.mapKey) -> {
                        val phoneNumber = it.optString(field?.mapKey)
                        // A saved "77011234567" is shown as "+77011234567"; a value that already
                        // starts with "+" is kept as it is.
                        view.setText(if (!phoneNumber.startsWith("+")) "+$phoneNumber" else phoneNumber)
                    }
                    else -> {
                        view.setText(it.optString(field?.mapKey))
                    }
                }
                customsInfoModel[view.mapKey] = view.editTextString
            }
        }
    }

    /**
     * For Boxberry, the saved PassportCountry decides the ID type label: Kazakhstan gives "ID",
     * Russia gives "ITIN" and any other non-empty value gives "Passport". Without a
     * PassportCountry, and for every other service, the saved value of the field is used. Each
     * result goes through getDisplayText.
     */
    private fun setValidationTypeText(it: JSONObject?, view: CustomFloatingEditTextWithError, field: Field?) {
        it?.let {
            if (customsType is BoxBerryType) {
                val passport = it.optString("PassportCountry")
                if (passport.isNotEmpty()) {
                    when (passport) {
                        CountryRegion.Kazakhstan.code -> view.setText(getDisplayText("ID"))
                        CountryRegion.Russia.code -> view.setText(getDisplayText("ITIN"))
                        else -> view.setText(getDisplayText("Passport"))
                    }
                } else {
                    view.setText(getDisplayText(it.optString(field?.mapKey)))
                }
            } else {
                view.setText(getDisplayText(it.optString(field?.mapKey)))
            }
        }
    }

    /**
     * The key may be a display label or an option value. If any option's display equals the key,
     * the key is used as it is. Otherwise the option whose value, as text, equals the key gives
     * the display. For example, a saved "1" with an option of value 1 and display "Passport" shows
     * "Passport". Either way the result goes through a final CMS lookup.
     */
    private fun getDisplayText(key: String): String? {
        var isDisplayValue: Boolean? = totalData?.fields?.firstOrNull { isMapKeyValidationType(it?.mapKey) }
                ?.options?.let { it.any { customsInfoFormViewModel.getStringByCmsKey(baseActivity, it.display) == key } }
        return customsInfoFormViewModel.getStringByCmsKey(baseActivity, if (isDisplayValue == true) {
            key
        } else {
            totalData?.fields?.firstOrNull { isMapKeyValidationType(it?.mapKey) }?.options?.filter { "${it.value}" == key }
                    ?.map { customsInfoFormViewModel.getStringByCmsKey(baseActivity, it.display) }?.firstOrNull()
        })
    }

    /**
     * Reads the first eight characters as day, month and year and rebuilds them as yyyyMMdd. For
     * example, "25122030" becomes "20301225", which is after now, so the result is true. The
     * parsed date is midnight, so today's date gives false. Shorter text, null and parse failures
     * also give false.
     */
    internal fun isInputDateAfterToday(date: String?): Boolean {
        date?.let {
            if (date.length >= 8) {
                val year = date.substring(4, 8)
                val month = date.substring(2, 4)
                val day = date.substring(0, 2)
                val boxLocaleDate = year + month + day
                val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                try {
                    val currentDate = formatter.parse(boxLocaleDate)
                    return currentDate.after(Date(System.currentTimeMillis()))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Replaces any earlier focus listener on the field. On focus loss the format rule runs first.
     * Only when it passes is the future-date check made, and its message is the first validation
     * error of the field with the same key in totalData.
     */
    private fun validateBirthDate(field: Field?, view: CustomFloatingEditTextWithError) {
        view.editText.setOnFocusChangeListener { _, hasFocus ->
            val value = view.editTextString
            when (hasFocus) {
                false -> {
                    // format is validated first, then the date itself
                    customsInfoFormViewModel.validate(field?.key, value)?.let {
                        view.setError(customsInfoFormViewModel.getStringByCmsKey(baseActivity, it))
                    } ?: run {
                        val labelDate = totalData?.fields?.firstOrNull { it?.key == field?.key }?.validation?.firstOrNull()?.error
                        when (isInputDateAfterToday(value)) {
                            true ->
                                view.setError(customsInfoFormViewModel.getStringByCmsKey(baseActivity, labelDate))
                            else -> {}
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Each change is reformatted. Outside the Boxberry and Russia cases the 4-2-2 '/' pattern is
     * used; otherwise formatDate uses the field's own pattern. Setting the text calls this watcher
     * again, and that pass stops because the text no longer changes. The cursor is moved to the
     * end after each rewrite.
     */
    private fun formatDateForEditText(view: CustomFloatingEditTextWithError, field: Field?) {
        view.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val origText = "${s}"
                var modifiedText: String? = null
                modifiedText = if (!isBoxBerryKZ() && !isRussia()) {
                    val formatPattern = FormatPattern(pattern, '/')
                    origText.format(formatPattern)
                } else {
                    formatDate(origText, field?.formatPattern)
                }
                if (origText != modifiedText) {
                    view.editText.setText(modifiedText)
                    view.editText.setSelection(modifiedText!!.length)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * True for the Boxberry locker when the address is in Kazakhstan or Russia, and for Boxberry
     * delivery, Russia Post delivery, Pony Express delivery and the 5Post locker whatever the
     * country.
     */
    private fun isBoxBerryKZ(): Boolean {
        val boxberryLockerKZ = (shippingServiceId == ShippingService.Boxberry_Locker.serviceId)
        if (boxberryLockerKZ) {
            if (address?.countryCode == CountryRegion.Kazakhstan.code) {
                return true
            }
        }

        if (shippingServiceId == ShippingService.Boxberry_Delivery.serviceId
                || shippingServiceId == ShippingService.Russia_Post_Delivery.serviceId
                || shippingServiceId == ShippingService.Pony_Express_Delivery.serviceId
                || shippingServiceId == ShippingService.Russia_5Post_Locker.serviceId) {
            return true
        }

        if (shippingServiceId == ShippingService.Boxberry_Locker.serviceId) {
            if (address?.countryCode == CountryRegion.Russia.code) {
                return true
            }
        }
        return false
    }

    private fun isRussia(): Boolean {
        return (address?.countryCode == CountryRegion.Russia.code)
    }

    /**
     * Turns what each view shows into what is submitted. Passport fields become country codes, and
     * validation-type labels become option values through mapValue; the earlier entry is kept when
     * no option matches. Views with null text or no mapKey are skipped, and keys keep the casing
     * of mapKey.
     */
    private fun populateDynamicItems() {
        itemList.forEach { item ->
            val value = item.editTextString
            value?.let {
                val contentDescription = item.mapKey
                if (contentDescription != null) {
                    when {
                        isMapKeyPassportCountry(contentDescription) ->
                            customsInfoModel[contentDescription] = customsInfoFormViewModel.getCountryCodeByDisplayName(value)
                        isMapKeyPassportCountryCode(contentDescription) ->
                            customsInfoModel[contentDescription] = customsInfoFormViewModel.getCountryCodeByDisplayName(value)
                        isMapKeyValidationType(contentDescription) ->
                            mapValue(value)?.let {
                                customsInfoModel[contentDescription] = it
                            }
                        else ->
                            customsInfoModel[contentDescription] = value
                    }
                }
            }
        }
    }

    /**
     * Runs first in populateModel, so a dynamic field with the same map key overwrites these
     * entries. selectedCountryCode may be null here.
     */
    private fun populateDataForV1API() {
        if (customsType?.needPassportCountryCode() == true) {
            customsInfoModel[Constant.PASSPORT_COUNTRY_CODE] = selectedCountryCode
            customsInfoModel[Constant.PASSPORT_NUMBER] = ""
        }
    }

    /**
     * The order sets precedence. Fixed entries (address id, country codes, customer name) are
     * written before populateDynamicItems, so dynamic fields with the same key win. The name comes
     * from the editable receiver section when it is visible, and from the address otherwise.
     */
    private fun populateModel() {
        populateDataForV1API()
        address?.addressId?.let { customsInfoModel["addressId"] = it.toString() }
        address?.countryCode?.let {
            customsInfoModel[Constant.countryCode] = it
            customsInfoModel[Constant.consigneeCountryCode] = it
        }
        val isNameNeedUpdate = requireView().findViewById<ConstraintLayout>(R.id.customer_info_receiver_name_container).visibility == View.VISIBLE
        val customerName = if (isNameNeedUpdate) {
            requireView().findViewById<TextView>(R.id.customer_info_receiver_name_region).text.toString()
        } else {
            address?.fullName
        }
        customsInfoModel["customerName"] = customerName
        populateDynamicItems()
    }

    /**
     * Finds the option of the validation-type field whose CMS display equals the label and returns
     * its value. Gives null when there is no form, no such field or no match.
     */
    private fun mapValue(value: String): String? {
        return totalData?.fields?.firstOrNull { isMapKeyValidationType(it?.mapKey) }?.options
                ?.filter { customsInfoFormViewModel.getStringByCmsKey(baseActivity, it.display) == value }
                ?.map { it.value }
                ?.firstOrNull()
    }

    /**
     * On focus loss the strict ID check runs first, using an error string resource found by the
     * field key. The general rule then runs on the trimmed text, and validateDynamicFormField runs
     * it once more on the untrimmed text.
     */
    private fun addFocusChangeListener(view: CustomFloatingEditTextWithError) {
        view.editText.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                false -> {
                    if (idIsValid(view) == false) {
                        view.setError(getString(CustomsErrorMsg.getByMapKey(view.contentDescription.toString())))
                    }
                    var value = view.editTextString?.trim()
                    customsInfoFormViewModel.validate(view.contentDescription as String?, value)?.let {
                        view.setError(customsInfoFormViewModel.getStringByCmsKey(baseActivity, it))
                    }
                    validateDynamicFormField(view)
                }
                else -> {}
            }
        }
    }

    /**
     * Only keys that customsType marks for strict checking with non-null text are checked: South
     * Africa goes through validateSouthAfricaId and every other country through verifyId.
     * Everything else returns true. Callers act only on false, so a null result counts as passing.
     * contentDescription must hold the field key as a String.
     */
    private fun idIsValid(view: CustomFloatingEditTextWithError): Boolean? {
        if (customsType?.needStrictlyCheckID((view.contentDescription as String).toLowerCase()) == true) {
            view.editTextString?.let {
                return when (address?.countryCode) {
                    "ZA" -> return validateSouthAfricaId(view, it)
                    else -> customsValidator.verifyId(it)
                }
            }
        }
        return true
    }

    /**
     * The key is matched case-insensitively. When the validator is not a
     * SouthAfricaCustomsValidation, the customer-code and tax checks give null, which callers
     * treat as passing. Any other key gives false.
     */
    private fun validateSouthAfricaId(view: CustomFloatingEditTextWithError, idValue: String): Boolean? {
        var mapKey = view.contentDescription.toString().toLowerCase()
        return when (mapKey) {
            Constant.SA_IDENTIFICATION.toLowerCase() -> {
                customsValidator.verifyId(idValue)
            }
            Constant.SA_CUSTOMERCODE.toLowerCase() -> {
                (customsValidator.getValidation() as? SouthAfricaCustomsValidation)?.verifyImporterCustomsCode(idValue)
            }
            Constant.SA_SARSTAX.toLowerCase() -> {
                (customsValidator.getValidation() as? SouthAfricaCustomsValidation)?.verifyTaxNumber(idValue)
            }
            else -> false
        }
    }

    private fun validateForm(view: CustomFloatingEditTextWithError) {
        customsInfoFormViewModel.validate(view.contentDescription as String?, view.editTextString)?.let {
            view.setError(customsInfoFormViewModel.getStringByCmsKey(baseActivity, it))
        }
    }

    /**
     * Bold 16sp black text, with a 20dp left margin, the default 16dp right margin and a 4dp
     * bottom margin so it sits close to the description.
     */
    private fun updateFormTitle(it: String?, ctx: Context) {
        val textView = TextView(ctx)
        textView.text = it
        textView.paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.textColor = ContextCompat.getColor(ctx, R.color.black)
        setMargin(textView, lMargin = 20f, bMargin = 4f)
        requireView().findViewById<LinearLayout>(R.id.custom_info_ll).addView(textView)
    }

    private fun updateFormDescription(it: String?, ctx: Context) {
        val textView = TextView(ctx)
        textView.text = it
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.textColor = ContextCompat.getColor(ctx, R.color.zep_grey_2)
        setMargin(textView)
        requireView().findViewById<LinearLayout>(R.id.custom_info_ll).addView(textView)
    }

    /**
     * Focus is cleared on every field first, so the pending focus-loss validation runs before the
     * picker opens.
     */
    private fun setDropDownClickListener(field: Field?, view: CustomFloatingEditTextWithError) {
        if (field?.type == "dropdown") {
            view.setOnClickListener {
                itemList.forEach { it.editText.clearFocus() }
                showPickDialog(field, view)
            }
        }
    }

    /**
     * For the passport-country field the list comes from the view model for the address's region.
     * A null or empty list shows a toast and is returned as it is, so no picker opens. Other
     * fields, and passport fields whose address country is unknown, list their options' display
     * texts, with "" for a missing text.
     */
    private fun getDropdownDataList(field: Field?): Array<String>? {
        if (isMapKeyPassportCountry(field?.mapKey)) {
            getCountryRegionCode(address?.countryCode)?.let { countryRegion ->
                val dropDownItemsList = customsInfoFormViewModel.getPassportCountryListByCountryCode(countryRegion)
                if (dropDownItemsList == null || dropDownItemsList.isEmpty()) {
                    activity?.let {
                        Utils.showToastMessage(it, getString(R.string.ids_oops_error_message))
                    }
                }
                return dropDownItemsList
            }
        }
        val dropDownItemsList = ArrayList<String>()
        field?.options?.forEach {
            dropDownItemsList.add(customsInfoFormViewModel.getStringByCmsKey(baseActivity, it.display).orEmpty())
        }
        return dropDownItemsList.toTypedArray()
    }

    /**
     * Opens only inside a BaseActivity with a non-empty list. The current text is looked up in the
     * list. When it is not there, indexOf gives -1, and because wrapping is turned off first,
     * NumberPicker places the wheel on index 0. OK changes the text only when the value differs,
     * then rebuilds that field's child fields.
     */
    private fun showPickDialog(field: Field?, view: CustomFloatingEditTextWithError) {
        (activity as? BaseActivity)?.let {
            val dropDownItemsList = getDropdownDataList(field)
            if (dropDownItemsList != null && dropDownItemsList.isNotEmpty()) {
                val dialog = it.createNumberPickerDialog()
                val title = dialog.findViewById<TextView>(R.id.title)
                title.text = customsInfoFormViewModel.getStringByCmsKey(it, field?.title)
                dialog.findViewById<CustomTextView>(R.id.items_lbl).visibility = View.GONE
                val numberPicker = dialog.findViewById<NumberPicker>(R.id.numberpicker)

                var selectedValue = view.editTextString
                numberPicker.displayedValues = dropDownItemsList
                numberPicker.minValue = 0
                numberPicker.maxValue = dropDownItemsList.size - 1
                numberPicker.wrapSelectorWheel = false
                numberPicker.value = dropDownItemsList.indexOf(selectedValue)

                val okBtn = dialog.findViewById<Button>(R.id.btn0).apply {
                    visibility = View.VISIBLE
                }
                dialog.findViewById<LinearLayout>(R.id.button_container).apply {
                    visibility = View.VISIBLE
                }
                okBtn.setOnClickListener {
                    val newValue = dropDownItemsList[numberPicker.value]
                    if (newValue != selectedValue) {
                        view.setText(newValue)
                        field?.let { showSecondItems(it, view) }
                    }
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Used when there is no saved data, so that a child user-name field can still be filled in
     * from the address name.
     */
    private fun resetCustomsDataJsonObject() {
        address?.fullName?.let {
            customsDataJsonObject = convertToJSONObject(mapOf(Constant.USER_NAME to it))
        }
    }

    /**
     * Each showRegex entry that contains the parent's key names a child by its last element. For
     * example, with entries [A, x, C] and [A, y, D] and parent A, both C and D are removed from
     * the layout and from itemList. The parent view itself is kept.
     */
    private fun hideAllChildItems(view1: Field, view2: CustomFloatingEditTextWithError) {
        var allChildTextId = totalData?.showRegex?.filter { it.contains(view1.key) }
                ?.map { it.last() }
                ?.toMutableList()
        val showChildList = totalData?.fields?.filter { allChildTextId?.contains(it?.key) == true }
        val removeList: MutableList<CustomFloatingEditTextWithError> = ArrayList()

        showChildList?.filter { it?.key != view2.contentDescription }
                ?.forEach { first ->
                    itemList.forEach { second ->
                        if (first?.key == second.contentDescription) {
                            requireView().findViewById<LinearLayout>(R.id.custom_info_ll).removeView(second)
                            removeList.add(second)
                        }
                    }
                }
        itemList.removeAll(removeList)
    }

    /**
     * Removes the old children, then finds the key of the option whose display matches the view's
     * text and adds only the children of entries that contain both the parent key and that option
     * key. With the entries above, choosing y adds D. New views are appended at the end of the
     * container and filled from customsDataJsonObject.
     */
    private fun showSecondItems(firstField: Field, view: CustomFloatingEditTextWithError) {
        hideAllChildItems(firstField, view)
        val secondId = firstField.options?.firstOrNull { customsInfoFormViewModel.getStringByCmsKey(baseActivity, it.display) == view.editTextString }?.key
        var allChildTextId = totalData?.showRegex?.filter { it.contains(firstField.key) && secondId != null && it.contains(secondId) }
                ?.map { it.last() }
                ?.toMutableList()
        val showChildList = totalData?.fields?.filter { allChildTextId?.contains(it?.key) == true }

        if (customsDataJsonObject == null) {
            resetCustomsDataJsonObject()
        }

        showChildList?.forEach {
            activity?.let { ctx ->
                if (it?.type == "itinLink") {
                    adjustItinView()
                    addLinkView(it!!)
                } else {
                    val view = addDynamicView(ctx, it)
                    fillFormField(it, view, customsDataJsonObject)
                    if (isMapKeyDateOfBirth(it?.mapKey)) {
                        formatDateForEditText(view, it)
                        validateBirthDate(it, view)
                    }
                    if (isMapKeyIssueDate(it?.mapKey)) {
                        formatDateForEditText(view, it)
                    }
                    setDropDownClickListener(it, view)
                }
            }
        }
    }

    /**
     * Sets the ITIN field's bottom margin to 0, with the left and right margins reset to 16dp, so
     * the link added next sits right under it.
     */
    private fun adjustItinView() {
        itemList.find { it.mapKey == Constant.CUSTOMS_ITIN }?.let {
            setMargin(it, bMargin = 0f)
        }
    }

    /**
     * The layout listener removes itself on its first call. It is needed because lineCount is only
     * known after layout, and the more/less toggle appears only for notes longer than two lines.
     * The listener is registered even when there is no notes text.
     */
    private fun setTitle(notes: String?) {
        activity?.let {
            val s = customsInfoFormViewModel.getStringByCmsKey(it, notes)
            if (s != null) {
                requireView().findViewById<TextView>(R.id.custom_info_notes_message).text = getClickableHtml(it, s)
                requireView().findViewById<TextView>(R.id.custom_info_notes_message).setLinksClickable(true)
                requireView().findViewById<TextView>(R.id.custom_info_notes_message).movementMethod = LinkMovementMethod.getInstance()
                requireView().findViewById<ConstraintLayout>(R.id.custom_info_notes_container).visibility = View.VISIBLE
            }
        }
        requireView().findViewById<TextView>(R.id.custom_info_notes_message).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                requireView().findViewById<TextView>(R.id.custom_info_notes_message).viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (requireView().findViewById<TextView>(R.id.custom_info_notes_message).lineCount > 2) {
                    showViewMoreOrLess()
                }
            }
        })
    }

    /**
     * The local isExpanded is captured by the click lambda and holds the toggle state between
     * clicks. The notes start expanded. Assigning the paint flags replaces any flags that were set
     * before.
     */
    private fun showViewMoreOrLess() {
        var isExpanded = true
        showMoreOrLess(isExpanded)
        requireView().findViewById<TextView>(R.id.custom_info_view_more_or_less).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.custom_info_view_more_or_less).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.custom_info_view_more_or_less).setOnClickListener {
            isExpanded = !isExpanded
            showMoreOrLess(isExpanded)
        }
    }

    private fun showMoreOrLess(isExpanded: Boolean) {
        if (isExpanded) {
            requireView().findViewById<TextView>(R.id.custom_info_view_more_or_less).text = context?.getString(R.string.view_less)
            requireView().findViewById<TextView>(R.id.custom_info_notes_message).maxLines = Int.MAX_VALUE
        } else {
            requireView().findViewById<TextView>(R.id.custom_info_view_more_or_less).text = context?.getString(R.string.view_more)
            requireView().findViewById<TextView>(R.id.custom_info_notes_message).maxLines = 2
        }
    }

    /**
     * All observers are bound to the fragment's lifecycle. The form observer hides the progress
     * bar for any non-null result. The save observer closes the activity with RESULT_OK on
     * success. The passport-list observer relabels the passport fields from selectedCountryCode
     * and does not read the list it receives. The address-update observer only shows a toast when
     * an update fails.
     */
    private fun setupObserver() {
        customsInfoFormViewModel.customsInfoLiveData.observe(this, Observer<ViewData<CustomsInfoForm>> {
            if (it != null) {
                requireView().findViewById<View>(R.id.progressbar).visibility = View.GONE
                when (it.status) {
                    ViewData.Status.SUCCESS ->
                        it.data?.let { getCustomsInfoFormSuccess(it) }
                    ViewData.Status.ERROR ->
                        showNoInternetError()
                    else -> {}
                }
            }
        })

        customsInfoFormViewModel.customsInfoCreateOrUpdateLiveData.observe(this, Observer<ViewData<Response<Void>>> {
            if (it != null) {
                when (it.status) {
                    ViewData.Status.SUCCESS -> {
                        activity?.setResult(Activity.RESULT_OK)
                        finishActivity()
                    }
                    ViewData.Status.ERROR -> onCreateOrUpdateError(it)
                    else -> {}
                }
            }
        })

        customsInfoFormViewModel.countryCodeLiveData.observe(this, Observer<List<PassportCountryCodesItem>> {
            selectedCountryCode?.let { countryCode ->
                val selectedFullName = customsInfoFormViewModel.getDisplayNameByCountryCode(countryCode)
                itemList.firstOrNull { isMapKeyPassportCountry(it.mapKey) }?.setText(selectedFullName)
                itemList.firstOrNull { isMapKeyPassportCountryCode(it.mapKey) }?.setText(selectedFullName)
            }
        })

        shippingAddressViewModel.updateAddressResultR.observe(this, Observer<com.mobile.app.business.shippingaddress.model.ViewData<Void, Map<String, List<String>>>> { viewData ->
            if (viewData.status == com.mobile.app.business.shippingaddress.model.ViewData.Status.ERROR) {
                Utils.showToastMessage(MelvoVanApplication.get(context), getString(R.string.network_error_server_unavailable))
            }
        })
    }

    /**
     * A missing HTTP code is treated as no connection, and 404 or 500 shows a generic toast. Any
     * other code is parsed as a JSON map from key to list of messages, keeping the keys whose list
     * is non-null. When parsing fails the map stays null and nothing is shown.
     */
    private fun onCreateOrUpdateError(viewData: ViewData<Response<Void>>) {
        val status = viewData.httpCode
        if (status == null) {
            super.showNoInternetError()
        } else {
            if (status == HttpURLConnection.HTTP_NOT_FOUND || status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utils.showToastMessage(context, getString(R.string.network_error_server_unavailable))
            } else {
                val errorMsg = viewData.errorMessage
                errorMsg?.let {
                    var map: LinkedHashMap<String, List<String>>? = null
                    GsonUtil.convertStringToMap(it)?.let { m ->
                        val messagesByKey = LinkedHashMap<String, List<String>>()
                        for (entry in m) {
                            entry.value?.let { messagesByKey.put(entry.key, it) }
                        }
                        map = messagesByKey
                    }
                    updateErrorMessage(map)
                }
            }
        }
    }

    /**
     * Error keys are matched to field map keys case-insensitively, and each match shows its first
     * message on that field. Of the unmatched keys, only the first message of the first one is
     * shown as a toast. For example, {"IdValidationValue":["bad"],"general":["x"]} sets "bad" on
     * that field and shows "x".
     */
    private fun updateErrorMessage(errorMap: Map<String, List<String>>?) {
        val duplicateList = arrayListOf<String>()
        errorMap?.keys?.forEach { errorKey ->
            itemList.forEach { firstChild ->
                if (errorKey.toLowerCase(Locale.ROOT) == firstChild.mapKey?.toLowerCase(Locale.ROOT)) {
                    duplicateList.add(errorKey)
                    firstChild.setError(errorMap[errorKey]?.firstOrNull()?.toString())
                }
            }
        }
        val leftFromItemList = errorMap?.filterKeys { !duplicateList.contains(it) }
        val genericErrorMap = leftFromItemList?.values?.firstOrNull()
        genericErrorMap?.firstOrNull()?.let { errorMsg ->
            Utils.showToastMessage(context, errorMsg)
        }
    }

    /**
     * Replaces the view's layout parameters with full width and wrapped height, converting the
     * margins from dp. The top margin is left at 0.
     */
    private fun setMargin(view: View, lMargin: Float = 16f, rMargin: Float = 16f, bMargin: Float = 16f) {
        val layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        layoutParams.leftMargin = lMargin.getDimension()
        layoutParams.rightMargin = rMargin.getDimension()
        layoutParams.bottomMargin = bMargin.getDimension()
        view.layoutParams = layoutParams
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 16dp at density 2.625 is 42.0,
     * which gives 42.
     */
    private fun Float.getDimension(): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, this@CustomsInfoFormFragment.resources.displayMetrics).toInt()
    }

    /**
     * When visible is false the section is hidden, but the name is still set. populateModel then
     * uses the address name because the container is not visible. When visible is null nothing
     * changes.
     */
    private fun updateReceiverNameView(address: ShippingAddress?, visible: Boolean?) {
        if (visible == false) {
            requireView().findViewById<ConstraintLayout>(R.id.customer_info_receiver_name_container).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.customer_info_receiver_name_region).text = address?.fullName
        } else if (visible == true) {
            requireView().findViewById<ConstraintLayout>(R.id.customer_info_receiver_name_container).visibility = View.VISIBLE
            if (totalData?.addressNotes.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.customer_info_receiver_name_des).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.customer_info_receiver_name_des).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.customer_info_receiver_name_des).text = customsInfoFormViewModel.getStringByCmsKey(baseActivity, totalData?.addressNotes)
            }

            requireView().findViewById<TextView>(R.id.customer_info_receiver_name_region).text = address?.fullName
            requireView().findViewById<TextView>(R.id.customer_info_receiver_name_btn).setOnClickListener {
                showChangeNamePopup()
            }
        }
    }

    /**
     * Button 2 confirms the change. A blank name shows a toast and keeps the dialog open.
     */
    private fun showChangeNamePopup() {
        DialogFactory.getDialog(DialogFactory.CUSTOMS_INFO_CHANGE_NAME_DIALOG, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
                val newName = dialogFragment.requireView().findViewById<EditText>(R.id.customs_info_change_name_text).editableText.toString()
                if (newName.isNotBlank()) {
                    updateNameView(newName)
                    updateNameFieldInDynamicForm(newName)
                    dialogFragment.dismiss()
                } else {
                    Utils.showToastMessage(context, getString(R.string.customs_info_full_name_is_required))
                }
            }

            override fun onButton3(dialogFragment: DialogFragment) {
            }
        }).show(childFragmentManager, null)
    }

    /**
     * Refills the user-name field with the new name right after clearAllFormsExceptType has
     * emptied it, then validates it.
     */
    private fun updateNameFieldInDynamicForm(newName: String) {
        itemList.firstOrNull { isMapKeyUserName(it.mapKey) }?.let {
            it.setText(newName)
            validateDynamicFormField(it)
        }
    }

    private fun validateDynamicFormField(field: CustomFloatingEditTextWithError) {
        customsInfoFormViewModel.validate(field.contentDescription as String?, field.editTextString)?.let {
            field.setError(customsInfoFormViewModel.getStringByCmsKey(baseActivity, it))
        }
    }

    /**
     * Clearing every field except the ID type means the values entered for the old name are
     * discarded. onButton2 calls updateNameFieldInDynamicForm after this, so the user-name field
     * is filled again.
     */
    private fun updateNameView(newName: String) {
        requireView().findViewById<TextView>(R.id.customer_info_receiver_name_region).text = newName
        clearAllFormsExceptType()
    }

    /**
     * Only the view text is cleared; customsInfoModel keeps its entries until populateDynamicItems
     * runs again.
     */
    private fun clearAllFormsExceptType() {
        itemList.filter { !isMapKeyValidationType(it.mapKey) }.forEach {
            it.editText.setText("")
        }
    }

    /**
     * Only when needValidateName is set: true hides the section, false shows the address, and null
     * leaves it as it is. Callers pass addressEditable here.
     */
    private fun updateAddressView(address: ShippingAddress?, invisible: Boolean?) {
        if (needValidateName) {
            when (invisible) {
                true ->
                    requireView().findViewById<ConstraintLayout>(R.id.customer_info_address_container).visibility = View.GONE
                false -> {
                    requireView().findViewById<ConstraintLayout>(R.id.customer_info_address_container).visibility = View.VISIBLE
                    address?.let {
                        if (totalData?.addressNotes.isNullOrEmpty()) {
                            requireView().findViewById<TextView>(R.id.customer_info_address_des).visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.customer_info_address_des).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.customer_info_address_des).text = customsInfoFormViewModel.getStringByCmsKey(baseActivity, totalData?.addressNotes)
                        }

                        requireView().findViewById<TextView>(R.id.customer_info_address_name).text = it.fullName
                        requireView().findViewById<TextView>(R.id.customer_info_address_addressline1).text = it.addressLine1
                        // Shown as "city, region, postal code"; a null part appears as the text
                        // "null".
                        requireView().findViewById<TextView>(R.id.customer_info_address_citystatezip).text = "${it.city}, ${it.regionName}, ${it.postalCode}"
                        requireView().findViewById<TextView>(R.id.customer_info_address_country).text = it.countryName
                        requireView().findViewById<TextView>(R.id.customer_info_address_phoneNumber).text = it.phoneNumber

                        if (!it.addressLine2.isNullOrEmpty()) {
                            requireView().findViewById<TextView>(R.id.customer_info_address_addressline2).text = "${it.addressLine2}"
                            requireView().findViewById<TextView>(R.id.customer_info_address_addressline2).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.customer_info_address_addressline2).visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.customer_info_address_container).visibility = View.GONE
        }
    }

    /**
     * When there are changes, a confirmation dialog is shown first. Its second button discards
     * them with RESULT_CANCELED, and its first button only closes the dialog.
     */
    private fun navigationClick() {
        if (checkHasEdited()) {
            DialogFactory.getDialog(DialogFactory.EXIT_SHIPPING_ADDRESS_CONFIRMATION_DIALOG, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                    activity?.setResult(Activity.RESULT_CANCELED);
                    finishActivity()
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                }
            }).show(childFragmentManager, null)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED);
            finishActivity()
        }
    }

    // Editing and create page are two different UI, so we need to check them separately
    fun checkHasEdited(): Boolean {
        // Each check returns false for the other page type, so at most one of them does any work.
        return checkEditPageHasEdited() || checkCreatePageHasEdited()
    }

    /**
     * Runs populateDynamicItems first, which updates customsInfoModel as a side effect. Any
     * non-empty value outside the validation type counts as an edit. The validation type counts as
     * edited when it differs, as text, from the value of the default option. When the model has no
     * entry either, "null" is compared with null, which counts as edited.
     */
    internal fun checkCreatePageHasEdited(): Boolean {
        if (!isCreatePage) {
            return false
        }
        populateDynamicItems()
        val edited = customsInfoModel.filterKeys { !isMapKeyValidationType(it) }.values.any { !it.isNullOrEmpty() }

        val validationTypeField = totalData?.fields?.firstOrNull { isMapKeyValidationType(it?.mapKey) }
        var idValidationType = validationTypeField?.options?.filter { it.key != null && it.key == validationTypeField.defaultKey }?.map { it.value }?.firstOrNull()

        // compared as text; a missing default becomes "null"
        var idValidationTypeEdited = ("$idValidationType" != customsInfoModel[Constant.IDVALIDATIONTYPE_DEFAULT])

        return edited || idValidationTypeEdited
    }

    /**
     * Each model entry is compared with the saved value from optString. A null model value differs
     * from the "" given for a missing key, and saved keys that are not in the model are not
     * compared. An exception counts as unedited. Without saved data, or when conversion fails, the
     * result is true.
     */
    internal fun checkEditPageHasEdited(): Boolean {
        if (isCreatePage) {
            return false
        }
        customsData?.let {
            convertToJSONObject(it)?.let { customsDataObject ->
                populateDynamicItems()
                var hasEdited = false
                try {
                    hasEdited = customsInfoModel.any { entry -> entry.value != customsDataObject.optString(entry.key) }
                } catch (e: Exception) {
                }
                return hasEdited
            }
        }
        return true
    }

    // Strip the Korean passport prefix from the stored ID value
    private fun removePrefixForKorea(customsData: MutableMap<String, String>) {
        // The country code is upper-cased before comparing, but the ID type must match exactly.
        // When IDVALIDATIONVALUE is missing, the text "null" is stored under it.
        val countryCode = customsData[Constant.countryCode]?.uppercase(Locale.ENGLISH)
        val idType = customsData[Constant.IDVALIDATIONTYPE_DEFAULT]
        if (countryCode == CountryRegion.Korea.code && idType == Constant.IDVALIDATIONTYPE_PASSPORT) {
            customsData.put(Constant.IDVALIDATIONVALUE, customsData[Constant.IDVALIDATIONVALUE]?.let { removeKoreaPassportPrefix(it) }.toString())
        }
    }

    // Validate every dynamic field, including the strict ID check
    private fun validateEachView() {
        // The general rule runs first and the strict ID check second, so the ID message is set
        // last when both fail.
        itemList.forEach {
            validateDynamicFormField(it)
            if (idIsValid(it) == false) {
                it.setError(getString(CustomsErrorMsg.getByMapKey(it.contentDescription.toString())))
            }
        }
    }

}
