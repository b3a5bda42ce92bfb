/*
 * Shows a horizontal strip of dismissible banners that a view model loads, with a shimmering
 * skeleton on screen until the first result arrives. onCreateView gets the view model and starts
 * observing its live data. onViewCreated then builds the adapter and skeleton and starts a fetch.
 * Each result either replaces the adapter's list or hides the strip. A dismissal removes a row and
 * hands the shorter list back to the view model. A tap turns the banner's page info into JSON for
 * the activity to navigate with, and logs analytics on product list screens.
 */
package com.melvovan.stickybanners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.melvovan.R
import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.application.MelvoVanApplication
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.Constants
import com.melvovan.classes.STATUS
import com.melvovan.fragments.BaseFragment
import com.melvovan.stickybanners.adapters.StickyBannerAdapter
import com.melvovan.stickybanners.viewmodels.StickyBannerViewModel
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.plp.view.BaseProductListActivityR
import org.json.JSONObject
import timber.log.Timber

class StickyBannerFragment : BaseFragment() {
    private lateinit var stickyBannerViewModel: StickyBannerViewModel
    private lateinit var stickyBannerAdapter: StickyBannerAdapter
    private lateinit var skeleton: RecyclerViewSkeletonScreen

    /**
     * Removes the row at position from the adapter's own list. The position must be a valid index;
     * the only guard is that the list is not empty.
     */
    private val dismissBanner: (position: Int) -> Unit = { position ->
        if (stickyBannerAdapter.banners.isNotEmpty()) {
            stickyBannerAdapter.banners.removeAt(position)
            stickyBannerAdapter.notifyItemRemoved(position)
            // Rebinds the rows from position onward, because their indices have each shifted down
            // by one.
            stickyBannerAdapter.notifyItemRangeChanged(position, stickyBannerAdapter.banners.size)

            if (stickyBannerAdapter.banners.isEmpty()) {
                // The wrapper is looked up in the activity, not in this fragment's view, so hiding
                // it collapses the whole container once the last banner is gone.
                val stickyBannerWrapper: ViewGroup? = activity?.findViewById(R.id.sticky_banner_wrapper)
                stickyBannerWrapper?.let {
                    it.visibility = View.GONE
                }
            }

            // The view model receives the same list object the adapter now holds.
            stickyBannerViewModel.updateBanners(stickyBannerAdapter.banners)
        }
    }

    /**
     * Only banners with page info react to a tap. Analytics is logged before navigation, and any
     * exception along the way, such as one from JSONObject.put, is logged and dropped, so the tap
     * then does nothing.
     */
    private val onBannerClick: (stickyBanner: StickyBanner) -> Unit = { stickyBanner ->
        val json = JSONObject()
        try {
            stickyBanner.pageInfo?.let { pageInfo ->
                json.put("pageType", pageInfo.pageType)
                json.put("data", pageInfo.data)
                json.put("pageName", pageInfo.pageName)
                json.put("rewardsCode", pageInfo.rewardsCode)
                json.put("promoCode", pageInfo.promoCode)
                logAnalyticsTap(stickyBanner)
                baseActivity.handlePageInfoIntent(json, null, stickyBanner.url)
            }
        } catch (e: Exception) {
            Timber.d("Sticky banner click exception")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must exist before onViewCreated fetches. The observer is tied to the
        // view lifecycle, so updates arrive only once started, after onViewCreated has set up
        // the adapter and skeleton that the observer uses.
        initStickyBanner()

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sticky_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.sticky_banners_recyclerview)?.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            isNestedScrollingEnabled = false
            setHasFixedSize(true)

            // The adapter starts empty. It must be assigned here, before the skeleton binds to it
            // and before the observer calls updateList or skeleton.hide.
            stickyBannerAdapter = StickyBannerAdapter(
                mutableListOf(),
                context,
                dismissBanner,
                onBannerClick
            )
            adapter = stickyBannerAdapter

            // Spacing between banners comes from the _4sdp dimension, converted to whole pixels.
            addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen._4sdp).toInt()))
        }

        //set up skeleton and fetch sticky banners
        skeleton =
            Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.sticky_banners_recyclerview))
                .adapter(stickyBannerAdapter)
                .shimmer(Constants.DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS)
                .angle(20)
                .frozen(Constants.DEFAULT_SKELETON_VIEW_FROZEN_SETTINGS)
                .duration(1200)
                .count(10)
                .load(R.layout.sticky_banner_item_skeleton)
                .show()

        val ctx = context

        val mMelvovanApp = MelvoVanApplication.get(ctx)
        // The fetch is skipped when the application reports a unit test run. onResume, which
        // follows, fetches without that check.
        if (!mMelvovanApp.isUnitTest) {
            stickyBannerViewModel.fetchStickyBanners()
        }
    }

    private fun initStickyBanner() {
        stickyBannerViewModel = ViewModelProviders.of(this, viewModelFactory).get(StickyBannerViewModel::class.java)

        stickyBannerViewModel.stickyBannerLiveData.observe(viewLifecycleOwner, { viewData ->
            viewData?.let {
                // ERROR hides the list. SUCCESS with data replaces it and shows it. EMPTY clears
                // the adapter only when data is non-null and leaves visibility as it was. Any
                // other status changes nothing.
                when (viewData.status) {
                    STATUS.ERROR -> {
                        requireView().findViewById<RecyclerView>(R.id.sticky_banners_recyclerview).visibility = View.GONE
                    }
                    STATUS.SUCCESS -> {
                        if (viewData.data != null) {
                            stickyBannerAdapter.updateList(viewData.data!!.toMutableList())

                            requireView().findViewById<RecyclerView>(R.id.sticky_banners_recyclerview).visibility = View.VISIBLE
                        }
                    }
                    STATUS.EMPTY -> {
                        if (viewData.data != null)
                            stickyBannerAdapter.updateList(mutableListOf())
                    }
                    else -> {
                    }
                }
            }

            // Runs on every emission, null or not, so the skeleton goes away after the first
            // result whatever its status.
            skeleton.hide()
        })
    }

    override fun onResume() {
        super.onResume()

        // Fetches again on each resume, so banners refresh when the user returns to the screen.
        stickyBannerViewModel.fetchStickyBanners()
    }

    /**
     * Analytics logging of sticky banner tap
     *
     * @param item, is the sticky banner that was tapped
     */
    private fun logAnalyticsTap(item: StickyBanner) {
        // Copied to a local so the null and type checks below can smart-cast it.
        val activity = activity
        // Nothing is logged on the product detail screen or when the fragment is detached. Only
        // product list screens send the banner click event.
        if (activity !== null && activity !is ProductDetailActivity) {
            if (activity is BaseProductListActivityR) {
                AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_BANNER_CLICK)
                        .withBundle(
                            AnalyticsBundleFactory.getCategoryPLPBannerClickEventParams(
                                getDisplayName(item)
                            )
                        )
                        .build()
                )
            } else {
                Timber.d("stickybanner Could not log sticky banner click analytics")
            }
        }
    }

    /**
     * Determine the sticky banner's banner name
     *
     * @param item sticky banner object to extract the banner name
     * @return String
     */
    private fun getDisplayName(item: StickyBanner): String {
        // HTML is reduced to its text. For example, "<b>Sale</b>" and "Now" give "Sale Now", only
        // "Sale" gives "Sale " with a trailing space, and two empty names give "".
        val sb = StringBuilder()
        if (!item.displayName.isNullOrEmpty()) {
            sb.append(HtmlCompat.fromHtml(item.displayName!!, HtmlCompat.FROM_HTML_MODE_LEGACY))
            sb.append(" ")
        }
        if (!item.secondaryDisplayName.isNullOrEmpty()) {
            sb.append(HtmlCompat.fromHtml(item.secondaryDisplayName!!, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        return sb.toString()
    }

}
