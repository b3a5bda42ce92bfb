/*
 * A home-page section that shows trending products in a horizontal list fed by TrendingViewModel.
 * initView wires the recycler view, an adapter over mTrendingList, the area switcher, a loading
 * skeleton and the info popup. Once a lifecycle owner is attached, every TrendingViewState from
 * trendingData goes through render, which toggles the skeleton and refills the list in place.
 * Switching area writes countryCode into the view model and sends FetchDataIntent, so the new
 * results come back through the same observer.
 */
package com.mobile.app.business.catalog.newhome.sections.trending

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.util.AnalyticsEvent
import com.mobile.app.business.base.BaseProductCellAdapter
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.business.catalog.newhome.sections.recommendation.NewHomeItemDecoration
import com.mobile.app.business.catalog.newhome.view.AreaSwitcher
import com.mobile.app.util.showPopUp
import org.koin.java.KoinJavaComponent

class TrendingView(context: Context, attrs:
AttributeSet?
): SectionView<TrendingViewModel>(context, attrs) {

    private var trendingSkeleton: RecyclerViewSkeletonScreen? = null
    /**
     * The adapter is given this exact list instance, so it must be mutated in place and never
     * reassigned, or the adapter would keep showing the old items.
     */
    private val mTrendingList = mutableListOf<NewHomeProductInterface>()
    /**
     * Resolved from Koin at construction through .value, so the view model exists before initView
     * or observeLiveData run.
     */
    override val viewModel: TrendingViewModel = KoinJavaComponent.inject(TrendingViewModel::class.java).value

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    override fun initView() {
        findViewById<CustomRecyclerView>(R.id.homepage_trending_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@TrendingView.context, LinearLayoutManager.HORIZONTAL, false)
            this.isVerticalScrollBarEnabled = false
            isNestedScrollingEnabled = false
            this.adapter = BaseProductCellAdapter(
                this@TrendingView.context, mTrendingList, 10, AnalyticsEvent.EventType.HP_TRENDING
            )
            this.addItemDecoration(NewHomeItemDecoration(SectionType.Trending))
        }

        findViewById<AreaSwitcher>(R.id.trending_locale_switcher).apply {
            // The switcher starts in global mode when no country code is stored, whether it is
            // null or empty.
            setGlobal(viewModel.countryCode.isNullOrEmpty())
            setSwitchingListener(listener = object : AreaSwitcher.SwitchingListener {
                override fun onSwitch(area: AreaSwitcher.Area) {
                    // countryCode must be set before FetchDataIntent, because processIntent reads
                    // it to choose between the country and global request; an empty code falls
                    // back to global.
                    viewModel.countryCode = area.code
                    viewModel.processIntent(FetchDataIntent())
                }
            })
        }
        bindSkeleton()

        findViewById<AppCompatImageView>(R.id.homepage_trending_tips).setOnClickListener {
            showPopUp(context, findViewById(R.id.homepage_trending_wrapper), R.string.trending_info,
                R.string.flash_deal_bin)
        }
    }

    private fun bindSkeleton() {
        trendingSkeleton = bindRvSkeleton(
            findViewById<CustomRecyclerView>(R.id.homepage_trending_recyclerview),
            R.layout.image_and_content_item_skeleton
        )
    }

    private fun render(viewState: TrendingViewState) {
        // When the state is not visible, nothing is touched: the skeleton and the previous items
        // stay as they were.
        if (viewState.isVisible) {
            renderSkeleton(viewState.showSkeleton)
            // A null list leaves the current items on screen.
            viewState.trendingList?.let { renderList(it) }
        }
    }

    private fun renderSkeleton(showSkeleton: Boolean) {
        if (showSkeleton) {
            // Null-safe, so calling this before bindSkeleton has run does nothing.
            trendingSkeleton?.show()
        } else {
            trendingSkeleton?.hide()
        }
    }

    private fun renderList(trendingList: List<NewHomeProductInterface>) {
        // Clearing and then adding keeps the adapter's list reference, and notifyDataSetChanged
        // redraws every cell, since no item-level diff is computed.
        mTrendingList.clear()
        mTrendingList.addAll(trendingList)
        findViewById<CustomRecyclerView>(R.id.homepage_trending_recyclerview).adapter?.notifyDataSetChanged()
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        // trendingData starts with a default state, so render runs once with that state as soon as
        // the owner is active.
        viewModel.trendingData.observe(lifecycleOwner, Observer {
            render(it)
        })
    }
}
