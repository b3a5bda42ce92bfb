/*
 * Shows the home page flash deal row: a horizontal recycler view whose adapter reads a list owned
 * by this view, a loading skeleton, and a tips icon that opens a popup. Data arrives from the
 * injected view model's LiveData once a lifecycle owner is attached. Each state toggles the
 * skeleton and replaces the list contents. initView sets up the adapter and skeleton that render
 * later uses.
 */
package com.mobile.app.business.catalog.newhome.sections.flashdeal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.util.AnalyticsEvent
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.business.catalog.newhome.sections.recommendation.NewHomeItemDecoration
import com.mobile.app.util.showPopUp
import org.koin.java.KoinJavaComponent

class FlashDealView(context: Context, attrs: AttributeSet?) : SectionView<FlashDealViewModel>(context, attrs) {

    /**
     * Resolved from Koin when the view is built rather than passed in.
     */
    override val viewModel: FlashDealViewModel = KoinJavaComponent.inject(FlashDealViewModel::class.java).value

    /**
     * The adapter keeps this same list instance, so renderList changes it in place instead of
     * replacing it.
     */
    private val mFlashDealsList = mutableListOf<NewHomeProductInterface>()
    private var flashDealSkeleton: RecyclerViewSkeletonScreen? = null

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    override fun initView() {
        findViewById<CustomRecyclerView>(R.id.homepage_flashdeals_recyclerview).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<CustomRecyclerView>(R.id.homepage_flashdeals_recyclerview).isVerticalScrollBarEnabled = false
        findViewById<CustomRecyclerView>(R.id.homepage_flashdeals_recyclerview).adapter = FlashDealAdapter(
                context,
                mFlashDealsList,
                15,
                AnalyticsEvent.EventType.HP_FLASH_DEAL
        )

        findViewById<CustomRecyclerView>(R.id.homepage_flashdeals_recyclerview)
                .addItemDecoration(NewHomeItemDecoration(SectionType.FlashDeal))

        // The skeleton is bound after the adapter is set, over the same recycler view, using the
        // horizontal product item skeleton layout.
        bindSkeleton()

        // The popup is anchored on the section wrapper and uses the two flash deal string
        // resources.
        findViewById<AppCompatImageView>(R.id.homepage_flash_deals_tips).setOnClickListener {
            showPopUp(context,
                    findViewById<View>(R.id.homepage_flashdeals_wrapper),
                    R.string.flash_deal_popup,
                    R.string.flash_deal_bin
            )
        }
    }

    private fun bindSkeleton() {
        flashDealSkeleton = findViewById<CustomRecyclerView>(R.id.homepage_flashdeals_recyclerview)
                .bindRvSkeleton(R.layout.horizontal_home_product_item_skeleton)
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        viewModel.flashDealsData.observe(lifecycleOwner, Observer { render(it) })
    }

    private fun render(viewState: FlashDealViewState) {

        // Hidden states are dropped whole, so the skeleton and the list keep whatever they last
        // showed.
        if (!viewState.isVisible) return

        renderSkeleton(viewState.showSkeleton)

        // A null list leaves the current items unchanged, so a state can toggle the skeleton on
        // its own.
        viewState.flashDealProductList?.let { renderList(it) }

    }

    private fun renderSkeleton(showSkeleton: Boolean) {

        if (showSkeleton) {
            // The null-safe calls make this a no-op if bindSkeleton has not run.
            flashDealSkeleton?.show()
        } else {
            flashDealSkeleton?.hide()
        }

    }

    private fun renderList(newArrivalsList: List<NewHomeProductInterface>) {
        mFlashDealsList.clear()
        mFlashDealsList.addAll(newArrivalsList)
        // The whole data set is reported as changed, so every visible card rebinds.
        findViewById<CustomRecyclerView>(R.id.homepage_flashdeals_recyclerview).adapter?.notifyDataSetChanged()
    }

    companion object {
        const val POPUP_SIZE = 280f
    }

}
