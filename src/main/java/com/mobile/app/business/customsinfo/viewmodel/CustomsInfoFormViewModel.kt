/*
 * Backs the customs information form: it loads the form definition for a destination and shipping
 * service, submits customs data through a handler picked by destination country, checks field
 * input against the form's regex rules and keeps the passport country list. Results reach the UI
 * only through the three LiveData fields, each wrapping success or failure. The form must be
 * loaded before validate can find any rules. The country list must be loaded before the lookups
 * and the passport list return anything but null.
 */
package com.mobile.app.business.customsinfo.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.PreferenceManager
import com.melvovan.module.iherblog.logFirebase
import com.melvovan.util.LocaleUtil
import com.melvovan.util.RegionUtil
import com.melvovan.util.getStringResourceByName
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsRequestInfo
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CountryRegion
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CustomsModes
import com.mobile.app.business.customsinfo.model.ICustomsInfoFormService
import com.mobile.app.business.customsinfo.model.data.CustomsInfoForm
import com.mobile.app.business.customsinfo.model.data.PassportCountryCodesItem
import com.mobile.app.model.ViewData
import com.mobile.app.util.schedulers

import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import retrofit2.HttpException
import retrofit2.Response

class CustomsInfoFormViewModel(val customsInfoFormService: ICustomsInfoFormService) : LifecycleViewModel() {
    /**
     * validate reads this value, so rules apply only after a loaded form has been posted and
     * delivered on the main thread.
     */
    val customsInfoLiveData = MutableLiveData<ViewData<CustomsInfoForm>>()
    val customsInfoCreateOrUpdateLiveData = MutableLiveData<ViewData<Response<Void>>>()
    val countryCodeLiveData = MutableLiveData<List<PassportCountryCodesItem>>()

    /**
     * On failure the localized message is posted, with an HTTP status only when the throwable is
     * an HttpException.
     */
    fun getCustomsInfoForm(context: Context, countryCode: CountryRegion, shippingServiceName: String) {
        customsInfoFormService.getCustomsInfoForm(context, countryCode, shippingServiceName)
            .compose(schedulers())
            .subscribe({ customsInfoLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it)) },
                {
                    customsInfoLiveData.postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            null,
                            errorMessage = it.localizedMessage,
                            httpCode = if (it is HttpException) it.code() else null
                        )
                    )
                })
    }

    /**
     * Returns without posting anything when the country or service id is null or blank. If
     * CustomsModes has no mode for the country, or the mode has no handler for the service, the
     * safe-call chain ends and the LiveData never changes.
     */
    fun createOrUpdateCustomsInfo(customsRequestInfo: CustomsRequestInfo, customsData: Map<String, String>) {
        if (customsRequestInfo.countryCode.isNullOrBlank() || customsRequestInfo.shippingServiceId.isNullOrBlank()) return

        val mode = CustomsModes().getCustomsMode(customsRequestInfo.countryCode)
        mode?.getCustomsDataHandler(customsRequestInfo.shippingServiceId)
            ?.updateCustomsData(customsRequestInfo, customsData)
            ?.compose(schedulers())
            ?.subscribe({ handleSuccessfulResponse(it, customsInfoCreateOrUpdateLiveData) },
                {
                    it.printStackTrace()
                    // Only an HttpException yields a status and its error body as text; any other
                    // failure posts ERROR with both left null.
                    var httpCode: Int? = null
                    var error: String? = null
                    if (it is HttpException) {
                        httpCode = it.code()
                        error = it.response()?.errorBody()?.string()
                    }
                    customsInfoCreateOrUpdateLiveData.postValue(ViewData(ViewData.Status.ERROR, null, errorMessage = error, httpCode = httpCode))
                })
    }

    /**
     * A Retrofit Response can arrive here with a non-2xx status, so isSuccessful (200..299)
     * decides the outcome. A null response takes the error branch with a null message and code.
     */
    private fun handleSuccessfulResponse(
        it: Response<Void>?,
        customsInfoCreateOrUpdateLiveData: MutableLiveData<ViewData<Response<Void>>>
    ) {
        if (it?.isSuccessful == true) {
            customsInfoCreateOrUpdateLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it))
        } else {
            customsInfoCreateOrUpdateLiveData.postValue(
                ViewData(
                    ViewData.Status.ERROR,
                    null,
                    errorMessage = it?.errorBody()?.string(),
                    httpCode = it?.code()
                )
            )
        }
    }

    /**
     * Returns the error text of the first failing rule of the field whose key matches, or null
     * when every rule passes, the field has no rules or no form is loaded.
     */
    fun validate(key: String?, input: String?): String? {
        val validationList = customsInfoLiveData.value?.data?.fields
            ?.filterNotNull()
            ?.firstOrNull { it.key == key }
            ?.validation

        validationList?.forEach { validation ->
            val filterRegex = validation.filterRegex
            // filterRegex removes matching characters before the check. For example, a filter of
            // "[\\s-]" turns "12 34-5" into "12345".
            val filteredInput = if (filterRegex != null) {
                val regex = filterRegex.toRegex()
                input?.let { regex.replace(it, "") }
            } else {
                input
            }

            try {
                validation.regex?.let { pattern ->
                    // Without any input the first rule with a pattern decides the result
                    if (filteredInput == null) {
                        return validation.error
                    }
                    // find() accepts a match anywhere in the input unless the pattern is anchored,
                    // so "\\d{5}" passes "a12345b". A failing rule with no error text does not
                    // stop the loop.
                    if (!Pattern.compile(pattern).matcher(filteredInput).find()) {
                        validation.error?.let { return it }
                    }
                }
            } catch (e: PatternSyntaxException) {
                // A malformed pattern is logged and that rule counts as passed.
                logFirebase(e, this.javaClass.simpleName, "validate", e.message)
            }
        }
        return null
    }

    /**
     * Only keys that start with "IDS" after trimming are translated. For example,
     * "IDS-Customs-Title" becomes the resource name "ids_customs_title", which is looked up in the
     * saved app language. The input is returned as it stands when it is not such a key or no
     * resource is found.
     */
    fun getStringByCmsKey(context: Context, cmsKey: String?): String? {
        var translatedText: String? = cmsKey
        if (cmsKey != null && cmsKey.trim().startsWith("IDS")) {
            val localeCode = PreferenceManager.getInstance().languageCode
            val languageCode: String? = LocaleUtil.extractLanguageCodeFromLocaleCode(localeCode)?.toUpperCase(Locale.ENGLISH)
            val localeObj = Locale(languageCode)
            val key = cmsKey.toLowerCase(Locale.ENGLISH).replace("-", "_")
            getStringResourceByName(context, key, localeObj)?.let {
                translatedText = it
            }
        }
        return translatedText
    }

    /**
     * Unlike the other loads, no schedulers() transformer is composed here. If the request fails,
     * the local region list is posted as a fallback, so the UI still gets a list.
     */
    fun getPassportCountryCodeList(languageCode: String) {
        customsInfoFormService.getCountryCodeForPassport(languageCode)
            .subscribe({
                countryCodeLiveData.postValue(it)
            }, {
                val list = RegionUtil.getCountryModeList().map { PassportCountryCodesItem(it.code, it.label) }
                countryCodeLiveData.postValue(list)
            })
    }

    /**
     * Returns the first entry whose name matches, or null if nothing matches or the list is not
     * loaded yet.
     */
    fun getCountryCodeByDisplayName(displayName: String): String? {
        return countryCodeLiveData.value?.firstOrNull { it?.displayName == displayName }?.countryCode
    }

    fun getDisplayNameByCountryCode(countryCode: String): String? {
        return countryCodeLiveData.value?.firstOrNull { it?.countryCode == countryCode }?.displayName
    }

    /**
     * Builds the passport choices for a destination by dropping the destination's own country, and
     * Russia as well for Kazakhstan. Null entries and entries without a display name are dropped.
     * The result is null until the list is loaded.
     */
    fun getPassportCountryListByCountryCode(countryRegionCode: CountryRegion): Array<String>? {
        return when (countryRegionCode) {
            CountryRegion.Taiwan -> countryCodeLiveData.value?.filterNotNull()
                ?.filter { it.countryCode != CountryRegion.Taiwan.code }
                ?.mapNotNull { it.displayName }
                ?.toTypedArray()
            CountryRegion.Kazakhstan -> countryCodeLiveData.value?.filterNotNull()
                ?.filter { it.countryCode != CountryRegion.Kazakhstan.code && it.countryCode != CountryRegion.Russia.code }
                ?.mapNotNull { it.displayName }
                ?.toTypedArray()
            CountryRegion.Indonesia -> countryCodeLiveData.value?.filterNotNull()
                ?.filter { it.countryCode != CountryRegion.Indonesia.code }
                ?.mapNotNull { it.displayName }
                ?.toTypedArray()
            CountryRegion.Russia -> countryCodeLiveData.value?.filterNotNull()
                ?.filter { it.countryCode != CountryRegion.Russia.code }
                ?.mapNotNull { it.displayName }
                ?.toTypedArray()
            else -> countryCodeLiveData.value?.filterNotNull()
                ?.mapNotNull { it.displayName }
                ?.toTypedArray()
        }
    }
}
