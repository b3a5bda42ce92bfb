/*
 * Draws the home screen's horizontal My List row from states pushed by an injected
 * MyListViewModel. initView sets up the recycler view, the more-button and the skeleton. Once a
 * lifecycle owner is attached, each emitted MyListViewState goes through render, which toggles the
 * skeleton and refills the backing list.
 */
package com.mobile.app.business.catalog.newhome.sections.mylist

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.internal.DebouncingOnClickListener
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.navigation.ListActivity
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.LoginUtil
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.model.MyListModel
import com.mobile.app.business.catalog.newhome.sections.ImageOnlyProductAdapter
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.zendesk.util.CollectionUtils
import org.koin.java.KoinJavaComponent

class MyListHomeScreenView(context: Context, attrs: AttributeSet?) :
    SectionView<MyListViewModel>(context, attrs) {

    override val viewModel: MyListViewModel by KoinJavaComponent.inject(MyListViewModel::class.java)
    /**
     * Backing list handed to the adapter in initView; renderList replaces its contents in place
     * instead of assigning a new list.
     */
    private val myList = mutableListOf<NewHomeProductInterface>()
    private var myListSkeleton: RecyclerViewSkeletonScreen? = null

    override fun initView() {
        findViewById<CustomRecyclerView>(R.id.homepage_my_list_recyclerview).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<CustomRecyclerView>(R.id.homepage_my_list_recyclerview).isVerticalScrollBarEnabled = false
        findViewById<CustomRecyclerView>(R.id.homepage_my_list_recyclerview).adapter =
            ImageOnlyProductAdapter(context, myList, 10, AnalyticsEvent.EventType.HP_MY_LIST)
        findViewById<CustomRecyclerView>(R.id.homepage_my_list_recyclerview).isNestedScrollingEnabled = false

        // The debouncing listener drops rapid repeat taps, so the list screen is not opened twice.
        findViewById<RelativeLayout>(R.id.more_wish_list).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                openMyList()
            }
        })
        bindSkeleton()
    }

    private fun openMyList() {
        context?.let {
            // Nothing is launched unless the context is a BaseToolBarActivity, since the launch
            // helper and the transition both need an activity.
            val intent = Intent(it, ListActivity::class.java)
            (it as? BaseToolBarActivity)?.let { activity ->
                LoginUtil.launchSecureActivity(activity, intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    private fun render(viewState: MyListViewState) {
        // A hidden state changes nothing here, so the skeleton and any previous rows stay as they
        // were.
        if (viewState.isVisible) {
            renderSkeleton(viewState.showSkeleton)
            // A null or empty list leaves the current rows untouched; only a non-empty list
            // replaces them.
            viewState.myListData?.let { data ->
                if (!CollectionUtils.isEmpty(data)) {
                    renderList(data)
                }
            }
        }
    }

    private fun renderSkeleton(show: Boolean) {
        if (show) {
            // Both branches do nothing if a state arrives before bindSkeleton has set the
            // skeleton.
            myListSkeleton?.show()
        } else {
            myListSkeleton?.hide()
        }
    }

    private fun renderList(list: List<MyListModel?>) {
        myList.clear()
        // Null entries are dropped, so three models with one null show two rows.
        myList.addAll(list.filterNotNull())
        findViewById<CustomRecyclerView>(R.id.homepage_my_list_recyclerview).adapter?.notifyDataSetChanged()
    }

    private fun bindSkeleton() {
        myListSkeleton = findViewById<CustomRecyclerView>(R.id.homepage_my_list_recyclerview)
            .bindRvSkeleton(R.layout.image_only_item_skeleton)
    }

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        // LiveData hands the latest value to a new active observer, so the default state renders
        // at once with the skeleton showing.
        viewModel.myListData.observe(lifecycleOwner, Observer { render(it) })
    }
}
