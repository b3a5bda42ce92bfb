/*
 * Loads product-list screen data from IProductListService and publishes each result as a ViewData
 * in its own LiveData, either SUCCESS with the payload or ERROR with the throwable and the catalog
 * URL. Banner, product-set and recommendation calls are single fetches tracked in a shared
 * CompositeDisposable. Paged list calls all go through getProductListData, which reuses one
 * mutable productListRequest. That method advances the request's page after each success and
 * limits paging with loadingFlag and totalItemCount. The filter... methods call resetRequest
 * first, so new filters always start again from the first page and publish to
 * aggregateProductList.
 */
package com.mobile.app.business.plp.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.Constants
import com.melvovan.classes.Paths
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.catalog.home.model.BrandsOfTheWeekResponse
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.plp.model.AllBestSelling
import com.mobile.app.business.plp.model.IProductListService
import com.mobile.app.business.plp.model.Product
import com.mobile.app.business.plp.model.ProductListFiltersRequest
import com.mobile.app.business.plp.model.ProductListRequest
import com.mobile.app.business.plp.model.banner.aggregate.AggregateProductList
import com.mobile.app.business.plp.model.banner.category.PLCategoryBanner
import com.mobile.app.business.plp.model.banner.deals.PLDealsBanner

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

open class ProductListViewModel(val productListService: IProductListService) :
    LifecycleViewModel() {

    val bestSellingProductList = MutableLiveData<ViewData<List<Product>?, Throwable>>()
    val brandOfTheWeekLiveData =
        MutableLiveData<ViewData<BrandsOfTheWeekResponse?, Throwable>>()
    val recommendationsLiveData =
        MutableLiveData<ViewData<RecommendationRelated, Throwable>>()
    val bestSellerLiveData =
        MutableLiveData<ViewData<List<AllBestSelling>, Throwable>>()
    val dealsBannerLiveData = MutableLiveData<ViewData<PLDealsBanner, Throwable>>()
    val categoryBannerLiveData = MutableLiveData<ViewData<PLCategoryBanner, Throwable>>()
    val aggregateProductList = MutableLiveData<ViewData<AggregateProductList, Throwable>>()
    val nextAggregateProductList = MutableLiveData<ViewData<AggregateProductList, Throwable>>()
    /**
     * Holds every non-list subscription, added in doOnSubscribe, so onCleared can cancel requests
     * that are still pending.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only the latest paged list load, kept apart from disposables so that resetRequest can cancel
     * it without touching banner or recommendation requests.
     */
    private var listDisposable: Disposable? = null
    private val startPage = 1
    private val pageSize = 24
    private var totalItemCount: Int = 0
    /**
     * True while a paged list load is pending. It is set and cleared by getProductListData and
     * cleared by resetRequest.
     */
    var loadingFlag = false
    /**
     * One request object is shared by every paged call and changed in place: filters are copied
     * into it and its page is advanced after each successful load.
     */
    val productListRequest =
        ProductListRequest(
            null, null, null, null, null,
            false,
            startPage,
            pageSize,
            null, null,
            false, false,
            null, null, null, null,
            true,
            null
        )
    /**
     * The filter request most recently applied by resetRequest. It is replaced as a whole, not
     * merged.
     */
    var productListFiltersRequest =
        ProductListFiltersRequest(
            null, null, null, null, null, null, null, null,
            includeDiscontinued = true, showITested = false, showShippingSaver = false
        )
    /**
     * Decides the target of the next successful list load: aggregateProductList while true,
     * nextAggregateProductList after that.
     */
    var isLoadingFirstPage = true
    var isLoadingFromDeeplinkURLResolver: Boolean = false

    /**
     * Copies nine filter fields from the query into the shared request. Unlike resetRequest, it
     * keeps blank entries and leaves page, sort and totalItemCount as they are. A null query still
     * sets the deeplink flag.
     */
    open fun initRequest(requestFromQuery: ProductListRequest?) {
        isLoadingFromDeeplinkURLResolver = true
        requestFromQuery?.let { fromQuery ->
            productListRequest.categoryIds = fromQuery.categoryIds
            productListRequest.specials = fromQuery.specials
            productListRequest.brandCodes = fromQuery.brandCodes
            productListRequest.attributeValueIds = fromQuery.attributeValueIds
            productListRequest.healthTopicIds = fromQuery.healthTopicIds
            productListRequest.priceRanges = fromQuery.priceRanges
            productListRequest.showITested = fromQuery.showITested
            productListRequest.ratings = fromQuery.ratings
            productListRequest.weights = fromQuery.weights
        }
    }

    /**
     * A null set name returns without posting, so observers of bestSellingProductList see no
     * change.
     */
    fun getProductSetsByName(setName: String?) {
        setName ?: return
        productListService.getProductSetsByName(setName)
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                bestSellingProductList.run {
                    postValue(
                        ViewData(
                            ViewData.Status.SUCCESS,
                            it
                        )
                    )
                }
            }, { throwable ->
                bestSellingProductList.run {
                    // The set name is put into the URL reported with the error, so the failing
                    // request can be identified.
                    val productUrl =
                        "${Paths.getDomainSecureCatalogV3ApiUrl()}productsets/$setName"
                    postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = throwable,
                            httpInfo = ViewData.HttpInfo(productUrl, false)
                        )
                    )
                }

            })
    }

    /**
     * Follows the same pattern as getProductSetsByName, with a fixed error URL because the call
     * takes no arguments.
     */
    fun getBrandsOfTheWeek() {
        productListService.getBrandsOfTheWeek()
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                brandOfTheWeekLiveData.run {
                    postValue(ViewData(ViewData.Status.SUCCESS, it))
                }
            }, {
                brandOfTheWeekLiveData.run {
                    val productUrl =
                        Paths.getDomainSecureCatalogV3ApiUrl() + "productsets/brand-of-the-week"
                    postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(productUrl, false)
                        )
                    )
                }
            })
    }

    /**
     * Goes through getProductListData, so it is skipped while another list load is pending or when
     * the page offset passes the known total.
     */
    fun getBrandCategoryProducts(urlName: String) {
        // Passes the category path type and no promo id, so this is a category listing keyed by
        // urlName.
        getProductListData(
            productListService.getAggregatedProductsByType(
                Constants.CatalogV3Path.CATEGORY.urlName,
                urlName,
                null,
                productListRequest
            ), "category/{${urlName}}"
        )
    }

    /**
     * Both arguments are required. resetRequest runs before the fetch so the result lands in
     * aggregateProductList as a new first page.
     */
    fun filterBrandAggregatedProducts(urlName: String?, pLFilterRequest: ProductListFiltersRequest?) {
        if (pLFilterRequest == null || urlName == null) {
            return
        }
        resetRequest(pLFilterRequest)
        getBrandCategoryProducts(urlName)
    }

    /**
     * No arguments are passed, and any failure is reported against the personalized
     * recommendations URL.
     */
    fun getRecommendations() {
        productListService.getRecommendations()
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                recommendationsLiveData.run {
                    postValue(ViewData(ViewData.Status.SUCCESS, it))
                }
            }, {
                recommendationsLiveData.run {
                    val productUrl =
                        Paths.getDomainSecureCatalogV3ApiUrl() + "recommendations/personalized"

                    postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(productUrl, false)
                        )
                    )
                }
            })

    }

    /**
     * Posts the full best-selling list to bestSellerLiveData, which is separate from
     * bestSellingProductList used for named product sets.
     */
    fun getAllBestSelling() {
        productListService.getAllBestSellingProducts()
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                bestSellerLiveData.run {
                    postValue(ViewData(ViewData.Status.SUCCESS, it))
                }
            }, {
                bestSellerLiveData.run {
                    val productUrl =
                        Paths.getDomainSecureCatalogV3ApiUrl() + "productsets/bestsellingproducts/all"

                    postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(productUrl, false)
                        )
                    )
                }
            })
    }

    /**
     * promoId may be null and is passed to the service unchanged.
     */
    fun getDealsBannerInfo(type: String, promoId: String?) {
        productListService.getDealsBannerInfo(type, promoId)
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                dealsBannerLiveData.run {
                    postValue(ViewData(ViewData.Status.SUCCESS, it))
                }
            }, {
                dealsBannerLiveData.run {
                    val productUrl =
                        Paths.getDomainSecureCatalogV3ApiUrl() + "deals/$type/info?promoId=$promoId"
                    postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(productUrl, false)
                        )
                    )
                }
            })
    }

    /**
     * Path and type are required and return silently when null. promoId stays optional.
     */
    fun getCategoryBannerInfo(path: String?, type: String?, promoId: String?) {
        path ?: return
        type ?: return
        productListService.getCategoryBannerInfo(path, type, promoId)
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                categoryBannerLiveData.run {
                    postValue(ViewData(ViewData.Status.SUCCESS, it))
                }
            }, {
                categoryBannerLiveData.run {
                    val productUrl =
                        Paths.getDomainSecureCatalogV3ApiUrl() + "deals/$type/info?promoId=$promoId"
                    postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(productUrl, false)
                        )
                    )
                }
            })
    }

    /**
     * This overload needs both a brand and a category name before it resets the request and loads
     * brand products inside that category.
     */
    fun filterBrandAggregatedProducts(
        brandUrlName: String?,
        categoryUrlName: String?,
        pLFilterRequest: ProductListFiltersRequest?
    ) {
        if (pLFilterRequest == null || brandUrlName == null || categoryUrlName == null) {
            return
        }
        resetRequest(pLFilterRequest)
        getBrandAggregatedProducts(brandUrlName, categoryUrlName)
    }

    fun getBrandAggregatedProducts(brandUrlName: String?, categoryUrlName: String?) {
        brandUrlName ?: return
        categoryUrlName ?: return
        getProductListData(
            productListService.getAggregatedProductsOfBrand(brandUrlName, categoryUrlName, productListRequest),
            "/brand/{${brandUrlName}}/categories/{${categoryUrlName}}/products"
        )
    }

    /**
     * A null plUrl passes this check but then stops inside getAggregatedProductsByType. By then
     * the reset has already applied the filters and moved back to the first page.
     */
    fun filterAggregatedProductsByType(
        plType: String?,
        plUrl: String?,
        promoId: String? = null,
        pLFilterRequest: ProductListFiltersRequest?
    ) {
        if (pLFilterRequest == null || plType == null) {
            return
        }
        resetRequest(pLFilterRequest)
        getAggregatedProductsByType(plType, plUrl, promoId)
    }

    /**
     * Both type and URL name are required; promoId defaults to null.
     */
    fun getAggregatedProductsByType(plType: String?, plUrl: String?, promoId: String? = null) {
        plType ?: return
        plUrl ?: return
        getProductListData(
            productListService.getAggregatedProductsByType(
                plType,
                plUrl,
                promoId,
                productListRequest
            ),
            "/{${plType}}/{${plUrl}}"
        )
    }

    fun filterCollectionsProducts(
        prefix: String?,
        name: String?,
        pLFilterRequest: ProductListFiltersRequest?
    ) {
        if (pLFilterRequest == null || prefix == null || name == null) {
            return
        }
        resetRequest(pLFilterRequest)
        getCollectionsProducts(prefix, name)
    }

    /**
     * filterCollectionsProducts never passes promoId, so filtered collection loads always send
     * null.
     */
    fun getCollectionsProducts(prefix: String?, name: String?, promoId: String? = null) {
        prefix ?: return
        name ?: return
        // The mapping drops null filters and products. Slots with no source in the collection
        // response get empty lists or null. totalSize is carried over so the paging check still
        // has a total to compare against.
        getProductListData(
            productListService.getProductsByCollections(
                prefix,
                name,
                promoId,
                productListRequest
            ).map {
                // Reshape the collection response into the aggregate list model
                AggregateProductList(
                    emptyList(),
                    it.info?.banners,
                    emptyList(),
                    null,
                    it.info?.displayName,
                    it.filters?.filters?.filterNotNull(),
                    it.products?.products?.filterNotNull(),
                    null,
                    null,
                    it.products?.totalSize
                )
            }, "/{${prefix}}/{${name}}"
        )
    }

    /**
     * Runs at most one paged load at a time. A response that takes longer than 30 seconds becomes
     * an error through timeout.
     */
    private fun getProductListData(observable: Observable<AggregateProductList>, url: String) {
        if (!isAvailableToFetch()) {
            return
        }
        loadingFlag = true
        // Assigning here replaces the previous handle, which is safe because isAvailableToFetch
        // refuses to start a load while loadingFlag is set.
        listDisposable = observable
            .timeout(30, TimeUnit.SECONDS)
            .subscribe({
                // Only the first success after a reset or after construction counts as page one.
                // Every later success is treated as an appended page.
                if (isLoadingFirstPage) {
                    isLoadingFirstPage = false
                    aggregateProductList.run {
                        postValue(ViewData(ViewData.Status.SUCCESS, it))
                    }
                } else {
                    nextAggregateProductList.postValue(ViewData(ViewData.Status.SUCCESS, it))
                }
                // A null totalSize keeps the previous total, so the offset check still uses the
                // last known size.
                it?.totalSize?.let { size ->
                    totalItemCount = size
                }
                productListRequest.apply {
                    // Advances the page for the next call, for example from 1 to 2. A null page
                    // stays null, and isAvailableToFetch always lets a null page through.
                    page = page?.let { it + 1 }
                }
                loadingFlag = false
            }, {
                // A failure is always posted to aggregateProductList, even for a later page. The
                // page is not advanced, so a retry asks for the same page again.
                loadingFlag = false
                aggregateProductList.run {
                    postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(Paths.getDomainSecureCatalogV3ApiUrl() + url, false)
                        )
                    )
                }
            })
    }

    // The first page is always allowed; later pages only while the offset stays within the total size
    private fun isAvailableToFetch(): Boolean {
        // Only one list load runs at a time; a reset cancels a load in flight and clears this
        // flag.
        if (loadingFlag) return false
        // Worked example: totalItemCount holds the last totalSize, so with totalSize 50 and pageSize
        // 24, page 3 gives an offset of (3 - 1) * 24 = 48, which is within 50 and is fetched,
        // while page 4 gives 72 and is refused until a reset sets totalItemCount back to 0.
        if (((productListRequest.page ?: startPage) - 1) * pageSize <= totalItemCount || productListRequest.page == null || productListRequest.page == startPage) {
            return true
        }
        return false
    }

    /**
     * A null filter request still restores first-page routing and cancels a pending load, but page
     * and totalItemCount keep their values.
     */
    private fun resetRequest(filterRequest: ProductListFiltersRequest?) {
        isLoadingFirstPage = true
        // A list load still in flight is cancelled so its response is not taken as the new first page.
        listDisposable?.dispose()
        loadingFlag = false
        filterRequest?.let {
            productListFiltersRequest = it
            productListRequest.apply {
                // Entries that are empty or only whitespace are removed, so ["12", " ", ""]
                // becomes ["12"].
                attributeValueIds = it.attributeValueIds?.filter { !it.isBlank() }
                brandCodes = it.brandCodes?.filter { !it.isBlank() }
                categoryIds = it.categoryIds?.filter { !it.isBlank() }
                healthTopicIds = it.healthTopicIds?.filter { !it.isBlank() }
                priceRanges = it.priceRanges?.filter { !it.isBlank() }
                ratings = it.ratings?.filter { !it.isBlank() }
                sort = it.sort
                weights = it.weights?.filter { !it.isBlank() }
                specials = it.specials
                // The page and totalItemCount go back to their starting values so the next fetch passes
                // isAvailableToFetch and starts from the first page.
                page = startPage
                discountValueRange = it.discountValueRange?.filter { !it.isBlank() }
                includeDiscontinued = it.includeDiscontinued
                includeOutOfStock = it.includeOutOfStock
                searchWithinKeyWord = it.searchWithinKeyWord
            }
            // With a zero total, only the first page passes the offset check until a response
            // reports the real size.
            totalItemCount = 0
        }
    }

    /**
     * Cancels both the shared subscriptions and the list load, so no callback posts to LiveData
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        listDisposable?.dispose()
        super.onCleared()
    }

}
