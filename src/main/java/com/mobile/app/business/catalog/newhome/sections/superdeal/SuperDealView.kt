/*
 * Shows the home super deal section. initView sets up a horizontal RecyclerView whose
 * SuperDealAdapter reads this view's own mutable list and shows at most 10 items, binds a "more"
 * click that opens DealsActivity, and binds a skeleton. Once a lifecycle owner is attached, each
 * SuperDealViewState from the view model's superDealsData toggles the skeleton and replaces the
 * list contents. The skeleton is only assigned in initView, and until then show and hide calls are
 * skipped.
 */
package com.mobile.app.business.catalog.newhome.sections.superdeal

import android.content.Context
import android.content.Intent
import android.util.AttributeSet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.catalog.DealsActivity
import com.melvovan.classes.Constants
import com.melvovan.util.AnalyticsEvent
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.business.catalog.newhome.sections.recommendation.NewHomeItemDecoration

import kotlinx.android.synthetic.main.section_superdeals.view.*

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.koin.java.KoinJavaComponent

class SuperDealView(context: Context, attrs: AttributeSet?) : SectionView<SuperDealViewModel>(context, attrs) {
    private var superDealSkeleton: RecyclerViewSkeletonScreen? = null
    private val mSuperDealsList = mutableListOf<NewHomeProductInterface>()
    /**
     * Resolved eagerly through Koin when the view is constructed.
     */
    override val viewModel: SuperDealViewModel = KoinJavaComponent.inject(SuperDealViewModel::class.java).value


    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    /**
     * The deal type is passed as the "dealType" extra; the activity starts and the slide
     * transition applies only when the context is a BaseToolBarActivity.
     */
    private fun openDeals(type: Int) {
        if (context != null) {
            val intent = Intent(context, DealsActivity::class.java)
            intent.putExtra("dealType", type)
            (context as? BaseToolBarActivity)?.startActivity(intent)
            (context as? BaseToolBarActivity)?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }    }

    override fun initView() {
        homepage_superdeal_recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        homepage_superdeal_recyclerview.isVerticalScrollBarEnabled = false
        val eventType = AnalyticsEvent.EventType.HP_SUPER_DEAL

        // The adapter holds the same mSuperDealsList instance that renderList refills, and the
        // limit of 10 caps the rows shown.
        homepage_superdeal_recyclerview.adapter = SuperDealAdapter(context,mSuperDealsList,10,eventType)
        more_superdeal.onClick {
            openDeals(Constants.Deals.SPECIALS.ordinal)
        }
        homepage_superdeal_recyclerview.addItemDecoration(NewHomeItemDecoration(SectionType.SuperDeal))
        bindSkeleton()
    }

    private fun bindSkeleton() {
        // Kept so that renderSkeleton can later show or hide it.
        superDealSkeleton = homepage_superdeal_recyclerview.bindRvSkeleton(R.layout.image_and_content_item_skeleton)
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        viewModel.superDealsData.observe(lifecycleOwner, Observer {
            render(it)
        })
    }

    /**
     * A state that is not visible changes nothing, so the skeleton and the list keep their
     * previous state.
     */
    private fun render(viewState: SuperDealViewState) {
        if (viewState.isVisible) {
            renderSkeleton(viewState.showSkeleton)
            viewState.superDealProductList?.let { homePageSuperDealsList ->
                renderList(homePageSuperDealsList)
            }

        }
    }

    private fun renderSkeleton(showSkeleton: Boolean) {
        if (showSkeleton) {
            superDealSkeleton?.show()
        } else {
            superDealSkeleton?.hide()

        }
    }

    /**
     * The list is cleared and refilled in place rather than reassigned, because the adapter reads
     * this same instance. The whole set changes, so notifyDataSetChanged is used.
     */
    private fun renderList(superDealList: List<NewHomeProductInterface>) {
        mSuperDealsList.clear()
        mSuperDealsList.addAll(superDealList)
        homepage_superdeal_recyclerview.adapter?.notifyDataSetChanged()


    }
}
