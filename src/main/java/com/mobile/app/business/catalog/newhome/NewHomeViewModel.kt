/*
 * Builds the home screen from an ordered list of section view models and merges their visibility
 * reports into one view state. The order comes from a remote section sequence, or from local
 * defaults when that fails, and is chosen by login state. Lifecycle callbacks push fetch and
 * refresh intents through a replaying subject that every subscribed section consumes. onResume
 * compares the stored login flag and session id with the account manager to decide whether to
 * reorder and reload. Separately, the login stream triggers a time-gated country check that emits
 * on cclObservable when countries disagree.
 */
package com.mobile.app.business.catalog.newhome

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.classes.STATUS
import com.melvovan.iterable.models.InAppMessage
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.getHomePageSections
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.catalog.home.viewmodel.data.InAppMessageViewData
import com.mobile.app.business.catalog.newhome.exception.NewHomeException
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.extensions.addSafely
import com.mobile.app.extensions.updateViewState
import com.mobile.app.util.TimeUtils
import com.mobile.app.util.schedulers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Arrays
import java.util.HashMap
import java.util.Locale

import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

import timber.log.Timber

class NewHomeViewModel(private val homeService: IHomeService) : LifecycleViewModel(), KoinComponent {
    /**
     * Resolved lazily from the Koin root scope; section types in an order but absent from this map
     * are skipped.
     */
    private val viewModelMap: Map<SectionType, SectionViewModel> by lazy {
        getKoin().rootScope.get<Map<SectionType, SectionViewModel>>(named("SectionVmMap"))
    }
    /**
     * Being a BehaviorSubject, it replays the latest intent to each new subscriber, which is how
     * sections subscribed after loadContent in onCreate still get the FetchDataIntent.
     */
    private val intentSubject: BehaviorSubject<HomeIntent> = BehaviorSubject.create()
    /**
     * Snapshots taken at the last (re)load; onResume compares them with the account manager's live
     * values.
     */
    private var currentLoginState: Boolean = false
    private var currentSessionId: String? = ""

    val inAppMessageData: MutableLiveData<InAppMessageViewData> = MutableLiveData()
    /**
     * Starts with a default state so updateOrder and the visibility code always find a non-null
     * value.
     */
    val viewStateSubject: BehaviorSubject<NewHomeViewState> = BehaviorSubject.createDefault(NewHomeViewState())
    val intentObservable = intentSubject.hide()
    /**
     * Equal consecutive states are dropped, so this relies on NewHomeViewState equality.
     */
    val viewStateObservable = viewStateSubject.distinctUntilChanged().hide()
    /**
     * Holds the service calls and the login subscription until onCleared, while intentDisposable
     * is cleared on every resubscription to a new order.
     */
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    var intentDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Set in onCreate and used by checkLoadingStatus to measure load duration.
     */
    private var startLoading = 0L
    /**
     * Counts visibility intents and is never reset.
     */
    private var sectionCount = 0
    /**
     * Computed on first access only, so the remote sequence is read once per view model.
     */
    internal val sequence by lazy {
        getSectionSequence()
    }
    private val cclSubject: BehaviorSubject<CustomerLocalesAndCountryCodeModel> = BehaviorSubject.create()
    val cclObservable = cclSubject.hide()

    private val loginStatusConsumer = Consumer<Boolean> {
        // Runs only for logged-in emissions, and only when TimeUtils reports that TIME_INTERVAL
        // has passed for this property key.
        if (it && TimeUtils.isOutOfPeriodByDay("PROPERTY_CCL_POPUP", TIME_INTERVAL) == true) {
            compositeDisposable?.addSafely(homeService.getCustomerLocalesAndCountryCode()
                    .compose(schedulers())
                    .subscribe(Consumer { cclResponse ->
                        val countryCode = cclResponse?.countryCodeFromRequest?.toUpperCase(Locale.US)
                        val ipCountryCode = cclResponse?.customerLocales?.ipCountryCode?.toUpperCase(Locale.US)
                        // Country codes are upper-cased with Locale.US so case differences don't
                        // count. For example, a request country of US with an IP country of CA
                        // goes on to the next check, and two nulls compare equal and stop here.
                        if (countryCode != ipCountryCode) {
                            val countryFromResponse = cclResponse?.customerLocales?.countryCode?.toUpperCase(Locale.US)
                            // A missing stored country is treated as US, so a response country of
                            // CA is emitted while US is not.
                            val currentCountry = PreferenceManager.getInstance().getStringValue("countryCode", "US")?.toUpperCase(Locale.US)
                            if (countryFromResponse != currentCountry)
                                cclResponse?.let {
                                    cclSubject.onNext(it)
                                }
                        }
                    }, Consumer { AnalyticsUtil.getInstance().logException(it) }
                    ))
        }
    }

    init {
        // Subscribed at construction, so the country check can run before onCreate.
        compositeDisposable?.addSafely(MelvoVanAccountManager.loginStateObservable.compose(schedulers()).subscribe(loginStatusConsumer))
    }

    /**
     * Used for the intent stream sent to sections; the onError function below handles errors from
     * the sections' own streams.
     */
    private val onError = Consumer<Throwable> {
        it?.let {
            Timber.e(it)
            AnalyticsUtil.getInstance().logException(NewHomeException("Home ViewModel - Observable onError ${it.message}", it))
        }
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        // loadContent runs before the sections are subscribed; they receive the intent through the
        // subject's replay.
        startLoading = System.currentTimeMillis()
        loadContent()
        super.onCreate(lifecycleOwner)
        initCurrentLoginState()
        initCurrentSessionId()
        initViewByLoginState()
    }


    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
        // Checked before refreshContent so that RefreshIntent reaches the subscriptions for any
        // new order.
        checkLoginState()
        refreshContent()
    }

    private fun checkLoginState() {
        // A login change takes precedence over a session change. The view is reordered before
        // loadContent so the new subscribers get FetchDataIntent, and the snapshots are updated
        // afterwards.
        when {
            isLoginStateChanged() -> {
                initViewByLoginState()
                loadContent()
                initCurrentLoginState()
                initCurrentSessionId()
            }
            // Same login state but a different session only reloads content, keeping the current
            // order and subscriptions.
            isUserChanged() -> {
                loadContent()
                initCurrentSessionId()
            }
        }
    }


    private fun initViewByLoginState() {
        initCurrentOrderByLoginState()
        subscribeVmByCurrentOrder()
    }

    private fun initCurrentOrderByLoginState() {
        val orderByLoginState = getOrderByLoginState(MelvoVanAccountManager.isLoggedIn())
        // updateOrder itself ignores an order equal to the current one.
        if (orderByLoginState != null)
            updateOrder(orderByLoginState)
    }

    private fun subscribeVmByCurrentOrder() {
        viewStateSubject.value?.currentOrder?.let {
            subscribeVmByOrder(it)
        }
    }

    private fun subscribeVmByOrder(order: Array<SectionType>) {
        // Drops both directions of the previous order's subscriptions before wiring the new order.
        intentDisposable?.clear()
        order.forEach {
            val viewModel = viewModelMap[it]
            viewModel?.also {
                subscribe(viewModel)
                observe(viewModel)
            }
        }
    }

    private fun subscribe(vm: SectionViewModel) {
        // Each section view model acts as the consumer of the shared intent stream, on the main
        // thread.
        intentDisposable?.addSafely(intentObservable
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vm, onError))
    }

    private fun observe(vm: SectionViewModel) {
        // Intents coming from sections are handled on the main thread, so view state updates
        // happen there.
        intentDisposable?.addSafely(vm
                .intentObservable
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { processIntent(it) },
                        { onError(it) }
                ))
    }

    fun processIntent(intent: HomeIntent) {
        // Only visibility intents are handled; any other intent type is ignored.
        when (intent) {
            is UpdateVisibilityIntent -> changeVisibilityOfSection(intent)
        }
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        AnalyticsUtil.getInstance().logException(NewHomeException("Section ViewModel - Observable onError ${throwable.message}", throwable))
    }

    fun fetchInitialData() {
        fetchInAppMessage()
    }

    internal fun sendIntent(intent: HomeIntent) {
        intentSubject.onNext(intent)
    }

    fun loadContent() {
        sendIntent(FetchDataIntent())
    }

    fun refreshContent() {
        sendIntent(RefreshIntent())
    }

    override fun onCleared() {
        super.onCleared()
        intentDisposable?.clear()
        compositeDisposable?.clear()
    }

    private fun fetchInAppMessage() {
        // LOADING is posted synchronously before the request starts.
        inAppMessageData.value = InAppMessageViewData(STATUS.LOADING)
        compositeDisposable?.add(
                homeService.getInAppMessage()
                        .compose(schedulers())
                        .subscribe({ message -> onFetchInAppMessageSuccess(message) },
                                { error -> onFetchInAppMessageError(error) }))
    }

    @VisibleForTesting
    internal fun onFetchInAppMessageSuccess(message: InAppMessage) {
        inAppMessageData.value = InAppMessageViewData(STATUS.SUCCESS, message)
    }

    @VisibleForTesting
    internal fun onFetchInAppMessageError(throwable: Throwable) {
        inAppMessageData.value = InAppMessageViewData(STATUS.ERROR, null, throwable.message)
    }

    @VisibleForTesting
    internal fun updateOrder(newOrder: Array<SectionType>) {
        val currentOrder = viewStateSubject.value
        // Arrays.equals compares contents, so an equal order emits no new state and does not
        // trigger resubscription.
        if (currentOrder != null && !Arrays.equals(currentOrder.currentOrder, newOrder)) {
            viewStateSubject.updateViewState {
                it.copy(currentOrder = newOrder)
            }
        }
    }

    internal fun getOrderByLoginState(isLoggedIn: Boolean): Array<SectionType>? {
        return when (isLoggedIn) {
            true -> sequence.returningCustomer
            false -> sequence.newCustomer
        }
    }

    @VisibleForTesting
    internal fun getSectionSequence(): SectionSequence {
        // Any exception while reading or parsing the remote JSON falls back to the complete local
        // defaults.
        try {
            val remoteSequenceJson = getRemoteSequenceJson()
            val gson = GsonBuilder().create()
            val remoteSequence = gson.fromJson(remoteSequenceJson, SectionSequence::class.java)
            // A missing list is logged but not rejected: replaceNullSequence fills it in, so JSON
            // with only newCustomer gets the default returning-customer order.
            if (!checkRemoteSequenceValidity(remoteSequence)) {
                AnalyticsUtil.getInstance().logException(NewHomeException("RemoteSequence have an invalid element: $remoteSequenceJson"))
            }
            return replaceNullSequence(remoteSequence)
        } catch (exception: Exception) {
            return getLocalSequence()
        }
    }

    private fun getLocalSequence() = SectionSequence(DefaultOrder.ORDER_NEW_CUSTOMER, DefaultOrder.ORDER_RETURNING_CUSTOMER)

    @VisibleForTesting
    internal fun getRemoteSequenceJson(): String {
        return getHomePageSections()
    }

    private fun checkRemoteSequenceValidity(sequence: SectionSequence) = sequence.newCustomer != null && sequence.returningCustomer != null

    private fun replaceNullSequence(sequence: SectionSequence): SectionSequence {
        return SectionSequence(sequence.newCustomer ?: DefaultOrder.ORDER_NEW_CUSTOMER, sequence.returningCustomer
                ?: DefaultOrder.ORDER_RETURNING_CUSTOMER)
    }

    private fun changeVisibilityOfSection(intent: UpdateVisibilityIntent) {
        // Counted before the change check, so repeated reports with an unchanged value still
        // advance the loading counter.
        checkLoadingStatus()
        viewStateSubject.value?.let { state ->
            val last = state.visibility[intent.section]
            if (intent.isVisible != last) {
                // Copies the map so the current state is not mutated and distinctUntilChanged can
                // see a difference between the old and new states.
                val copy = HashMap(state.visibility)
                copy[intent.section] = intent.isVisible
                viewStateSubject.updateViewState {
                    it.copy(visibility = copy)
                }
            }
        }
    }

    private fun isLoginStateChanged() = currentLoginState != MelvoVanAccountManager.isLoggedIn()

    private fun isUserChanged() = currentSessionId != MelvoVanAccountManager.getSessionID()

    private fun initCurrentLoginState() {
        currentLoginState = MelvoVanAccountManager.isLoggedIn()
    }

    private fun initCurrentSessionId() {
        currentSessionId = MelvoVanAccountManager.getSessionID()
    }

    private fun checkLoadingStatus() {
        try {
            sectionCount++
            val size = viewStateSubject.value?.currentOrder?.size
            // Logs once when the count equals the order size, for example on the fifth report for
            // a five-section order. Later reports overshoot the count and log nothing.
            if (size != null && sectionCount == size)
                AnalyticsUtil.getInstance().logEvent(
                        AnalyticsEvent.Builder()
                                .asType(AnalyticsEvent.EventType.HP_LOADING_DURATION)
                                .withBundle(AnalyticsBundleFactory.getLoadingDurationEventParams((System.currentTimeMillis() - startLoading).toString()))
                                .build()
                )
        } catch (e: Exception) {
            // Analytics failures are only logged and never reach the intent stream.
            AnalyticsUtil.getInstance().logException(e)
        }
    }

    companion object {
        /**
         * Passed as the interval argument of TimeUtils.isOutOfPeriodByDay for the country check.
         */
        const val TIME_INTERVAL = 7L
    }

}
