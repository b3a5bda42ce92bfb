/*
 * Shows recently viewed products as a horizontal list fed by RecentlyViewedViewModel. initView
 * wires the RecyclerView, its adapter and a skeleton placeholder. Once a lifecycle owner is
 * attached, each RecentlyViewedViewState emitted on recentlyViewedData is rendered by toggling the
 * skeleton and refilling the adapter's backing list in place. The skeleton exists only after
 * initView, so states that arrive earlier skip its show or hide.
 */
package com.mobile.app.business.catalog.newhome.sections.recentlyviewed

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.util.AnalyticsEvent
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.ImageOnlyProductAdapter
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.business.catalog.newhome.sections.recommendation.NewHomeItemDecoration
import org.koin.java.KoinJavaComponent

class RecentlyViewedView(context: Context, mAttrs: AttributeSet?)
    : SectionView<RecentlyViewedViewModel>(context, mAttrs) {

    private var recentlyViewedSkeleton: RecyclerViewSkeletonScreen? = null
    /**
     * This is the same list instance the adapter holds, so renderList refills it in place instead
     * of replacing the reference.
     */
    private val mRecentlyViewedList = ArrayList<NewHomeProductInterface>()
    /**
     * Resolved from Koin eagerly at construction through .value.
     */
    override val viewModel: RecentlyViewedViewModel = KoinJavaComponent.inject(RecentlyViewedViewModel::class.java).value

    /**
     * Nothing is observed until a lifecycle owner is attached, so no state is rendered before
     * then.
     */
    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun initView() {
        findViewById<CustomRecyclerView>(R.id.homepage_recentlyviewed_recyclerview).run {
            layoutManager = LinearLayoutManager(this@RecentlyViewedView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false)
            isVerticalScrollBarEnabled = false
            adapter = ImageOnlyProductAdapter(this@RecentlyViewedView.context, mRecentlyViewedList, 10, AnalyticsEvent.EventType.HP_RECENTLY_VIEWED)
            isNestedScrollingEnabled = false
            addItemDecoration(NewHomeItemDecoration(SectionType.RecentlyViewed))
        }
        // Until this runs, recentlyViewedSkeleton is null and renderSkeleton does nothing.
        bindSkeleton()
    }

    private fun bindSkeleton() {
        recentlyViewedSkeleton = findViewById<CustomRecyclerView>(R.id.homepage_recentlyviewed_recyclerview)
                .bindRvSkeleton(R.layout.image_only_item_skeleton)
    }

    private fun renderSkeleton(showSkeleton: Boolean) {
        if (showSkeleton) recentlyViewedSkeleton?.show()
        else recentlyViewedSkeleton?.hide()
    }

    private fun renderList(recentlyViewedList: List<NewHomeProductInterface>) {
        // Clear followed by addAll replaces the contents, and notifyDataSetChanged makes the
        // adapter rebind every row; an empty incoming list empties the row.
        mRecentlyViewedList.clear()
        mRecentlyViewedList.addAll(recentlyViewedList)
        findViewById<CustomRecyclerView>(R.id.homepage_recentlyviewed_recyclerview).adapter?.notifyDataSetChanged()
    }

    private fun render(viewState: RecentlyViewedViewState) {
        with(viewState) {
            // A hidden state is ignored entirely, leaving the skeleton and the list as they were.
            if (!isVisible) return
            renderSkeleton(showSkeleton)
            // A null list keeps the previously shown items; only a non-null list replaces them.
            recentlyViewedProductList?.let {
                renderList(it)                
            }
        }
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        // Observation is tied to the owner, so states stop arriving once it is destroyed, and each
        // emission calls render.
        viewModel.recentlyViewedData.observe(lifecycleOwner, Observer<RecentlyViewedViewState> { render(it) })
    }
}
