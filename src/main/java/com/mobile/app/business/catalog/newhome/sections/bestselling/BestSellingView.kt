/*
 * Shows the home-page best-selling section: a row of category tabs above a horizontal row of
 * product cards, plus a region switcher and a "more" link. initView wires up the views, and
 * observeLiveData sends each BestSellingViewState emitted by the injected view model to render.
 * render toggles the skeleton placeholders, then refreshes the tabs and the products. User actions
 * do not change the views directly: tab clicks and region switches call the view model, and the
 * views are updated by the next state it emits.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.catalog.DealsActivity
import com.melvovan.classes.Constants
import com.melvovan.classes.SpacesItemDecoration
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.Utils
import com.mobile.app.business.base.BaseProductCellAdapter
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.business.catalog.newhome.sections.recommendation.NewHomeItemDecoration
import com.mobile.app.business.catalog.newhome.view.AreaSwitcher

import org.koin.java.KoinJavaComponent

class BestSellingView @JvmOverloads constructor
(context: Context, attrs: AttributeSet?) : SectionView<BestSellingViewModel>(context, attrs) {
    // This list is handed to the product adapter once; renderProductList clears and refills this
    // same instance rather than assigning a new one.
    private val bestSellerProductList: MutableList<NewHomeProductInterface> = mutableListOf()
    private val tabAdapter = TabAdapter()
    private var bestSellingSkeleton: RecyclerViewSkeletonScreen? = null
    private var tabSkeleton: RecyclerViewSkeletonScreen? = null
    // null means no tab skeleton state has been applied yet, so the first renderTabSkeleton call
    // is never skipped.
    private var isTabSkeletonVisible: Boolean? = null
    private var categories: Map<String, List<NewHomeProductInterface>> = mapOf()

    override val viewModel: BestSellingViewModel = KoinJavaComponent.inject(BestSellingViewModel::class.java).value

    companion object {
        const val GLOBAL_AREA = "Global"
    }

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    override fun initView() {
        initTabs()
        initRecyclerview()
        bindSkeleton()
        initMoreView()
        initRegionSwitch()
        // Renders any state the view model already holds, so a view created after the data has
        // loaded shows it without waiting for a new emission.
        viewModel.bestSellersData.value?.let { render(it) }
    }

    private fun initRegionSwitch() {
        // The switcher starts on global when the view model has no country code, either null or
        // empty.
        findViewById<AreaSwitcher>(R.id.view_area_switcher).setGlobal(viewModel.countryCode.isNullOrEmpty())
        findViewById<AreaSwitcher>(R.id.view_area_switcher).setSwitchingListener(object : AreaSwitcher.SwitchingListener {
            override fun onSwitch(area: AreaSwitcher.Area) {
                // An area with an empty code is stored as GLOBAL_AREA, so the country code is
                // never set to an empty string here; the products are then requested again.
                viewModel.countryCode = if (area.code.isNotEmpty()) area.code else GLOBAL_AREA
                viewModel.showRecommendProducts()
            }
        })
    }

    private fun initRecyclerview() {
        findViewById<CustomRecyclerView>(R.id.homepage_best_selling_recyclerview).addItemDecoration(NewHomeItemDecoration(SectionType.Trending))
        findViewById<CustomRecyclerView>(R.id.homepage_best_selling_recyclerview).isVerticalScrollBarEnabled = false
        // Nested scrolling is disabled so this horizontal list does not take part in the vertical
        // scrolling of its parent.
        findViewById<CustomRecyclerView>(R.id.homepage_best_selling_recyclerview).isNestedScrollingEnabled = false
        findViewById<CustomRecyclerView>(R.id.homepage_best_selling_recyclerview).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<CustomRecyclerView>(R.id.homepage_best_selling_recyclerview).adapter =
                BaseProductCellAdapter(context, bestSellerProductList, 10, AnalyticsEvent.EventType.HP_BEST_SELLING)
    }

    private fun initTabs() {
        tabAdapter.itemClickListener = onItemClickListener
        findViewById<RecyclerView>(R.id.tabs_recyclerview).adapter = tabAdapter
        findViewById<RecyclerView>(R.id.tabs_recyclerview).layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.tabs_recyclerview).addItemDecoration(SpacesItemDecoration(Utils.dpToPx(4)))
    }

    private fun centerSelectedTab(position: Int) {
        (findViewById<RecyclerView>(R.id.tabs_recyclerview).layoutManager as CenterLayoutManager).apply {
            // Skips the scroll when the adapter has too few items, for example position 3 when
            // only 2 tabs exist. Negative positions are not checked.
            if (position < itemCount) {
                smoothScrollToPosition(findViewById<RecyclerView>(R.id.tabs_recyclerview), null, position)
            }
        }
    }

    private val onItemClickListener = object : TabAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // The click only updates the view model's index and asks it to change category; the
            // tab highlight moves when a later render passes the new selectedIndex.
            viewModel.currentIndex = position
            viewModel.changeItem(position)
        }
    }

    private fun initMoreView() {
        findViewById<RelativeLayout>(R.id.more_bestselling).setOnClickListener {
            openMore(Constants.Deals.BEST_SELLER.ordinal)
        }
    }

    private fun openMore(type: Int) {
        context?.let {
            val intent = Intent(it, DealsActivity::class.java)
            // The deal type is passed as the ordinal of Constants.Deals.BEST_SELLER under the
            // "dealType" key.
            intent.putExtra("dealType", type)
            (it as BaseToolBarActivity).startActivity(intent)
            (it as BaseToolBarActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private fun bindSkeleton() {
        tabSkeleton = findViewById<RecyclerView>(R.id.tabs_recyclerview).bindRvSkeleton(R.layout.skeleton_bestselling_tab)
        bestSellingSkeleton =
                findViewById<CustomRecyclerView>(R.id.homepage_best_selling_recyclerview).bindRvSkeleton(R.layout.skeleton_bestselling_item)
    }

    private fun renderTabSkeleton(showSkeleton: Boolean) {
        // Avoids calling show or hide again for an unchanged state: if show(true) was applied
        // before, another true returns immediately.
        if (isTabSkeletonVisible != null && isTabSkeletonVisible == showSkeleton) {
            return
        }
        tabSkeleton?.let {
            if (showSkeleton) {
                it.show()
            } else {
                it.hide()
            }
            // The remembered state is updated only when a skeleton exists, so nothing is cached
            // before bindSkeleton has run.
            isTabSkeletonVisible = showSkeleton
        }
    }

    private fun renderItemSkeleton(showSkeleton: Boolean) {
        // Unlike the tab skeleton, this is applied on every render without checking the previous
        // state.
        bestSellingSkeleton?.run { if (showSkeleton) show() else hide() }
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        viewModel.bestSellersData.observe(lifecycleOwner , Observer<BestSellingViewState> { viewState ->
            render(viewState)
        })
    }

    private fun render(viewState: BestSellingViewState) {
        // The skeletons are updated even when the state is not visible; the tabs and products are
        // refreshed only when isVisible is true.
        renderTabSkeleton(viewState.showTabSkeleton)
        renderItemSkeleton(viewState.showItemSkeleton)
        if (viewState.isVisible) {
            // A null category or product list leaves that part of the view exactly as it was.
            viewState.catagories?.let {
                renderTabs(viewState.selectedIndex, it)
            }
            viewState.bestSellingsProducts?.let {
                renderProductList(it)
            }
        }
    }

    private fun renderTabs(selectedIndex: Int, catagories: List<String>) {
        // An empty list leaves the adapter unchanged, but centering still runs with the given
        // index.
        if (catagories.isNotEmpty()) {
            tabAdapter.apply {
                this.selectedIndex = selectedIndex
                addCategories(catagories)
                notifyDataSetChanged()
            }
        }
        centerSelectedTab(selectedIndex)
    }


    private fun renderProductList(products: List<NewHomeProductInterface>) {
        bestSellerProductList.run {
            clear()
            addAll(products)
        }
        // notifyDataSetChanged rebinds every product cell after the shared list has been refilled.
        findViewById<CustomRecyclerView>(R.id.homepage_best_selling_recyclerview).adapter?.notifyDataSetChanged()
    }
}
