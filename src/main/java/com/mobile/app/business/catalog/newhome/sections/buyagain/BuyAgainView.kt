/*
 * Shows the buy-again section as a horizontal product strip that follows BuyAgainViewModel's
 * state. initView sets up the recycler view, adapter and skeleton placeholder. Once a lifecycle
 * owner is attached, each emitted view state toggles the skeleton and replaces the contents of the
 * list shared with the adapter.
 */
package com.mobile.app.business.catalog.newhome.sections.buyagain

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

class BuyAgainView(
    context: Context,
    attrs: AttributeSet?
) : SectionView<BuyAgainViewModel>(context, attrs) {

    /**
     * The Koin lookup runs immediately because .value is read while the view is being constructed.
     */
    override val viewModel: BuyAgainViewModel = KoinJavaComponent.inject(BuyAgainViewModel::class.java).value

    /**
     * The adapter is handed this list in initView, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old items.
     */
    private val mBuyAgainList: ArrayList<NewHomeProductInterface> = ArrayList()

    /**
     * Stays null until initView runs, which is why every use is null-safe.
     */
    private var buyAgainSkeleton : RecyclerViewSkeletonScreen? = null

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    override fun initView(){
        findViewById<CustomRecyclerView>(R.id.homepage_buyagain_recyclerview).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<CustomRecyclerView>(R.id.homepage_buyagain_recyclerview).isVerticalScrollBarEnabled = false
        findViewById<CustomRecyclerView>(R.id.homepage_buyagain_recyclerview).adapter = ImageOnlyProductAdapter(context, mBuyAgainList, 10, AnalyticsEvent.EventType.HP_BUY_AGAIN)
        findViewById<CustomRecyclerView>(R.id.homepage_buyagain_recyclerview).addItemDecoration(NewHomeItemDecoration(SectionType.BuyAgain))

        this.bindSkeleton()
    }

    private fun bindSkeleton() {
        buyAgainSkeleton = this.bindRvSkeleton(findViewById<CustomRecyclerView>(R.id.homepage_buyagain_recyclerview),
                R.layout.image_only_item_skeleton)
    }

    private fun render(viewState: BuyItAgainViewState) {
        // A state with isVisible false is ignored entirely, so the skeleton and the items keep
        // whatever they last showed.
        if(viewState.isVisible) {
            this.renderSkeleton(viewState.showSkeleton)
            // A null list leaves the current items untouched; only a non-null list replaces them.
            viewState.buyItAgainList?.let { this.renderList(it) }
        }
    }

    private fun renderSkeleton(showSkeleton: Boolean) {
        if (showSkeleton) buyAgainSkeleton?.show() else buyAgainSkeleton?.hide()
    }

    private fun renderList(recommendationList: List<NewHomeProductInterface>) {
        // The list is cleared and refilled, then given a full notify, because the adapter reads
        // mBuyAgainList directly.
        mBuyAgainList.clear()
        mBuyAgainList.addAll(recommendationList)
        findViewById<CustomRecyclerView>(R.id.homepage_buyagain_recyclerview).adapter?.notifyDataSetChanged()
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        // LiveData ties this observer to the owner's lifecycle, so the latest state is delivered
        // once the owner becomes active.
        viewModel.buyAgainData.observe(lifecycleOwner, Observer { state ->
            render(state)
        })
    }

}
