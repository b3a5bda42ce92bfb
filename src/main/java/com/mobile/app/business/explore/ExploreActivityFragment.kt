/*
 * Shows the explore tab: two-column grids of categories and specialties, up to three deal links,
 * and shimmer skeleton placeholders while data loads. onViewCreated runs initView, which attaches
 * the adapters to the grids and binds the skeletons, showing them at once. It then observes the
 * view model's explore live data and calls getExplore to start the load. On success the skeletons
 * are hidden and showExploreContent fills all three sections from one bean. On error the failure
 * is reported to the hosting ExploreActivity. Both outcomes record an end time with
 * OptimizeEventManager.
 */
package com.mobile.app.business.explore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.melvovan.R
import com.melvovan.activities.catalog.BrandsActivity
import com.melvovan.classes.Constants
import com.melvovan.fragments.BaseFragment
import com.melvovan.navigation.ExploreActivity
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.NetworkUtil
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.catalog.healthtopics.view.HealthTopicsActivity
import com.mobile.app.business.explore.model.data.Category
import com.mobile.app.business.explore.model.data.ExploreDataBean
import com.mobile.app.business.explore.view.CategoryItem
import com.mobile.app.business.explore.view.SpecialtyItem
import com.mobile.app.business.explore.viewmodel.ExploreTabViewModel
import com.mobile.app.business.plp.view.BaseProductListActivityR
import com.mobile.app.event.OptimizeEventManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.net.SocketTimeoutException
import org.koin.android.viewmodel.ext.android.getViewModel

class ExploreActivityFragment : BaseFragment() {
  companion object {

    fun newInstance(): ExploreActivityFragment {
      return ExploreActivityFragment()
    }
  }

  /**
   * Lazy, so the Koin lookup happens on first access, which is in onViewCreated, after the
   * fragment is attached.
   */
  private val exploreTabViewModel by lazy {
    getViewModel<ExploreTabViewModel>()
  }
  /**
   * These adapters belong to the fragment instance rather than its view, so initView attaches the
   * same adapters to each newly inflated RecyclerView.
   */
  val categoryAdapter = GroupAdapter<GroupieViewHolder>()
  val specialtyAdapter = GroupAdapter<GroupieViewHolder>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_explore_page, container, false)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Must run before the observer is registered, because it sets the skeleton fields that the
    // success and error callbacks hide.
    initView()

    // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed and cannot touch a
    // detached view.
    exploreTabViewModel.exploreLiveData.observe(viewLifecycleOwner, object : BaseAndroidLifecycleObserver<ExploreDataBean, Throwable>(baseActivity) {
      override fun onComplete(exploreDataBean: ExploreDataBean?) {
        // A null bean leaves the skeletons showing and records no end time.
        if (exploreDataBean != null) {
          hideSkeleton()
          showExploreContent(exploreDataBean)
          OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ExplorePageLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ExplorePage_Get_Explore)

        }
      }

      override fun onGetErrorMessage(e: Throwable?) {
        // Passes 0 as the end time here, where the success path passes the current time.
        OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ExplorePageLoadData, 0, OptimizeEventManager.TrackAPI.ExplorePage_Get_Explore)

        hideSkeleton()
        val networkErrorType: BaseCallback.NetworkErrorType
        // A socket timeout is reported as NO_INTERNET even when the device does report a network,
        // so only other errors with connectivity present count as SERVER_ERROR.
        if (!NetworkUtil.isNetworkAvailable(baseActivity) || e is SocketTimeoutException) {
          networkErrorType = BaseCallback.NetworkErrorType.NO_INTERNET
        } else {
          networkErrorType = BaseCallback.NetworkErrorType.SERVER_ERROR
        }
        // The error screen and the refresh flag go only through an ExploreActivity host; with any
        // other host, or once detached, the skeletons are still hidden but no error is shown.
        if (isAdded && activity != null && activity is ExploreActivity) {
          (activity as ExploreActivity).showErrorFragment(networkErrorType)
          (activity as ExploreActivity).setNeedRefreshExplore(true)
        }
      }
    })

    exploreTabViewModel.getExplore()
  }

  fun initView() {
    // Every lookup goes through view?, so if this is called while the fragment has no view,
    // nothing is set up and the skeleton fields stay null.
    view?.findViewById<TextView>(R.id.tv_brand)?.let{
      it.text = getString(R.string.brands)
    }
    view?.findViewById<TextView>(R.id.tv_condition)?.let{
      it.text = getString(R.string.lbl_app_conditions)
    }
    // Logs a category selection carrying the label's current text, then opens the brands screen.
    view?.findViewById<TextView>(R.id.tv_brand)?.setOnClickListener {
      AnalyticsUtil.getInstance()
          .logEvent(AnalyticsEvent.Builder()
              .asType(AnalyticsEvent.EventType.E_CATEGORY_SELECTION)
              .withBundle(AnalyticsBundleFactory.getExploreEventParams(view?.findViewById<TextView>(R.id.tv_brand)?.text?.toString()))
              .build()
          )
      val intent = Intent(activity, BrandsActivity::class.java)
      startActivity(intent)
    }
    // Same pattern as the brand label, but opens the health topics screen.
    view?.findViewById<TextView>(R.id.tv_condition)?.setOnClickListener {
      AnalyticsUtil.getInstance()
          .logEvent(AnalyticsEvent.Builder()
              .asType(AnalyticsEvent.EventType.E_CATEGORY_SELECTION)
              .withBundle(AnalyticsBundleFactory.getExploreEventParams(view?.findViewById<TextView>(R.id.tv_condition)?.text?.toString()))
              .build()
          )
      val intent = Intent(activity, HealthTopicsActivity::class.java)
      startActivity(intent)
    }
    view?.findViewById<RecyclerView>(R.id.rv_cats)?.let {
      it.adapter = categoryAdapter
    }
    view?.findViewById<RecyclerView>(R.id.rv_cats)?.let {
      it.layoutManager = GridLayoutManager(context, 2)
    }
    view?.findViewById<RecyclerView>(R.id.rv_specialties)?.let {
      it.adapter = specialtyAdapter
    }
    view?.findViewById<RecyclerView>(R.id.rv_specialties)?.let {
      it.layoutManager = GridLayoutManager(context, 2)
    }
    // Bound after the adapters are set, because bindRvSkeleton passes the RecyclerView's current
    // adapter to the skeleton so it can be put back when the skeleton is hidden. Binding earlier
    // would pass null. The 8 and 10 are the numbers of placeholder rows.
    categorySkeleton = bindRvSkeleton(view?.findViewById<RecyclerView>(R.id.rv_cats), R.layout.explore_main_category_item_skeleton, 8)
    dealsSkeleton = bindViewSkeleton(view?.findViewById<ConstraintLayout>(R.id.brand_deals_cl), R.layout.explore_main_deals_skeleton)
    specialtiesSkeleton = bindRvSkeleton(view?.findViewById<RecyclerView>(R.id.rv_specialties), R.layout.explore_main_category_item_skeleton, 10)
  }

  /**
   * Stays null when the target view was not found, in which case showSkeleton and hideSkeleton
   * skip it.
   */
  private var categorySkeleton: SkeletonScreen? = null
  private var dealsSkeleton: SkeletonScreen? = null
  private var specialtiesSkeleton: SkeletonScreen? = null

  fun showSkeleton() {
    categorySkeleton?.show()
    dealsSkeleton?.show()
    specialtiesSkeleton?.show()
  }

  fun hideSkeleton() {
    categorySkeleton?.hide()
    dealsSkeleton?.hide()
    specialtiesSkeleton?.hide()
  }

  /**
   * Returns null for a null view. Otherwise the skeleton temporarily replaces the adapter with
   * count rows of skeletonLayout and is shown before being returned.
   */
  private fun bindRvSkeleton(viewToBind: RecyclerView?, skeletonLayout: Int, count: Int): SkeletonScreen? {
    return viewToBind?.let {
      Skeleton.bind(it)
          .adapter(it.adapter)
          .shimmer(Constants.DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS)
          .angle(20)
          .frozen(Constants.DEFAULT_SKELETON_VIEW_FROZEN_SETTINGS)
          .duration(1200)
          .count(count)
          .load(skeletonLayout)
          .show()
    }
  }

  /**
   * Variant for a plain view: no adapter swap, no row count and no frozen setting.
   */
  private fun bindViewSkeleton(viewToBind: View?, skeletonLayout: Int): SkeletonScreen? {
    return viewToBind?.let {
      Skeleton.bind(it)
          .shimmer(Constants.DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS)
          .angle(20)
          .duration(1200)
          .load(skeletonLayout)
          .show()
    }
  }

  /**
   * Each section is rebuilt on its own from the same bean, so a missing part only empties or hides
   * that section.
   */
  private fun showExploreContent(exploreDataBean: ExploreDataBean) {

    showCategories(exploreDataBean)

    showDeals(exploreDataBean)

    showSpecialties(exploreDataBean)
  }

  private fun showCategories(exploreDataBean: ExploreDataBean) {

    // Clearing first means a repeated emission replaces the items instead of appending to them.
    // Null entries are dropped, and a null list leaves the grid empty.
    categoryAdapter.clear()
    exploreDataBean.categories?.list?.filterNotNull()?.forEach { category ->
      categoryAdapter.add(CategoryItem(category))
    }
    categoryAdapter.notifyDataSetChanged()
  }

  private fun showDeals(exploreDataBean: ExploreDataBean) {
    // A null deals object, a null list or an empty list hides all three slots. A list holding only
    // nulls takes the else branch, where min becomes 0 and all three slots are hidden there
    // instead.
    if (exploreDataBean.deals?.list?.size == null ||
        exploreDataBean.deals?.list?.size == 0
    ) {
      listOf<TextView?>(view?.findViewById(R.id.tv_deal1),
          view?.findViewById(R.id.tv_deal2),
          view?.findViewById(R.id.tv_deal3)).forEach {
        it?.visibility = View.GONE
      }

    } else {
      val showList = listOf<TextView?>(view?.findViewById(R.id.tv_deal1),
          view?.findViewById(R.id.tv_deal2),
          view?.findViewById(R.id.tv_deal3))
      // Caps the deals at the three slots. For example, 5 deals gives min 3, so all slots are
      // shown and none hidden; 2 deals gives min 2, so tv_deal1 and tv_deal2 are shown and
      // tv_deal3 is hidden.
      val min = minOf(exploreDataBean.deals.list.filterNotNull().size, showList.size)
      displayDeals(showList.subList(0, min),
          showList.subList(min, showList.size),
          exploreDataBean.deals.list.filterNotNull())
    }
  }

  private fun displayDeals(
      showList: List<TextView?>,
      hideList: List<TextView?>,
      deals: List<Category>
  ) {

    // Slot index and deal index line up, so the first slot shows the first non-null deal.
    showList.forEachIndexed { index, textView ->
      if (index >= deals.size) {
        // This returns from displayDeals itself, not just this iteration, so the hideList loop
        // below is skipped. showList is sized from the deals list with its nulls removed, so this
        // is not expected to happen.
        return
      }

      textView?.visibility = View.VISIBLE
      textView?.text = deals.get(index).displayName
      // The click logs the slot's text first; a deal with a null url is logged but opens nothing.
      textView?.setOnClickListener {
        AnalyticsUtil.getInstance()
            .logEvent(AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.E_CATEGORY_SELECTION)
                .withBundle(AnalyticsBundleFactory.getExploreEventParams(textView.text?.toString()))
                .build()
            )
        val deal = deals.get(index)
        deal.url?.let {
          val intent = Intent(context, BaseProductListActivityR::class.java)
          // The product list receives the explore destination id under this key, with the deal URL
          // parsed as the intent data.
          intent.putExtra("navigation_task_root_id", R.id.explore_dest)
          val uri = Uri.parse(it)
          intent.data = uri
          startActivity(intent)
          activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
      }
    }
    // Slots beyond the deal count are hidden, so slots left visible from an earlier, longer deal
    // list are cleared.
    hideList.forEach {
      it?.visibility = View.GONE
    }
  }

  private fun showSpecialties(exploreDataBean: ExploreDataBean) {

    // Same clear-then-add rebuild as the category grid, using specialty items.
    specialtyAdapter.clear()
    exploreDataBean.specialties?.list?.filterNotNull()?.forEach { category ->
      specialtyAdapter.add(SpecialtyItem(category))
    }
    specialtyAdapter.notifyDataSetChanged()
  }
}
