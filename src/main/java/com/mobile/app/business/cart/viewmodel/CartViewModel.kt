/*
 * Holds the shopping cart screen's state and fetches it from ICartService, exposing the results as
 * LiveData that the UI observes. Each public action subscribes to a service call through
 * schedulers() and sends the result to a shared handler: onSuccess for cart payloads, or a
 * section-specific callback. Optional sections (My List, Buy Again, Recommendation) set their own
 * view state and also set a flag in the shared sectionVisibilities map. Failures go through
 * handleThrowable, which turns only HTTP 400–599 and UnknownHostException into a
 * CartResponseEvent. Login state decides which cart endpoint is used and which sections are
 * loaded.
 */
package com.mobile.app.business.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.exception.CouponCodeNonFatalException
import com.melvovan.models.CountryModel
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Event
import com.melvovan.util.postEvent
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.cart.CartOptionalSections
import com.mobile.app.business.cart.CartResponseEvent
import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.HttpExceptionEvent
import com.mobile.app.business.cart.NoInternetEvent
import com.mobile.app.business.cart.model.AddToCartRequest
import com.mobile.app.business.cart.model.AddUpdateRequest
import com.mobile.app.business.cart.model.AppliedCouponResponse
import com.mobile.app.business.cart.model.BuyAgainModel
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.model.CartSectionViewState
import com.mobile.app.business.cart.model.ICartService
import com.mobile.app.business.cart.model.MyListModel
import com.mobile.app.business.cart.model.RecommendationModel
import com.mobile.app.business.cart.view.sections.buyagain.BuyAgainViewState
import com.mobile.app.business.cart.view.sections.destination.ChangeDestinationViewState
import com.mobile.app.business.cart.view.sections.destination.ChooseDestinationViewState
import com.mobile.app.business.cart.view.sections.header.HeaderEvent
import com.mobile.app.business.cart.view.sections.header.RemoveAllItemsSuccess
import com.mobile.app.business.cart.view.sections.header.RemoveError
import com.mobile.app.business.cart.view.sections.header.RemoveOutOfStockSuccess
import com.mobile.app.business.cart.view.sections.mylist.MyListViewState
import com.mobile.app.business.cart.view.sections.productcard.ProductCardEvent
import com.mobile.app.business.cart.view.sections.productcard.ProductCardViewState
import com.mobile.app.business.cart.view.sections.recomendation.RecommendationViewState
import com.mobile.app.extensions.update
import com.mobile.app.util.CountryStateCityAsync
import com.mobile.app.util.schedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Every mutable view state starts with a default instance so that the update calls below always
 * find a value to copy from; cartModelLiveData, couponCodeInfoLiveData, allCountryList and the
 * event holders start empty.
 */
class CartViewModel(private val cartService: ICartService) : LifecycleViewModel() {

    val productsLiveData = MutableLiveData<ProductCardViewState>().apply { value = ProductCardViewState() }
    val applyCouponCodeLiveData = UnPeekLiveData<AppliedCouponResponse>()
    val deleteCouponCodeLiveData = UnPeekLiveData<AppliedCouponResponse>()
    val couponCodeInfoLiveData = MutableLiveData<Cart.CartModel.CouponInfo>()
    val cartModelLiveData = MutableLiveData<Cart>()
    val myListLiveData = MutableLiveData<MyListViewState>().apply { value = MyListViewState() }
    val buyAgainLiveData = MutableLiveData<BuyAgainViewState>().apply { value = BuyAgainViewState() }
    val myRecommendationData = MutableLiveData<RecommendationViewState>().apply { value = RecommendationViewState() }
    val chooseShippingData = MutableLiveData<ChooseDestinationViewState>().apply { value = ChooseDestinationViewState() }
    val changeShippingData = MutableLiveData<ChangeDestinationViewState>().apply { value = ChangeDestinationViewState() }
    val sectionVisibilities = MutableLiveData<CartSectionViewState>().apply { value = CartSectionViewState() }
    val allCountryList = MutableLiveData<List<CountryModel>>()
    val headerEventsLiveData = MutableLiveData<Event<HeaderEvent>>()
    val productEventsLiveData = MutableLiveData<Event<ProductCardEvent>>()
    val callApiErrorLiveData = MutableLiveData<CartResponseEvent>()

    /**
     * Only the getCart subscriptions are added here, so clearing it in onCleared cancels those
     * requests alone.
     */
    private val disposables = CompositeDisposable()

    /**
     * A pid that is not numeric becomes a null id in the request: "42" gives 42, "abc" gives null;
     * the resulting cart is handled by onAddToCartSuccess.
     */
    fun addToCart(pid: String?, qty: Int) {

        val updateRequest = AddUpdateRequest(
            pid?.toIntOrNull(),
            qty
        )

        val request = AddToCartRequest(
            listOf(updateRequest)
        )
        cartService.addToCart(request)
            .compose(schedulers())
            .subscribe(::onAddToCartSuccess, ::onError)
    }

    /**
     * Chooses the endpoint from the login state at call time and sends the cart to onSuccess or
     * onError.
     */
    fun getCart() {
        disposables.add(getCartByLoginState()
            .compose(schedulers())
            .subscribe(::onSuccess, ::onError))
    }

    /**
     * Logged-in users get their own cart; everyone else gets the anonymous cart.
     */
    private fun getCartByLoginState(): Observable<Cart> {
        return if (MelvoVanAccountManager.isLoggedIn()) {
            cartService.getCart()
        } else {
            cartService.getAnonymousCart()
        }
    }

    /**
     * The service returns the updated cart, so the screen refreshes from the response through
     * onSuccess without a second fetch.
     */
    fun deleteSingleItem(pid: Int) {
        cartService.deleteSingleItem(pid)
            .compose(schedulers())
            .subscribe(::onSuccess, ::onError)
    }

    fun updateQuantity(request: AddUpdateRequest) {
        cartService.updateQuantity(request = request)
            .compose(schedulers())
            .subscribe(::onSuccess, ::onError)
    }

    /**
     * The response body is ignored; onDeleteAllItemsSuccess fetches the cart again instead.
     */
    fun deleteAllItems() {
        cartService.deleteAllItems()
            .compose(schedulers())
            .subscribe({ onDeleteAllItemsSuccess() }, { throwable -> onDeleteItemsError(throwable) })
    }

    /**
     * Unlike deleteAllItems, the cart returned by this call is applied directly.
     */
    fun deleteOutOfStockItems(pIds: List<Int>) {
        cartService.deleteItems(pIds)
            .compose(schedulers())
            .subscribe(::onDeleteOutOfStockItemsSuccess, ::onDeleteItemsError)
    }

    /**
     * A null response, a null item list or an empty list all hide the section, the same as a
     * failed request; only a non-empty list makes it visible.
     */
    fun getMyListProducts(limit: Int) {
        val section = listOf(CartSectionType.MyList)
        cartService.getMyListProducts(limit)
            .compose(schedulers())
            .subscribe({
                val myListModelList = it?.items?.map { model -> MyListModel(model?.productInfo) }
                if (!myListModelList.isNullOrEmpty()) {
                    myListLiveData.update {
                        copy(isVisible = true, list = myListModelList)
                    }
                    updateSectionVisibility(section, true)
                } else {
                    myListLiveData.update {
                        copy(isVisible = false)
                    }
                    updateSectionVisibility(section, false)
                }
            }, {
                myListLiveData.update {
                    copy(isVisible = false)
                }
                updateSectionVisibility(section, false)
            })
    }

    /**
     * Builds one BuyAgainModel per returned product and shows the section only for a non-empty
     * list; a null list, an empty list or an error hides it.
     */
    fun getBugAgainProducts(productIds: List<Int>?, limit: Int, page: Int) {
        val section = listOf(CartSectionType.BuyAgain)
        cartService.getBuyAgainProducts(productIds, limit, page)
            .compose(schedulers())
            .subscribe({
                val buyAgainList = it?.map { model ->
                    BuyAgainModel(model)
                }

                if (!buyAgainList.isNullOrEmpty()) {
                    buyAgainLiveData.update {
                        copy(isVisible = true, list = buyAgainList)
                    }
                    updateSectionVisibility(section, true)
                } else {
                    buyAgainLiveData.update {
                        copy(isVisible = false)
                    }
                    updateSectionVisibility(section, false)
                }
            }, {
                buyAgainLiveData.update {
                    copy(isVisible = false)
                }
                updateSectionVisibility(section, false)
            })
    }

    /**
     * Shows the recommendation section only when the response has at least one product; otherwise,
     * or on error, it is hidden.
     */
    fun getRecommendationProducts(pageSize: Int) {
        val section = listOf(CartSectionType.Recommendation)
        cartService.getRecommendationProducts(pageSize)
            .compose(schedulers())
            .subscribe({

                val recommendationList = it?.products?.map { productModel ->
                    RecommendationModel(productModel)
                }
                if (!recommendationList.isNullOrEmpty()) {
                    myRecommendationData.update {
                        copy(isVisible = true, list = recommendationList)
                    }
                    updateSectionVisibility(section, true)
                } else {
                    myRecommendationData.update {
                        copy(isVisible = false)
                    }
                    updateSectionVisibility(section, false)
                }
            }, {
                myRecommendationData.update {
                    copy(isVisible = false)
                }
                updateSectionVisibility(section, false)
            })
    }

    /**
     * On success the response is posted to applyCouponCodeLiveData for the screen; on failure an
     * analytics exception is logged only when handleThrowable accepts the error.
     */
    fun applyCouponCode(couponCode: String) {
        cartService.applyCouponCode(couponCode)
            .compose(schedulers())
            .subscribe({

                applyCouponCodeLiveData.postValue(it)
            }, { throwable ->
                handleThrowable(throwable) {
                    // The callback argument is ignored; the lambda only records the failure
                    // message.
                    AnalyticsUtil.getInstance().logException(CouponCodeNonFatalException(throwable.localizedMessage))
                }
            })
    }

    /**
     * Mirrors applyCouponCode, but posts the response to deleteCouponCodeLiveData.
     */
    fun deleteCouponCode(couponCode: String) {
        cartService.deleteCouponCode(couponCode)
            .compose(schedulers())
            .subscribe({

                deleteCouponCodeLiveData.postValue(it)
            }, { throwable ->
                handleThrowable(throwable) {
                    AnalyticsUtil.getInstance().logException(CouponCodeNonFatalException(throwable.localizedMessage))
                }
            })
    }

    /**
     * Both arguments are passed on unchanged, including nulls; the returned coupon details go to
     * couponCodeInfoLiveData.
     */
    fun getCouponCodeInfo(couponCode: String?, discountType: Int?) {
        cartService.getCouponCodeInfo(couponCode, discountType)
            .compose(schedulers())
            .subscribe({

                couponCodeInfoLiveData.postValue(it)
            }, { throwable ->
                handleThrowable(throwable) {
                    AnalyticsUtil.getInstance().logException(CouponCodeNonFatalException(throwable.localizedMessage))
                }
            })
    }

    /**
     * Reads the stored, sorted country string and turns it into models with
     * PreferenceManager.getCountryList. If the stored value is null, RxJava's fromCallable signals
     * an error instead of emitting, and the list is not posted.
     */
    fun getCountryList() {
        // Observable.fromCallable reads the preference when the observable is subscribed, on the
        // subscription's scheduler.
        Observable.fromCallable {
            PreferenceManager.getInstance().getStringValue(
                "countriesSort", null
            )
        }
            .compose(schedulers())
            .doOnError { onError(it) }
            .map { PreferenceManager.getCountryList(it) }
            .subscribe({

                allCountryList.postValue(it)
            }, ::onError)
    }

    /**
     * Called from loadDataByLoginState; it logs and starts CountryStateCityAsync, and nothing in
     * this class reads a result from it.
     */
    private fun fetchCountryList() {
        Timber.d("fetchCountryList")
        CountryStateCityAsync().getCountryStateCityList()
    }

    /**
     * On success the full shipping list is stored and the error flag is cleared; on a handled
     * failure the data is dropped and isError is set.
     */
    fun getShippingMethods(code: String?, zipCode: String?) {
        cartService.getShippingMethods(code, zipCode)
            .compose(schedulers())
            .subscribe({ shippingList ->

                changeShippingData.update {
                    copy(isError = false, data = shippingList)
                }
                // The selected shipping method is looked up by comparing each serviceID string
                // with the stored shippingMethodId converted to a string. Without a match the
                // method shown so far stays.
                shippingList.smList?.shipMethodList?.firstOrNull { shipMethod -> shipMethod.serviceID == chooseShippingData.value?.shippingMethodId.toString() }?.let { method ->
                    chooseShippingData.update {
                        copy(
                            shipMethod = method
                        )
                    }
                }
            }, { throwable ->
                handleThrowable(throwable) {
                    changeShippingData.update {
                        copy(isError = true, data = null)
                    }
                }
            })
    }

    /**
     * On success the change is marked complete and the cart and sections are reloaded, because
     * cost and tax can change with the method; any failure sets isError, without checking the
     * error type.
     */
    fun setShippingMethod(serviceID: Int) {
        cartService.setShippingMethod(serviceID)
            .compose(schedulers())
            .subscribe({

                changeShippingData.update {
                    copy(isComplete = true)
                }
                loadDataByLoginState()
            }, {
                changeShippingData.update {
                    copy(isError = true)
                }
            })
    }

    /**
     * Logged-in users trigger five loads (Buy Again and My List, each limited to 15, plus cart,
     * recommendations and countries); logged-out users trigger the last three only.
     */
    fun loadDataByLoginState() {
        if (MelvoVanAccountManager.isLoggedIn()) {
            getBugAgainProducts(null, 15, 1)
            getMyListProducts(15)
        }

        getCart()
        getRecommendationProducts(15)
        fetchCountryList()
    }

    /**
     * Hides every optional section for logged-out users; when logged in, visibility is left to
     * each section's own load result.
     */
    fun updateSectionsByLoginState() {
        if (!MelvoVanAccountManager.isLoggedIn()) {
            updateSectionVisibility(CartOptionalSections.optionalList, false)
        }
    }

    /**
     * Copies the map instead of changing it, so observers get a new state object. Example:
     * {MyList=true, BuyAgain=true} with typeList [MyList] and false gives {MyList=false,
     * BuyAgain=true}. Nothing happens if the state has no value.
     */
    fun updateSectionVisibility(typeList: List<CartSectionType>, visibility: Boolean) {
        sectionVisibilities.value?.let {
            val newStatusMap = HashMap(it.visibility)
            typeList.forEach { type ->
                newStatusMap[type] = visibility
            }
            sectionVisibilities.update { copy(visibility = newStatusMap) }
        }

    }

    /**
     * Posts the header event before the refetch, so the screen can react before the new cart
     * arrives.
     */
    private fun onDeleteAllItemsSuccess() {
        headerEventsLiveData.postEvent(RemoveAllItemsSuccess)
        getCart()
    }

    private fun onDeleteOutOfStockItemsSuccess(cart: Cart) {
        headerEventsLiveData.postEvent(RemoveOutOfStockSuccess)
        onSuccess(cart)
    }

    /**
     * Any error, whatever its type, produces the same RemoveError header event.
     */
    private fun onDeleteItemsError(throwable: Throwable) {
        headerEventsLiveData.postEvent(RemoveError)
        Timber.d(throwable.localizedMessage)
    }

    /**
     * The cart is applied before the token is stored; a logged-in user never overwrites the
     * anonymous token.
     */
    private fun onAddToCartSuccess(cart: Cart) {
        onSuccess(cart)
        saveAnonymousToken(cart.cart?.customerId, MelvoVanAccountManager.isLoggedIn())
    }

    /**
     * The cart's customerId, which may be null, becomes the anonymous token for later guest
     * requests.
     */
    private fun saveAnonymousToken(customerId: String?, isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            MelvoVanAccountManager.setAnonymousToken(customerId)
        }
    }

    /**
     * Null products are dropped before display, and a response without a cart body produces a
     * state with a null list. The shipping summary keeps its other fields and takes weight, tax,
     * cost, method and cart from the response.
     */
    fun onSuccess(cart: Cart) {
        productsLiveData.postValue(ProductCardViewState(cart.cart?.prodList?.filterNotNull()))
        cartModelLiveData.postValue(cart)
        chooseShippingData.update {

            copy(
                weight = cart.cart?.totalWeightLbs,
                tax = cart.cart?.tax,
                shippingCost = cart.cart?.shippingCost,
                shipMethod = cart.cart?.shippingMethod,
                cartModel = cart.cart
            )
        }
    }

    /**
     * Only errors that handleThrowable recognises reach callApiErrorLiveData; the rest are dropped
     * silently.
     */
    fun onError(throwable: Throwable) {
        handleThrowable(throwable) {
            callApiErrorLiveData.postValue(it)
        }
    }

    /**
     * Example: a 404 or 503 response calls back with HttpExceptionEvent, a 302 calls nothing, and
     * a lookup failure calls back with NoInternetEvent. Every other throwable is ignored.
     */
    internal fun handleThrowable(throwable: Throwable, callBack: ((CartResponseEvent) -> Unit)) {

        if (throwable is HttpException) {
            when (throwable.code()) {
                in 400..599 -> {
                    callBack(HttpExceptionEvent())
                }
            }
        } else if (throwable is UnknownHostException) {
            callBack(NoInternetEvent())
        }
    }


    /**
     * The LiveData values are set rather than posted, so the reset takes effect at once, and
     * shared observers do not see the stale cart, section lists, shipping state, error or coupon
     * info.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        cartModelLiveData.value = null
        myListLiveData.value = MyListViewState()
        buyAgainLiveData.value = BuyAgainViewState()
        myRecommendationData.value = RecommendationViewState()
        changeShippingData.value = ChangeDestinationViewState()
        callApiErrorLiveData.value = null
        couponCodeInfoLiveData.value = null
    }
}
