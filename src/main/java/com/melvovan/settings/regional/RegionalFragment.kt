/*
 * Runs a settings screen where the user picks a country, language, currency and weight unit, then
 * saves them and restarts the app. Starting codes come from preferences or the profile, then
 * intent extras, then saved instance state. Each is posted through a setSelected* method into a
 * RegionalViewModel selection LiveData, and its observer writes the display name into a picker's
 * text and the code into its tag. Those tags hold the live selection: getSelected* reads them back
 * for saving, for onSaveInstanceState and for restarts. Saving can first patch the customer
 * locale, then stores preferences and fetches domains, and the domains observer finishes through
 * postSettingsSaved.
 */
package com.melvovan.settings.regional

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.melvovan.R
import com.melvovan.api.catalog.v3.models.regional.RegionalListItem
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.application.MelvoVanApplication
import com.melvovan.base.NavigationBaseFragment
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.melvovan.classes.STATUS
import com.melvovan.dialog.DialogFactory
import com.melvovan.settings.regional.RegionalViewModel.CountryListViewData
import com.melvovan.settings.regional.RegionalViewModel.RegionalDomainsViewData
import com.melvovan.settings.regional.RegionalViewModel.RegionalSelection
import com.melvovan.settings.regional.RegionalViewModel.RegionalSelectionsViewData
import com.melvovan.settings.regional.RegionalViewModel.RegionalViewData
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LocaleUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.Utils
import com.melvovan.util.resetApp
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.clearCountrySelectionRequest
import com.mobile.app.util.CountryStateCityAsync
import com.mobile.app.util.TimeUtils

import timber.log.Timber

/**
 * regionalType picks the mode: 1 shows all four pickers, switches the app locale live and only
 * patches the customer locale when the checkbox is ticked; any other value hides currency and
 * weight and patches the locale on every save.
 */
class RegionalFragment : NavigationBaseFragment() {
    private val TAG = RegionalFragment::class.java.simpleName
    /**
     * Defaults to 1 and is replaced by the "REGIONAL_TYPE" intent extra in onCreateView, before
     * initView and the initial codes are read.
     */
    private var regionalType = 1
    /**
     * Fallback used only by getInitCountryCode in mode 1 when no "countryCode" preference is
     * stored.
     */
    val DEFAULT_COUNTRY_CODE = "US"
    /**
     * Read from the intent in onCreateView; gives the starting codes outside mode 1 and the
     * countryCodeFromRequest sent by updateCustomerLocale.
     */
    private var customerLocalesModel: CustomerLocalesAndCountryCodeModel? = null
    @BindView(R.id.regional_container_country) lateinit var mCountryContainer: View
    /**
     * Shown and filled with the code only once a country selection reaches
     * countrySelectionObserver.
     */
    @BindView(R.id.regional_text_countrycode) lateinit var mCountryCodeTextView: TextView
    /**
     * The picker TextViews hold the display name as text and the code as tag; the tag is what gets
     * saved and restored, so a blank name with a set tag still saves that code.
     */
    @BindView(R.id.regional_text_country) lateinit var mCountryPickerTextView: TextView
    @BindView(R.id.regional_text_language) lateinit var mLanguagePickerTextView: TextView
    @BindView(com.iherc.R.id.regional_text_currency) lateinit var mCurrencyPickerTextView: TextView
    @BindView(com.iherc.R.id.regional_text_weight) lateinit var mWeightPickerTextView: TextView
    @BindView(R.id.regional_button_save) lateinit var mSaveButtonView: View
    /**
     * Stays null until a successful regional response arrives; the country, language and currency
     * taps do nothing until then, and the name lookups in setSelected* return null.
     */
    private var regionalApiResponse: RegionalResponse? = null
    /**
     * Set by weightApiResponseObserver; gates the weight picker tap and weight name lookup in the
     * same way.
     */
    private var weightApiResponse: List<RegionalListItem?>? = null
    /**
     * Only the latest dialog is kept here; showProgressDialog hides the previous one before
     * replacing it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Assigned in observeViewModel from the hosting activity, so any setSelected* call must come
     * after it.
     */
    private lateinit var viewModel: RegionalViewModel

    /**
     * Handles the country, language and currency lists: it stores them, checks them, and then
     * re-posts the current selections so their names can be resolved.
     */
    private val regionalApiResponseObserver = Observer<RegionalViewData?> { dataStatus ->
        Timber.d("observer, regional response, start")
        // Runs for every emission, whatever its status, so the loading dialog shown in
        // onCreateView closes on the first result.
        hideProgressDialog()
        dataStatus?.status?.let {
            when (it) {
                STATUS.SUCCESS -> {
                    val regionalResponse = dataStatus.data
                    if (regionalResponse != null) {
                        regionalApiResponse = regionalResponse
                        // When any of the three lists is null or empty, the error dialog is shown
                        // and the selections keep their codes without names.
                        if (showDialogByApiResponse(regionalResponse)) {
                            showErrorDialog()
                            return@Observer
                        }

                        // These are the codes the selection observers have applied so far; any
                        // code still held in an undelivered post is not seen here.
                        val initSelectedCountryCode = getSelectedCountryCode()
                        var initSelectedLanguageCode = getSelectedLanguageCode()
                        var initSelectedCurrencyCode = getSelectedCurrencyCode()
                        var initSelectedWeightCode = getSelectedWeightCode()
                        // Fields are re-posted only when a country code is known. A missing
                        // language or currency falls back to that country's defaults. A missing
                        // weight follows isMetric: true gives "kilograms", false or unknown gives
                        // "pounds".
                        if (initSelectedCountryCode != null) {
                            val country = regionalResponse.countryList?.find {
                                it?.cclCode == initSelectedCountryCode
                            }

                            // If the earlier post came before the list arrived, its name was null
                            // and the country text is blank. countrySelectionObserver then takes
                            // this re-post as a first selection and does not overwrite the other
                            // fields with country defaults.
                            setSelectedCountry(initSelectedCountryCode)
                            if (initSelectedLanguageCode == null) initSelectedLanguageCode = country?.defaults?.languageCode
                            setSelectedLanguage(initSelectedLanguageCode)
                            if (initSelectedCurrencyCode == null) initSelectedCurrencyCode = country?.defaults?.currencyCode
                            setSelectedCurrency(initSelectedCurrencyCode)
                            // These literal codes are shown by name only if they match a cclCode
                            // in the weight list.
                            if (initSelectedWeightCode == null) initSelectedWeightCode = if (country?.isMetric == true) "kilograms" else "pounds"
                            setSelectedWeight(initSelectedWeightCode)
                        }
                    }
                }
                // Logs the error text and shows the API error dialog, whose third button closes
                // the activity.
                STATUS.ERROR -> {
                    AnalyticsUtil.getInstance().logEvent("Failed to fetch countries/languages/currency list : " + dataStatus.errorMessage)
                    showErrorDialog()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Stores the weight list. If no weight is selected yet, it takes the code of the first entry,
     * then posts the code with its name looked up in the list.
     */
    private val weightApiResponseObserver = Observer<List<RegionalListItem?>?> { weightApiResponse ->
        Timber.d("observer, regional weight response, start")
        weightApiResponse?.let {
            this.weightApiResponse = weightApiResponse
            var selectedWeightCode = getSelectedWeightCode()
            if (selectedWeightCode == null) selectedWeightCode = weightApiResponse[0]?.cclCode
            val selectedWeightName = weightApiResponse.find {
                it?.cclCode == selectedWeightCode
            }?.displayName

            // Posts straight to the LiveData with the name already resolved, rather than going
            // through setSelectedWeight.
            viewModel.weightSelectionLiveData.postValue(RegionalSelectionsViewData(selectedWeightCode, selectedWeightName))
        }
    }

    /**
     * Every emission, including a null one or a non-success status, ends in exactly one
     * postSettingsSaved call; only SUCCESS with data persists the domains first.
     */
    private val domainsApiResponseObserver = Observer<RegionalDomainsViewData?> { dataStatus ->
        Timber.d("observer, regional domains response, start")
        hideProgressDialog()
        dataStatus?.status?.let {
            when(it) {
                STATUS.SUCCESS -> {
                    dataStatus.data?.let { domains ->
                        NetworkUtil.persistDomains(domains)
                    }
                    postSettingsSaved()
                    return@Observer
                }
                else -> {
                }
            }
        }
        postSettingsSaved()
    }

    private val countryListApiResponseObserver = Observer<CountryListViewData?> { }

    /**
     * Applies a country selection. After the first one, a change also replaces the currency,
     * weight and (in mode 1) the language with that country's defaults.
     */
    private val countrySelectionObserver = Observer<RegionalSelectionsViewData?> {
        Timber.d("countrySelectionObserver: %s, %s", mCountryPickerTextView.text, mCountryPickerTextView.tag?.toString())

        // Country defaults are applied only when a country was already shown before this selection
        val isFirstSelection = mCountryPickerTextView.text.isNullOrBlank()
        if (it != null) {
            // A null name leaves the text blank, which makes the next selection count as a first
            // one again.
            mCountryPickerTextView.text = it.selectedName
            mCountryPickerTextView.tag = it.selectedCode
            mCountryCodeTextView.text = it.selectedCode
            mCountryCodeTextView.visibility = View.VISIBLE

            if (!isFirstSelection) {
                it.selectedCode?.let { selectedCode ->
                    regionalApiResponse?.let { regionalApiResponse ->
                        val country = regionalApiResponse.countryList?.find { it?.cclCode == selectedCode }
                        // If the country is not in the list, the null currency is ignored by
                        // setSelectedCurrency, but the weight still becomes "pounds" because
                        // isMetric is not true.
                        setSelectedCurrency(country?.defaults?.currencyCode)
                        setSelectedWeight(if (country?.isMetric == true) "kilograms" else "pounds")
                        // Posted last: a new language restarts the screen with the fields as they stand then.
                        if (regionalType == 1) setSelectedLanguage(country?.defaults?.languageCode)
                    }
                }
            }
        }
    }

    /**
     * Applies a language selection and, in mode 1, switches the locale and restarts the screen
     * when the code really changes.
     */
    private val languageSelectionObserver = Observer<RegionalSelectionsViewData?> {
        if (it != null) {
            val previousSelectedCode = mLanguagePickerTextView.tag
            // Records the language that was shown before the first live switch. Later switches
            // keep it because the check requires it to be empty, and postSettingsSaved clears it.
            if ((TextUtils.isEmpty(LocaleUtil.originalLocaleCode)) && !TextUtils.isEmpty(previousSelectedCode?.toString()) && regionalType == 1) {
                LocaleUtil.originalLocaleCode = previousSelectedCode?.toString()
            }
            mLanguagePickerTextView.text = it.selectedName
            mLanguagePickerTextView.tag = it.selectedCode
            // Needs a previous non-blank code that differs from the new one. The first post from
            // onCreateView (no previous tag) and the re-post after the lists load (same code)
            // therefore never restart.
            if (!previousSelectedCode?.toString().isNullOrBlank() && !it.selectedCode.isNullOrBlank() && previousSelectedCode != it.selectedCode && regionalType == 1) {
                LocaleUtil.setLocale(context, it.selectedCode)
                // The language tag was updated just above, so the restart carries the new code
                // along with the other current tags.
                recreateWithSameFields()
            }
        }
    }

    /**
     * The tag takes the code even when the name is null because the currency list has not loaded.
     */
    private val currencySelectionObserver = Observer<RegionalSelectionsViewData?> {
        it?.let {
            mCurrencyPickerTextView.text = it.selectedName
            mCurrencyPickerTextView.tag = it.selectedCode
        }
    }

    /**
     * Same as the other pickers: text gets the name, the tag gets the code that will be saved.
     */
    private val weightSelectionObserver = Observer<RegionalSelectionsViewData?> {
        it?.let {
            mWeightPickerTextView.text = it.selectedName
            mWeightPickerTextView.tag = it.selectedCode
        }
    }

    /**
     * Builds the screen, works out the starting selections and starts both list requests.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentView = inflater.inflate(R.layout.fragment_regional, container, false)
        // Binds the @BindView fields; everything after this reads them.
        bindView(fragmentView)

        //CCL
        activity?.intent?.extras?.let {
            // Read before initView, because the layout differs between mode 1 and the other modes.
            regionalType = it.getInt("REGIONAL_TYPE", 1)
            customerLocalesModel = it.getParcelable("CUSTOMER_LOCALES_MODEL")
        }
        initView(fragmentView)

        setClickListeners()
        // Must come before the setSelected* calls below, which post through viewModel.
        observeViewModel()
        // Precedence, lowest to highest: preferences or profile, then intent extras, then saved
        // state. getString keeps the earlier value when a key is absent. Example: stored currency
        // "USD", no currency in the extras, "EUR" in the saved state: the result is "EUR".
        var initSelectedCountryCode = getInitCountryCode()
        var initSelectedLanguageCode = getInitLanguageCode()
        var initSelectedCurrencyCode = PreferenceManager.getInstance().getStringValue("currency")
        var initSelectedWeightCode = PreferenceManager.getInstance().getStringValue("weightCode")
        activity?.intent?.extras?.let {
            Timber.d("onCreateView, intent extras bundle")
            initSelectedCountryCode = it.getString("selectedCountryCode", initSelectedCountryCode)
            initSelectedLanguageCode = it.getString("selectedLanguageCode", initSelectedLanguageCode)
            initSelectedCurrencyCode = it.getString("selectedCurrencyCode", initSelectedCurrencyCode)
            initSelectedWeightCode = it.getString("selectedWeightCode", initSelectedWeightCode)
            // In mode 1 this reapplies the language carried by recreateWithSameFields, so the
            // restarted screen comes up in it.
            if (regionalType == 1) LocaleUtil.setLocale(context, initSelectedLanguageCode)
        }
        savedInstanceState?.let {
            Timber.d("onCreateView, savedInstanceState bundle")
            initSelectedCountryCode = it.getString("selectedCountryCode", initSelectedCountryCode)
            initSelectedLanguageCode = it.getString("selectedLanguageCode", initSelectedLanguageCode)
            initSelectedCurrencyCode = it.getString("selectedCurrencyCode", initSelectedCurrencyCode)
            initSelectedWeightCode = it.getString("selectedWeightCode", initSelectedWeightCode)
            if (regionalType == 1) LocaleUtil.setLocale(context, initSelectedLanguageCode)
        }
        // Posted before any list is loaded, so the pickers get codes with blank names until the
        // regional observer re-posts them.
        setSelectedCountry(initSelectedCountryCode)
        setSelectedLanguage(initSelectedLanguageCode)
        setSelectedCurrency(initSelectedCurrencyCode)
        setSelectedWeight(initSelectedWeightCode)
        // Closed by the first emission of regionalApiResponseObserver; the weight request does not
        // touch it.
        showProgressDialog(getString(R.string.ids_lbl_loading))
        viewModel.fetchRegional()
        viewModel.fetchWeightList(context)

        return fragmentView
    }

    /**
     * In mode 1 this reads the stored "languageCode". Otherwise it prefers the code saved by
     * updateCustomerLocale's success callback and falls back to customerLocalesModel, which may
     * itself be null.
     */
    private fun getInitLanguageCode(): String? {
        return when (regionalType) {
            1 -> {
                PreferenceManager.getInstance().getStringValue("languageCode")
            }
            else -> {
                // Use the recently saved profile locale if it is less than an hour old
                if (!TimeUtils.isOutOfPeriodByHour("PROPERTY_PROFILE_CCL", 1) && PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_LANGUAGE_CODE") != null) {
                    PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_LANGUAGE_CODE")
                } else {
                    customerLocalesModel?.customerLocales?.languageCode
                }
            }
        }
    }

    /**
     * Same order as getInitLanguageCode, except mode 1 falls back to DEFAULT_COUNTRY_CODE when
     * nothing is stored.
     */
    private fun getInitCountryCode(): String? {
        return when (regionalType) {
            1 -> {
                PreferenceManager.getInstance().getStringValue("countryCode", DEFAULT_COUNTRY_CODE)
            }
            else -> {
                // Use the recently saved profile locale if it is less than an hour old
                if (!TimeUtils.isOutOfPeriodByHour("PROPERTY_PROFILE_CCL", 1) && PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_COUNTRY_CODE") != null) {
                    PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_CCL_COUNTRY_CODE")
                } else {
                    customerLocalesModel?.customerLocales?.countryCode
                }
            }
        }
    }

    /**
     * Sets the subtitle and shows currency and weight only in mode 1; both branches hide the
     * apply-to-account row that holds the checkbox read on save.
     */
    private fun initView(view: View) {
        when (regionalType) {
            1 -> {
                view.findViewById<TextView>(R.id.regional_subtitle).text = getString(R.string.ids_lbl_select_preferences)
                view.findViewById<TextView>(R.id.regional_title_currency).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.regional_text_currency).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.regional_title_weight).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.regional_text_weight).visibility = View.VISIBLE
                view.findViewById<ConstraintLayout>(R.id.ll_apply_account).visibility = View.GONE
            }
            else -> {
                view.findViewById<TextView>(R.id.regional_subtitle).text = getString(R.string.ids_app_confirm_ccl_remind)
                view.findViewById<TextView>(R.id.regional_title_currency).visibility = View.GONE
                view.findViewById<TextView>(R.id.regional_text_currency).visibility = View.GONE
                view.findViewById<TextView>(R.id.regional_title_weight).visibility = View.GONE
                view.findViewById<TextView>(R.id.regional_text_weight).visibility = View.GONE
                view.findViewById<ConstraintLayout>(R.id.ll_apply_account).visibility = View.GONE
            }
        }
    }

    /**
     * Shows the apply-to-account row and sets the checkbox label with a help icon drawn over its
     * last character.
     */
    private fun setCheckbox(view: View) {
        view.findViewById<ConstraintLayout>(
                R.id.ll_apply_account).visibility = View.VISIBLE
        // Two spaces are appended so the final one can carry the image. Example: a label of length
        // 10 becomes length 12, and both spans cover index 11 only.
        val string = SpannableString(getString(R.string.ids_app_ccl_checkbox) + "  ")
        val imageSpan = context?.let {
            getImageSpan(
                    it
            )
        }

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }

        string.setSpan(imageSpan, string.length - 1, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(clickableSpan, string.length - 1, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<CheckBox>(
                R.id.cb_apply_my_setting).text = string
        view.findViewById<CheckBox>(
                R.id.cb_apply_my_setting).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The 1 is DynamicDrawableSpan.ALIGN_BASELINE, so the icon sits on the text baseline.
     */
    private fun getImageSpan(it: Context): ImageSpan {
        return object : ImageSpan(it, R.drawable.lined_help, 1) {}
    }

    /**
     * Changes the window's opacity; the attributes must be assigned back for the window to apply
     * the new alpha, expected in 0 to 1.
     */
    internal fun backgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }



    /**
     * Uses the same keys that onCreateView reads and recreateWithSameFields writes, so all three
     * ways of restoring state agree.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState")
        outState.putString("selectedCountryCode", getSelectedCountryCode())
        outState.putString("selectedLanguageCode", getSelectedLanguageCode())
        outState.putString("selectedCurrencyCode", getSelectedCurrencyCode())
        outState.putString("selectedWeightCode", getSelectedWeightCode())
    }

    /**
     * The ViewModel is keyed to the hosting activity through viewModelFactory, while each observer
     * follows this fragment's lifecycle.
     */
    private fun observeViewModel() {
        activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(RegionalViewModel::class.java)
        }
        viewModel.regionalApiLiveData.observe(this, regionalApiResponseObserver)
        viewModel.weightApiLiveData.observe(this, weightApiResponseObserver)
        viewModel.domainsApiLiveData.observe(this, domainsApiResponseObserver)
        viewModel.countrySelectionLiveData.observe(this, countrySelectionObserver)
        viewModel.languageSelectionLiveData.observe(this, languageSelectionObserver)
        viewModel.currencySelectionLiveData.observe(this, currencySelectionObserver)
        viewModel.weightSelectionLiveData.observe(this, weightSelectionObserver)
    }

    /**
     * A tap only posts which picker to open; a picker whose list has not loaded ignores taps.
     */
    private fun setClickListeners() {
        mCountryContainer.setOnClickListener {
            regionalApiResponse?.let {
                viewModel.regionalPageSelectionLiveData.postValue(RegionalSelection.COUNTRY)
            }
        }
        mLanguagePickerTextView.setOnClickListener {
            regionalApiResponse?.let {
                viewModel.regionalPageSelectionLiveData.postValue(RegionalSelection.LANGUAGE)
            }
        }
        mCurrencyPickerTextView.setOnClickListener {
            regionalApiResponse?.let {
                viewModel.regionalPageSelectionLiveData.postValue(RegionalSelection.CURRENCY)
            }
        }
        mWeightPickerTextView.setOnClickListener {
            weightApiResponse?.let {
                viewModel.regionalPageSelectionLiveData.postValue(RegionalSelection.WEIGHT)
            }
        }
        // Mode 1 patches the customer locale only for a logged-in user with the checkbox ticked,
        // and otherwise saves locally. Every other mode always patches first.
        mSaveButtonView.setOnClickListener {
            if (regionalType == 1) {
                if (MelvoVanAccountManager.isLoggedIn()) {
                    if (requireView().findViewById<CheckBox>(R.id.cb_apply_my_setting).isChecked) {
                        updateCustomerLocale()
                    } else {
                        save()
                    }
                } else {
                    save()
                }
            } else{
                updateCustomerLocale()
            }
        }
    }

    /**
     * Does nothing unless both country and language codes are set. Success and failure both go on
     * to save, so local settings are written whatever the patch result.
     */
    private fun updateCustomerLocale() {
        val countryCode = getSelectedCountryCode()
        val languageCode = getSelectedLanguageCode()
        if (countryCode != null && languageCode != null) {
            showProgressDialog(getString(R.string.ids_lbl_loading))
            viewModel.patchCustomerLocale(countryCode, languageCode,customerLocalesModel?.countryCodeFromRequest,
                    {
                        hideProgressDialog()
                        val currentTime = System.currentTimeMillis()
                        // The timestamp and codes saved here are what getInitCountryCode and
                        // getInitLanguageCode reuse within the next hour outside mode 1.
                        PreferenceManager.getInstance().setLongValue("PROPERTY_PROFILE_CCL", currentTime)
                        PreferenceManager.getInstance().setStringValue("PROPERTY_PROFILE_CCL_COUNTRY_CODE", countryCode)
                        PreferenceManager.getInstance().setStringValue("PROPERTY_PROFILE_CCL_LANGUAGE_CODE", languageCode)
                        save()
                    }, {
                hideProgressDialog()
                save()
            })
        }
    }

    /**
     * Reads all four picker tags at the moment of the call.
     */
    private fun save() {
        saveSettings(getSelectedCountryCode(), getSelectedLanguageCode(), getSelectedCurrencyCode(), getSelectedWeightCode())
    }

    /**
     * Writes the selection locally and starts the domain fetch, whose observer completes the save.
     */
    private fun saveSettings(selectedCountryCode: String?, selectedLanguageCode: String?, selectedCurrencyCode: String?, selectedWeightCode: String?) {

        // The start event is logged even when the checks below stop the save.
        AnalyticsUtil.getInstance().logNewRelicEvent(
                AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.CCL_SAVE_START).build())

        Timber.d("saveSettings: %s, %s, %s, %s", selectedCountryCode, selectedLanguageCode, selectedCurrencyCode, selectedWeightCode)
        // All four codes and a non-blank country name are required; otherwise nothing is saved and
        // the button stays enabled.
        if (selectedCountryCode != null && selectedLanguageCode != null
                && selectedCurrencyCode != null && selectedWeightCode != null) {
            if (mCountryPickerTextView.text.toString().isEmpty()) {
                return
            }
            // Disabled for the rest of this screen's life, since a completed save ends with the
            // activity finishing.
            mSaveButtonView.isEnabled = false
            LocaleUtil.setLocale(context, selectedLanguageCode)
            PreferenceManager.getInstance().getStringValue("countryCode")
            PreferenceManager.getInstance().setStringValue("countryCode", selectedCountryCode)
            PreferenceManager.getInstance().setStringValue("countryName", mCountryPickerTextView.text.toString())
            PreferenceManager.getInstance().setStringValue("currency", selectedCurrencyCode)
            PreferenceManager.getInstance().setStringValue("weightCode", selectedWeightCode)
            PreferenceManager.getInstance().remove("countriesTimer")
            PreferenceManager.getInstance().setBooleanValue("PROPERTY_FETCH_STICKY_BANNERS", true)
            clearCountrySelectionRequest()
            activity?.let {
                CountryStateCityAsync().getCountryStateCityList()
            }
            showProgressDialog(getString(R.string.ids_lbl_loading))
            // The loading dialog stays up until domainsApiResponseObserver hides it and calls
            // postSettingsSaved.
            viewModel.fetchRegionalDomains(selectedCountryCode)
        }
    }

    /**
     * Finishes a save: it clears cookies and the original locale and, for a logged-in user, sends
     * country, language and currency (not weight). It then refreshes and resets the app, logs the
     * end event and closes the activity.
     */
    private fun postSettingsSaved() {
        Utils.removeAllCookies()
        LocaleUtil.originalLocaleCode = null
        if (MelvoVanAccountManager.isLoggedIn()) {
            val authValue = MelvoVanAccountManager.getAuthorizationHeader()
            viewModel.postCustomerLocale(
                    authValue,
                    getSelectedCountryCode(),
                    getSelectedLanguageCode(),
                    getSelectedCurrencyCode())
        }
        // Reads the picker tags again, which still hold the saved selection because the screen has
        // not been torn down yet.
        val application: MelvoVanApplication = activity?.application as MelvoVanApplication
        application.refresh()
        Utils.showToastMessage(context, getString(R.string.saved_successively))
        activity?.application?.let {
            resetApp(
                    it,
                    activity!!
            )
        }

        AnalyticsUtil.getInstance().logNewRelicEvent(
                AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.CCL_SAVE_END).build())

        activity?.finish()
    }

    /**
     * Every list is checked without stopping early, so each empty one gets its own log entry; the
     * weight list is not checked here.
     */
    private fun showDialogByApiResponse(regionalResponse: RegionalResponse): Boolean {
        var show = false
        if (regionalResponse.countryList.isNullOrEmpty()) {
            show = true
            AnalyticsUtil.getInstance().logEvent("$TAG: Country list is empty")
        }
        if (regionalResponse.languageList.isNullOrEmpty()) {
            show = true
            AnalyticsUtil.getInstance().logEvent("$TAG: Language list is empty")
        }
        if (regionalResponse.currencyList.isNullOrEmpty()) {
            show = true
            AnalyticsUtil.getInstance().logEvent("$TAG: Currency list is empty")
        }

        return show
    }

    /**
     * Only the third button acts, by closing the activity; with no fragment manager, nothing is
     * shown.
     */
    private fun showErrorDialog() {
        activity?.supportFragmentManager?.let {
            DialogFactory.getDialog(DialogFactory.API_ERROR_DIALOG, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {}
                override fun onButton2(dialogFragment: DialogFragment) {}
                override fun onButton3(dialogFragment: DialogFragment) {
                    activity?.finish()
                }
            }).show(it, null)
        }
    }

    /**
     * Puts the current tags into the activity's own intent and starts that same intent. The
     * restarted screen keeps its mode extra and reads these codes in onCreateView.
     */
    private fun recreateWithSameFields() {
        activity?.intent?.apply {
            putExtra("selectedCountryCode", getSelectedCountryCode())
            putExtra("selectedLanguageCode", getSelectedLanguageCode())
            putExtra("selectedCurrencyCode", getSelectedCurrencyCode())
            putExtra("selectedWeightCode", getSelectedWeightCode())
            startActivity(this)
            activity?.finish()
        }
    }

    /**
     * Ignores a null code; otherwise it posts the code with its name, or a null name when the list
     * is absent or lacks the code. postValue delivers later on the main thread, and only the last
     * of several quick posts arrives, so getSelectedCountryCode right after this still returns the
     * old code.
     */
    private fun setSelectedCountry(selectedCountryCode: String?) {
        selectedCountryCode?.let {
            var selectedCountryName: String? = null
            regionalApiResponse?.let {
                selectedCountryName = it.countryList?.find { it?.cclCode == selectedCountryCode }?.displayName
            }
            viewModel.countrySelectionLiveData.postValue(RegionalSelectionsViewData(selectedCountryCode, selectedCountryName))
        }
    }

    /**
     * Same as setSelectedCountry, using the language list; the language observer decides whether
     * this triggers a restart.
     */
    private fun setSelectedLanguage(selectedLanguageCode: String?) {
        selectedLanguageCode?.let {
            var selectedLanguageName: String? = null
            regionalApiResponse?.let {
                selectedLanguageName = it.languageList?.find { it?.cclCode == selectedLanguageCode }?.displayName
            }
            viewModel.languageSelectionLiveData.postValue(RegionalSelectionsViewData(selectedLanguageCode, selectedLanguageName))
        }
    }

    /**
     * Same pattern, using the currency list.
     */
    private fun setSelectedCurrency(selectedCurrencyCode: String?) {
        selectedCurrencyCode?.let {
            var selectedCurrencyName: String? = null
            regionalApiResponse?.let {
                selectedCurrencyName = it.currencyList?.find { it?.cclCode == selectedCurrencyCode }?.displayName
            }
            viewModel.currencySelectionLiveData.postValue(RegionalSelectionsViewData(selectedCurrencyCode, selectedCurrencyName))
        }
    }

    /**
     * Same pattern, but the name comes from the separate weight list.
     */
    private fun setSelectedWeight(selectedWeightCode: String?) {
        selectedWeightCode?.let {
            var selectedWeightName: String? = null
            weightApiResponse?.let {
                selectedWeightName = it.find { it?.cclCode == selectedWeightCode }?.displayName
            }
            viewModel.weightSelectionLiveData.postValue(RegionalSelectionsViewData(selectedWeightCode, selectedWeightName))
        }
    }

    /**
     * Returns null until a country selection has been applied; the same holds for the other three
     * getters.
     */
    private fun getSelectedCountryCode(): String? {
        return mCountryPickerTextView.getTag()?.toString()
    }

    private fun getSelectedLanguageCode(): String? {
        return mLanguagePickerTextView.getTag()?.toString()
    }

    private fun getSelectedCurrencyCode(): String? {
        return mCurrencyPickerTextView.getTag()?.toString()
    }

    private fun getSelectedWeightCode(): String? {
        return mWeightPickerTextView.getTag()?.toString()
    }

    /**
     * Hides any current dialog, then creates and shows a fresh one; with no context, nothing is
     * shown.
     */
    private fun showProgressDialog(message: String?) {
        hideProgressDialog()
        context?.let {
            progressDialog = ProgressDialog(it)

            val progressDialog = progressDialog
            if (progressDialog != null && !progressDialog.isShowing) {
                if(message != null)
                    progressDialog.setMessage(message)
                progressDialog.show()
            }

        }
    }

    private fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Hides the dialog here so one that is still showing does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        hideProgressDialog()
    }



    companion object {

        /**
         * Takes no arguments; the fragment gets its mode and starting codes from the hosting
         * activity's intent extras instead.
         */
        fun newInstance(): RegionalFragment {
            return RegionalFragment()
        }
    }
}
