/*
 * Measures how long app screens take to launch, draw and load data, and sends each duration to an
 * analytics provider. trackStart stores a start time per TrackPage. trackEnd can record a per-API
 * end time, then hands over to trackPageType. That method either reports at once or, for load-data
 * pages, waits until as many APIs have ended as were registered through the set*Track methods.
 * Both time maps are shared state on the one instance and are cleared after each report.
 */
package com.mobile.app.event

import android.os.Bundle
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import java.util.EnumMap

/**
 * One shared instance keeps per-page start and end times between calls; get it through getInstance().
 */
class OptimizeEventManager private constructor() {

    /**
     * Null until setOptimizeEventProvider is called; while it is null, trackEvent drops every
     * event.
     */
    private var eventProvider: AnalyticsUtil.AnalyticsProvider? = null

    /**
     * Expected APIs per load-data page. Only the size of each set is compared against the recorded
     * end times, so the sets must be filled before the matching trackEnd calls.
     */
    private var homePageTrackAPIs: MutableSet<TrackAPI> = HashSet()
    private var explorePageTrackAPIs: MutableSet<TrackAPI> = HashSet()
    /**
     * Assigned in the init block rather than here.
     */
    private var productDetailPageTrackAPIs: MutableSet<TrackAPI>

    /**
     * Adds to what earlier calls added, and nothing is ever removed; a repeated TrackAPI is kept
     * once.
     */
    fun setHomePageTrack(aa: Set<TrackAPI>) {
        homePageTrackAPIs.addAll(aa)
    }

    fun setExploreTrack(aa: Set<TrackAPI>) {
        explorePageTrackAPIs.addAll(aa)
    }

    fun setProductDetailTrack(aa: Set<TrackAPI>) {
        productDetailPageTrackAPIs.addAll(aa)
    }

    /**
     * Each constant carries a path string in apiName, and the constants serve as keys of the
     * per-page end-time maps.
     */
    enum class TrackAPI(val apiName: String) {
        HomePage_StickyBanners("content/stickybanners"),
        HomePage_HomePageBanners("content/homepagebanners"),
        HomePage_SuperDeals("deal/superdeals"),
        HomePage_Recommend_Personalize("recommendations/personalized"),
        HomePage_Blog_Articles("blog/latestarticles"),
        HomePage_Productsets_Products("products/fetchproductlists"),
        HomePage_Recommend_BuyAgain("recommendations/buyitagain"),
        HomePage_Recommend_V2_Trending("recommendations/v2/trending"),
        HomePage_Recommend_V2_BestSelling("recommendations/bestselling"),
        HomePage_Recommend_V2_NewProducts("recommendations/newproducts"),
        HomePage_Favorite_Recent_Items("favorite/recent-items"),
        HomePage_Flash_Products("productsets/flashdealproducts"),
        ExplorePage_Get_Explore("catalog/explore"),
        ProductDetail_Myacc_Mrp("myacc/mrp"),
        ProductDetail_Product_Detail("product"),
        ProductDetail_FreqPurchasedTogether("rec/freqpurchasedtogether"),
        ProductDetail_Recommond_Releated("recommendations/related"),
        ProductDetail_Product_Combo("product/combo"),
        ProductDetail_Product_Grouping("product/grouping"),
        ProductDetail_Product_Question("product/question"),
        ProductDetail_Product_FreeShingMin("info/freeshippingmin")

    }

    /**
     * The start event must call this method at first before other methods are called
     */
    fun trackStart(trackPage: TrackPage, startTime: Long) {
        startEventMaps[trackPage] = startTime
    }

    /**
     * When trackAPI is given, its end time is stored first so that the load-data check below sees
     * it. For example, HomePageLoadData with three registered APIs reports only on the call that
     * records the third distinct API.
     */
    fun trackEnd(trackPage: TrackPage, endTime: Long, trackAPI: TrackAPI? = null) {

        if (trackAPI != null) {
            recordTrackData(trackPage, endTime, trackAPI)
        }

        when (trackPage) {
            TrackPage.AppLaunch -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.APP_LAUNCH, endTime)
            }
            TrackPage.HomePageLoadData -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.HOME_PAGE_LOAD_DATA, endTime, homePageTrackAPIs)
            }
            TrackPage.HomePageDisplayFrame -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.HOME_PAGE_DISPLAY_FRAME, endTime)
            }
            TrackPage.HomePageDisplayImage -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.HOME_PAGE_DISPLAY_IMAGES, endTime)
            }
            TrackPage.ExplorePageDisplayFrame -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.EXPLORE_PAGE_DISPLAY_FRAME, endTime)
            }
            TrackPage.ExplorePageLoadData -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.EXPLORE_PAGE_LOAD_DATA, endTime, explorePageTrackAPIs)
            }
            TrackPage.ProductDetailDisplayFrame -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.PRODUCT_DETAIL_PAGE_DISPLAY_FRAME, endTime)
            }
            TrackPage.ProductDetailLoadData -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.PRODUCT_DETAIL_PAGE_LOAD_DATA, endTime, productDetailPageTrackAPIs)
            }
            TrackPage.ProductDetailDisplayImage -> {
                trackPageType(trackPage, AnalyticsEvent.EventType.PRODUCT_DETAIL_PAGE_DISPLAY_IMAGE, endTime)
            }
        }
    }


    /**
     * End times are keyed per page and then per API, so a repeated API overwrites its earlier end
     * time and does not raise the count that trackPageType compares.
     */
    private fun recordTrackData(trackPage: TrackPage, endTime: Long, trackAPI: TrackAPI) {
        if (endEventMaps[trackPage] == null) {
            val endTimesByApi = EnumMap<TrackAPI, Long>(TrackAPI::class.java)
            endTimesByApi[trackAPI] = endTime
            endEventMaps[trackPage] = endTimesByApi
        } else {
            endEventMaps[trackPage]?.set(trackAPI, endTime)
        }
    }

    /**
     * The difference is divided by 1000, so a start of 2000 and an end of 3500 give 1.5.
     */
    private fun trackWithStartTimeAndEndTime(startTime: Long, endTime: Long, event: AnalyticsEvent.EventType) {
        val interval = (endTime - startTime).toDouble()
        trackEvent(OptimizeEventObject(interval / 1000, event))
    }

    /**
     * Nothing is logged when no provider is set or consumeTime is null.
     */
    fun trackEvent(eventObject: OptimizeEventObject) {
        eventProvider?.run {
            eventObject.consumeTime?.run {
                val bundle = Bundle()
                bundle.putDouble("duration", this)
                bundle.putInt("performance_version", 2)
                bundle.putString("newRelic_event_tableName", "melvovan_performance")
                logEvent(AnalyticsEvent.Builder().withBundle(bundle).asType(eventObject.event).build())
            }
        }
    }

    fun setOptimizeEventProvider(provider: AnalyticsUtil.AnalyticsProvider) {
        eventProvider = provider
    }

    /**
     * A load-data page reports once its recorded API count matches the size of its expected set;
     * every other page reports endTime minus its start at once.
     */
    private fun trackPageType(trackPage: TrackPage, eventType: AnalyticsEvent.EventType, endTime: Long, tackPageAPIS: Set<TrackAPI>? = null) {
        val trackPageType = trackPage.trackPageType
        when (trackPageType) {
            TRACK_PAGE_TYPE_PAGE_LOAD_DATA -> {
                val AAsCount = tackPageAPIS?.size

                // If the page has no recorded end times, the right side is null, so the expected
                // size, even zero, does not match.
                if (AAsCount == endEventMaps[trackPage]?.size) {
                    // The page counts as loaded when its slowest API finished; for example, end
                    // times 1200, 1800 and 1500 give 1800.
                    val maxEndTime = endEventMaps[trackPage]?.values?.maxOrNull()
                    //clear when come back
                    val startTimeLong = startEventMaps[trackPage]
                    // Without a start time nothing is reported and the recorded end times are
                    // kept.
                    startTimeLong?.run {
                        maxEndTime?.run {
                            trackWithStartTimeAndEndTime(startTimeLong, this, eventType)
                            //report from applaunch to whole display data of home page
                            if (trackPage == TrackPage.HomePageLoadData) {
                                // This second interval runs from the AppLaunch start to the last
                                // home API end.
                                val endAPPLaunchTime = startEventMaps[TrackPage.AppLaunch]
                                endAPPLaunchTime?.let {
                                    trackWithStartTimeAndEndTime(it, this, AnalyticsEvent.EventType.HOME_PAGE_DISPLAY_FROM_APP_LAUNCH)
                                }

                            }

                        }

                        // The start and end times are cleared, so no further report is made for this page
                        // until trackStart is called again.
                        startEventMaps[trackPage] = null
                        endEventMaps[trackPage] = null
                    }

                }
            }
            else -> {
                //just report single track time
                val startTime = startEventMaps[trackPage]
                // A page with no start time, or one already reported and cleared, is skipped.
                startTime?.run {
                    trackWithStartTimeAndEndTime(startTime, endTime, eventType)
                    // AppLaunch keeps its start time, so a later HomePageLoadData report can still
                    // measure from launch.
                    if (trackPage != TrackPage.AppLaunch) {
                        startEventMaps[trackPage] = null
                    }
                    endEventMaps[trackPage] = null
                }
            }
        }
    }

    /**
     * Start times per page; an entry is null after a report until the next trackStart.
     */
    private val startEventMaps = EnumMap<TrackPage, Long?>(TrackPage::class.java)
    /**
     * Per page, end times by API; an entry is null once a report clears it.
     */
    private val endEventMaps = EnumMap<TrackPage, MutableMap<TrackAPI, Long>?>(TrackPage::class.java)

    companion object {

        private const val TRACK_PAGE_TYPE_APP_LAUNCH = "AppLaunch"
        private const val TRACK_PAGE_DISPLAY_IMAGE = "DisplayImage"
        private const val TRACK_PAGE_TYPE_DISPLAY_FRAME = "DisplayFrame"
        private const val TRACK_PAGE_TYPE_PAGE_LOAD_DATA = "PageLoadData"
        // Returns the one instance, created when SingletonHolder is first used.
        fun getInstance(): OptimizeEventManager = SingletonHolder.eventManager
    }

    private object SingletonHolder {
        val eventManager = OptimizeEventManager()
    }

    init {

        productDetailPageTrackAPIs = HashSet()
    }

    /**
     * Only pages whose type is PageLoadData take the counting path in trackPageType; all other
     * types are handled alike.
     */
    enum class TrackPage(val trackPageType: String) {
        AppLaunch(TRACK_PAGE_TYPE_APP_LAUNCH), HomePageLoadData(TRACK_PAGE_TYPE_PAGE_LOAD_DATA), HomePageDisplayFrame(TRACK_PAGE_TYPE_DISPLAY_FRAME), HomePageDisplayImage(
                TRACK_PAGE_DISPLAY_IMAGE), ExplorePageLoadData(TRACK_PAGE_TYPE_PAGE_LOAD_DATA), ExplorePageDisplayFrame(TRACK_PAGE_TYPE_DISPLAY_FRAME), ProductDetailLoadData(
                TRACK_PAGE_TYPE_PAGE_LOAD_DATA), ProductDetailDisplayFrame(TRACK_PAGE_TYPE_DISPLAY_FRAME), ProductDetailDisplayImage(
                TRACK_PAGE_DISPLAY_IMAGE)
    }


}
