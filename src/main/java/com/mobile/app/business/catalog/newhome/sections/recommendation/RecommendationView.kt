/*
 * Shows the recommendation section as a horizontal product row driven by RecommendationViewModel.
 * initView sets up the RecyclerView with its adapter, spacing and loading skeleton. Once a
 * lifecycle owner is attached, each state posted to the view model's LiveData is rendered by
 * toggling the skeleton and refilling the list. The skeleton field is set only in initView, and
 * until then the skeleton calls do nothing.
 */
package com.mobile.app.business.catalog.newhome.sections.recommendation

import android.content.Context
import android.util.AttributeSet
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
import com.mobile.app.business.catalog.newhome.sections.SectionView
import org.koin.java.KoinJavaComponent

class RecommendationView(context: Context, attrs: AttributeSet?) : SectionView<RecommendationViewModel>(context, attrs) {

    /**
     * Resolved from Koin as soon as the view is constructed, by reading the injected Lazy's value.
     */
    override val viewModel: RecommendationViewModel = KoinJavaComponent.inject(RecommendationViewModel::class.java).value

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    private var recommendationsSkeleton: RecyclerViewSkeletonScreen? = null
    private val mRecommendationList = mutableListOf<NewHomeProductInterface>()

    override fun initView() {
        findViewById<CustomRecyclerView>(R.id.homepage_recommended_recyclerview).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<CustomRecyclerView>(R.id.homepage_recommended_recyclerview).isVerticalScrollBarEnabled = false
        findViewById<CustomRecyclerView>(R.id.homepage_recommended_recyclerview).adapter = BaseProductCellAdapter(context, mRecommendationList, 10, AnalyticsEvent.EventType.HP_RECOMMENDATION)
        // Applies the Recommendation spacing rule: 16 at the row ends and 12 on each side between
        // items.
        findViewById<CustomRecyclerView>(R.id.homepage_recommended_recyclerview).addItemDecoration(NewHomeItemDecoration(SectionType.Recommendation))
        bindSkeleton()
    }

    private fun bindSkeleton() {
        recommendationsSkeleton = bindRvSkeleton(findViewById<CustomRecyclerView>(R.id.homepage_recommended_recyclerview), R.layout.image_and_content_item_skeleton)
    }

    /**
     * A state that is not visible is ignored entirely, so the skeleton and the last list stay as
     * they were. A null list also keeps the previous items.
     */
    private fun render(state: RecommendationViewState) = with(state) {
        if (isVisible) {
            renderSkeleton(showSkeleton)
            recommendationsList?.let { renderList(it) }
        }
    }

    private fun renderSkeleton(shouldShow: Boolean) {
        if (shouldShow) {
            recommendationsSkeleton?.show()
        } else {
            recommendationsSkeleton?.hide()
        }
    }

    private fun renderList(recommendationList: List<NewHomeProductInterface>) {
        // The adapter was built on this same list object, so it is cleared and refilled in place
        // rather than replaced, and then every cell is redrawn.
        mRecommendationList.clear()
        mRecommendationList.addAll(recommendationList)
        findViewById<CustomRecyclerView>(R.id.homepage_recommended_recyclerview).adapter?.notifyDataSetChanged()
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        viewModel.recommendationsData.observe(lifecycleOwner, Observer {
            render(it)
        })
    }
}
