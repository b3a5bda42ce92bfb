/*
 * Loads regional choices (a country, language and currency list, plus regional domains) and saves
 * the customer's locale. Each network call runs on the injected io scheduler, and its result is
 * handled on the main scheduler. Most results are wrapped in a STATUS-tagged view-data object and
 * published to a LiveData. Every subscription goes into one CompositeDisposable that is disposed
 * when the ViewModel is cleared. The weight list is built in memory, and the locale patch reports
 * back through callbacks instead of LiveData.
 */
package com.melvovan.settings.regional

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvovan.api.catalog.v3.models.regional.RegionalListItem
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.api.config.models.domains.RegionalDomains
import com.melvovan.api.myaccount.MyAccountRepository
import com.melvovan.api.myaccount.v2.models.countrylist.CountryListResponse
import com.melvovan.api.myaccount.v2.models.customerlocale.CustomerLocaleRequest
import com.melvovan.catalog.repository.CatalogRepository
import com.melvovan.catalog.repository.ConfigRepository
import com.melvovan.classes.STATUS
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.networkbase.ApiService
import com.mobile.app.networkbase.ApiUtils

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * Both schedulers are injected by name. Because the handlers run on the main scheduler, they can
 * assign LiveData.value directly.
 */
class RegionalViewModel @Inject constructor(
    private val catalogRepository: CatalogRepository,
    private val configRepository: ConfigRepository,
    private val apiServie: ApiService,
    private val myAccountRepository: MyAccountRepository,
    @Named("io_thread") val subscribeOnScheduler: Scheduler,
    @Named("main_thread") val observeOnScheduler: Scheduler,
    private val application: Application
) : ViewModel() {

    /**
     * Each API LiveData holds a wrapper that is replaced on every result. A success carries the
     * data, and an error carries only the throwable's localizedMessage, with data left null.
     */
    val regionalApiLiveData = MutableLiveData<RegionalViewData>()
    val weightApiLiveData = MutableLiveData<List<RegionalListItem>>()
    val domainsApiLiveData = MutableLiveData<RegionalDomainsViewData>()
    val postCustomerLocaleApiLiveData = MutableLiveData<PostCustomerLocaleViewData>()
    val countryListApiLiveData = MutableLiveData<CountryListViewData>()

    /**
     * No method in this class writes these selection LiveData. They exist to be set and observed
     * by the screens that share this ViewModel.
     */
    val regionalPageSelectionLiveData = MutableLiveData<RegionalSelection>()
    val countrySelectionLiveData = MutableLiveData<RegionalSelectionsViewData>()
    val languageSelectionLiveData = MutableLiveData<RegionalSelectionsViewData>()
    val currencySelectionLiveData = MutableLiveData<RegionalSelectionsViewData>()
    val weightSelectionLiveData = MutableLiveData<RegionalSelectionsViewData>()

    /**
     * Tracks every subscription started here, so all of them can be cancelled together in
     * onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * These wrappers default to LOADING with no data, but the handlers here only ever create
     * SUCCESS or ERROR instances.
     */
    data class RegionalViewData(
        val status: STATUS = STATUS.LOADING,
        val data: RegionalResponse? = null,
        val errorMessage: String? = null
    )

    data class RegionalDomainsViewData(
        val status: STATUS = STATUS.LOADING,
        val data: RegionalDomains? = null,
        val errorMessage: String? = null
    )

    data class PostCustomerLocaleViewData(
        val status: STATUS = STATUS.LOADING,
        val data: ResponseBody? = null,
        val errorMessage: String? = null
    )

    data class CountryListViewData(
        val status: STATUS = STATUS.LOADING,
        val data: CountryListResponse? = null,
        val errorMessage: String? = null
    )

    /**
     * Pairs a chosen code with its display name; either one may be null.
     */
    data class RegionalSelectionsViewData(
        val selectedCode: String? = null,
        val selectedName: String? = null
    )

    /**
     * These strings serve as the codes of the two items built by fetchWeightList.
     */
    object WeightPreference {
        const val POUNDS = "pounds"
        const val KILOGRAMS = "kilograms"
    }

    /**
     * These values are what regionalPageSelectionLiveData holds.
     */
    enum class RegionalSelection {
        NONE, COUNTRY, LANGUAGE, CURRENCY, WEIGHT
    }

    /**
     * Once the CompositeDisposable is disposed, RxJava disposes anything added to it later
     * straight away. A fetch started after this point therefore never delivers.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
        Timber.d("onCleared")
    }

    fun fetchRegional() {
        Timber.d("fetchRegional")
        compositeDisposable.add(
            catalogRepository.getCountryCurrencyLanguage()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    { response -> onRegionalFetchSuccess(response) },
                    { error -> onRegionalFetchError(error) })
        )
    }

    /**
     * The result is published as SUCCESS even when countryList is null or empty. That case also
     * logs an analytics event, so observers must handle an empty list themselves.
     */
    private fun onRegionalFetchSuccess(response: RegionalResponse) {
        regionalApiLiveData.value = RegionalViewData(
            status = STATUS.SUCCESS,
            data = response,
        )
        if (response.countryList.isNullOrEmpty()) {
            AnalyticsUtil.getInstance().logNewRelicEvent(
                AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.CCL_EMPTY_REGIONS)
                    .build()
            )
        }
    }

    /**
     * localizedMessage can be null, so an ERROR state may have no message.
     */
    private fun onRegionalFetchError(error: Throwable) {
        regionalApiLiveData.value = RegionalViewData(
            status = STATUS.ERROR,
            errorMessage = error.localizedMessage
        )
    }

    /**
     * Makes no network call. With a null context, both display names are null while the codes stay
     * set.
     */
    fun fetchWeightList(context: Context?) {
        Timber.d("fetchRegionalWeight")
        val pounds = RegionalListItem(
            WeightPreference.POUNDS, null, context?.getString(com.melvovan.R.string.imperial), null
        )
        val kilograms = RegionalListItem(
            WeightPreference.KILOGRAMS, null, context?.getString(com.melvovan.R.string.metric), null
        )
        val weightList = listOf(pounds, kilograms)
        // Uses postValue, unlike the other publishers, so it can be called from any thread. The
        // list reaches observers later, on the main thread, and a second call before then replaces
        // the first.
        weightApiLiveData.postValue(weightList)
    }

    /**
     * regionCode is passed to the repository unchanged.
     */
    fun fetchRegionalDomains(regionCode: String) {
        Timber.d("fetchRegionalDomains")
        compositeDisposable.add(
            configRepository.getRegionalDomains(regionCode)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    { response -> onRegionalDomainsFetchSuccess(response) },
                    { error -> onRegionalDomainsFetchError(error) })
        )
    }

    private fun onRegionalDomainsFetchSuccess(response: RegionalDomains) {
        domainsApiLiveData.value = RegionalDomainsViewData(
            status = STATUS.SUCCESS,
            data = response
        )
    }

    private fun onRegionalDomainsFetchError(error: Throwable) {
        domainsApiLiveData.value = RegionalDomainsViewData(
            status = STATUS.ERROR,
            errorMessage = error.localizedMessage
        )
    }

    fun postCustomerLocale(
        authorizationToken: String,
        countryCode: String?,
        languageCode: String?,
        currencyCode: String?
    ) {
        // Null codes are copied onto the request as they are.
        val request = CustomerLocaleRequest().apply {
            this.countryCode = countryCode
            this.languageCode = languageCode
            this.currencyCode = currencyCode
        }
        compositeDisposable.add(
            myAccountRepository.postCustomerLocale(authorizationToken, request)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    { response -> onPostCustomerLocaleFetchSuccess(response) },
                    { error -> onPostCustomerLocaleFetchError(error) })
        )
    }

    private fun onPostCustomerLocaleFetchSuccess(response: ResponseBody) {
        Timber.d("postCustomerLocale, success")
        postCustomerLocaleApiLiveData.value = PostCustomerLocaleViewData(
            status = STATUS.SUCCESS,
            data = response
        )
    }

    private fun onPostCustomerLocaleFetchError(error: Throwable) {
        // This is the only failure logged at error level with its throwable.
        Timber.e(error, "postCustomerLocale")
        postCustomerLocaleApiLiveData.value = PostCustomerLocaleViewData(
            status = STATUS.ERROR,
            errorMessage = error.localizedMessage
        )
    }

    /**
     * Unlike the other calls, this one publishes nothing to LiveData. The outcome is reported only
     * by calling one of the two callbacks, on the main scheduler.
     */
    fun patchCustomerLocale(
        countryCode: String,
        languageCode: String,
        ipCountryCode: String?,
        successCallback: () -> Unit,
        failureCallback: () -> Unit
    ) {
        // linkedMapOf keeps insertion order, so the parameters stay in the order written here.
        // ipCountryCode may be null, and the application ID is sent under "comments".
        val localeParameterMap = linkedMapOf<String, Any?>(
            "languageCode" to languageCode,
            "countryCode" to countryCode,
            "ipCountryCode" to ipCountryCode,
            "comments" to ApiUtils.applicationID
        )

        // Both handlers ignore what they receive: the response is dropped and the error reaches
        // neither failureCallback nor the log.
        compositeDisposable.add(
            apiServie.customerApi.updateCustomerLocales(localeParameterMap)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    { successCallback() },
                    { failureCallback() }
                )
        )
    }
}
