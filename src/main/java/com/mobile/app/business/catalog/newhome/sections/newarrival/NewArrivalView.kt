/*
 * Home-page section view that shows new arrivals in a horizontal list, with a loading skeleton and
 * a header that opens the new-arrivals deals screen. initView sets up the recycler view, adapter,
 * decoration and skeleton. Once a lifecycle owner is attached, it observes the injected
 * NewArrivalViewModel and renders each NewArrivalViewState. Rendering toggles the skeleton and
 * refills mNewArrivalsList, the list instance given to the adapter.
 */
package com.mobile.app.business.catalog.newhome.sections.newarrival

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.catalog.DealsActivity
import com.melvovan.classes.Constants
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.util.AnalyticsEvent
import com.mobile.app.business.base.BaseProductCellAdapter
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.business.catalog.newhome.sections.recommendation.NewHomeItemDecoration
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.koin.java.KoinJavaComponent

class NewArrivalView : SectionView<NewArrivalViewModel> {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Set by bindSkeleton during initView; while it is null, renderSkeleton neither shows nor
     * hides anything.
     */
    private var newArrivalsSkeleton: RecyclerViewSkeletonScreen? = null
    /**
     * Handed to BaseProductCellAdapter in initView; renderList refills this same instance instead
     * of assigning a new list.
     */
    private val mNewArrivalsList = mutableListOf<NewHomeProductInterface>()
    override val viewModel: NewArrivalViewModel by KoinJavaComponent.inject(NewArrivalViewModel::class.java)

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    /**
     * Starts DealsActivity with the deal ordinal in the dealType extra and a right-to-left slide;
     * the context must be a BaseToolBarActivity for the casts to succeed.
     */
    private fun openDeals(type: Int) {
        if (context != null) {
            val intent = Intent(context, DealsActivity::class.java)
            intent.putExtra("dealType", type)
            (context as BaseToolBarActivity).startActivity(intent)
            (context as BaseToolBarActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun initView() {
        findViewById<CustomRecyclerView>(R.id.homepage_new_arrivals_recyclerview).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<CustomRecyclerView>(R.id.homepage_new_arrivals_recyclerview).isVerticalScrollBarEnabled = false
        findViewById<CustomRecyclerView>(R.id.homepage_new_arrivals_recyclerview).adapter = BaseProductCellAdapter(context, mNewArrivalsList, 10, AnalyticsEvent.EventType.HP_NEW_ARRIVAL)
        // Tapping the new-arrivals header opens the deals screen for the NEW deal type.
        findViewById<RelativeLayout>(R.id.jump_new_arrivals).onClick {
            openDeals(Constants.Deals.NEW.ordinal)
        }
        findViewById<CustomRecyclerView>(R.id.homepage_new_arrivals_recyclerview).addItemDecoration(NewHomeItemDecoration(SectionType.NewArrival))
        bindSkeleton()
    }

    private fun bindSkeleton() {
        newArrivalsSkeleton = bindRvSkeleton(findViewById<CustomRecyclerView>(R.id.homepage_new_arrivals_recyclerview), R.layout.image_and_content_item_skeleton)
    }


    /**
     * Hidden states are ignored entirely, so the skeleton and list stay as they were; a visible
     * state with a null list updates only the skeleton and keeps the previous items.
     */
    private fun render(viewState: NewArrivalViewState) {
        if (viewState.isVisible) {
            renderSkeleton(viewState.showSkeleton)
            viewState.newArrivalsList?.let {
                renderList(it)
            }
        }
    }

    private fun renderSkeleton(showSkeleton: Boolean) {
        if (showSkeleton) {
            newArrivalsSkeleton?.show()
        } else {
            newArrivalsSkeleton?.hide()
        }
    }

    /**
     * Replaces the contents in place and redraws everything; for example, 8 old items and 5 new
     * ones leave exactly those 5.
     */
    private fun renderList(newArrivalsList: List<NewHomeProductInterface>) {
        mNewArrivalsList.clear()
        mNewArrivalsList.addAll(newArrivalsList)
        findViewById<CustomRecyclerView>(R.id.homepage_new_arrivals_recyclerview).adapter?.notifyDataSetChanged()
    }


    /**
     * The initial default state (visible, skeleton on, no list) is also rendered, so the skeleton
     * shows before any data arrives.
     */
    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        viewModel.newArrivalsData.observe(lifecycleOwner, Observer {
            render(it)
        })
    }
}
