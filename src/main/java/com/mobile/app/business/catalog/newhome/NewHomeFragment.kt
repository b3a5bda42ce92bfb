/*
 * Builds the home screen as a list of sections. The view model's view state chooses which sections
 * appear and in what order, and each section comes from an injected map. The same screen also
 * swaps to an error view when offline, shows a banner for logged-out users, shows in-app messages,
 * and shows a location confirmation dialog at most once per 7-day window. The view model observes
 * the fragment lifecycle from onCreate. onCreateView binds LiveData, and onViewCreated wires the
 * RecyclerView and Rx subscriptions, which onDestroyView clears. onResume rechecks the network and
 * fetches data. Each render rebuilds the shared sections list and pushes it to the shared adapter.
 */
package com.mobile.app.business.catalog.newhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.melvovan.classes.STATUS
import com.melvovan.dialog.CustomDialogFragment2
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.settings.regional.RegionalActivity
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.NetworkUtil
import com.mobile.app.business.catalog.home.viewmodel.data.InAppMessageViewData
import com.mobile.app.business.catalog.newhome.exception.NewHomeException
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import com.mobile.app.business.catalog.newhome.sections.recommendation.NewHomeItemDecoration
import com.mobile.app.util.TimeUtils
import com.mobile.app.util.schedulers
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import timber.log.Timber

class NewHomeFragment : BaseFragment() {

    /**
     * Rebuilt on every render and handed to the adapter. Because the fragment outlives its view,
     * initRecyclerView reseeds a recreated view from this list.
     */
    internal val sections: MutableList<Group> = mutableListOf()
    internal val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * A section type with no entry in this map is silently dropped when sections are built.
     */
    val sectionMap by inject<Map<SectionType, Item>>(named("SectionItemMap"))
    internal val homeViewModel: NewHomeViewModel by viewModel()

    /**
     * Cleared rather than disposed in onDestroyView, because a disposed CompositeDisposable
     * rejects later additions and a recreated view must add new subscriptions.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(homeViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_new, container, false)
        bindView(view)
        // Registered against viewLifecycleOwner, so the observer detaches when the view is
        // destroyed.
        bindToModels()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view.findViewById(R.id.recyclerView))
        view.findViewById<Button>(R.id.btn_error_recover).setOnClickListener {
            // A retry reloads only when the network check passes, and checkNetwork also swaps the
            // error view and the list.
            if(checkNetwork()) {
                homeViewModel.loadContent()
            }
        }

        // Each view state re-renders the sections. If an error occurs, onError logs it and the Rx
        // subscription ends, so no later states arrive for this view.
        viewDisposables.add(homeViewModel
            .viewStateObservable
            .compose(schedulers())
            .subscribe(::render, ::onError))
        // Every emission tries the dialog, but the 7-day gate and the non-null check decide
        // whether anything shows.
        viewDisposables.add(homeViewModel.cclObservable.compose(schedulers()).subscribe({
            showLocationConfirmationDialog(it)
        }, ::onError))
    }

    override fun onDestroyView() {
        // Clearing happens before super, so no emission reaches a view that is being torn down.
        viewDisposables.clear()
        super.onDestroyView()
    }

    private fun showLocationConfirmationDialog(model: CustomerLocalesAndCountryCodeModel?) {
        // The time is stamped under the same key the gate reads before the dialog is built. A
        // repeat emission is then measured from this moment.
        if (TimeUtils.isOutOfPeriodByDay("PROPERTY_CCL_POPUP", 7) && model != null) {
            PreferenceManager.getInstance().setLongValue(
                "PROPERTY_CCL_POPUP",
                System.currentTimeMillis()
            )
            val bundle = Bundle().apply {
                putString("EXTRA_TITLE", getString(R.string.ids_app_confirm_title))
                putString("EXTRA_CONTENT", getString(R.string.ids_app_confirm_ccl_desc))
                putString("EXTRA_LEFT_BUTTON", getString(R.string.bin_maybe_later))
                putString("EXTRA_RIGHT_BUTTON", getString(R.string.ids_app_location_confirmation_setting))
            }

            // Button 1 only dismisses. Button 2 opens regional settings with the model and then
            // dismisses. Button 3 does nothing.
            val dialog: CustomDialogFragment2? = DialogFactory.getDialogWithBundle(100, bundle,
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment?) {
                        dialogFragment?.dismissAllowingStateLoss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment?) {
                        activity?.let {
                            startActivity(RegionalActivity.newIntent(it, 2, model))
                            // The slide transition is applied right after the activity starts, so
                            // the regional screen enters from the right.
                            it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        dialogFragment?.dismissAllowingStateLoss()
                    }

                    override fun onButton3(dialogFragment: DialogFragment?) {
                    }
                })
            DialogUtil.showForceDialog(activity, dialog)
        }
    }


    /**
     * On SUCCESS with a non-null message, the card is shown through the host cast to
     * BaseToolBarActivity. On ERROR, a warning is logged. A null view data or any other status is
     * ignored.
     */
    private val inAppMessageObserver = object: Observer<InAppMessageViewData> {
        override fun onChanged(viewData: InAppMessageViewData?) {
            when(viewData?.status) {
                STATUS.SUCCESS -> {
                    viewData?.let {
                        if(it.message != null) {
                            (activity as BaseToolBarActivity).showIterableCard(activity, it.message)
                        }

                    }

                }

                STATUS.ERROR -> {
                    Timber.w(viewData?.errorMessage)
                }
                else -> {}
            }
        }

    }

    private fun bindToModels() {
        homeViewModel.inAppMessageData.observe(viewLifecycleOwner, inAppMessageObserver)
    }


    private fun initRecyclerView(recyclerView: RecyclerView) {
        // The layout manager and decoration are set only while a context is attached.
        context?.let {
            recyclerView.layoutManager = LinearLayoutManager(it)
            recyclerView.addItemDecoration(NewHomeItemDecoration())
        }

        // Clear-then-add makes the adapter mirror the current sections exactly.
        adapter.clear()
        adapter.addAll(sections)
        recyclerView.adapter = adapter
    }

    private fun render(viewState: NewHomeViewState) {
        // Only order and visibility are read from the view state.
        updateSectionsByVisibility(viewState.currentOrder, viewState.visibility)
    }

    override fun onResume() {
        super.onResume()
        checkNetwork()
        // Data is fetched whatever checkNetwork returned.
        homeViewModel.fetchInitialData()
    }

    private fun updateBottomStickyBanner() {
        // The banner lives in the host activity's layout, so it is looked up through the activity
        // and skipped if that layout has none. Logged-in users never see it. Guests get it
        // visible, and a tap opens the info page and logs a banner click.
        if (MelvoVanAccountManager.isLoggedIn()) {
            activity?.let {
                it.findViewById<ConstraintLayout>(R.id.home_banner)?.let {
                    it.visibility = View.GONE
                }
            }
        } else {
            activity?.let {
                it.findViewById<ConstraintLayout>(R.id.home_banner)?.let {
                    it.visibility = View.VISIBLE
                }
            }
            activity?.let {
                it.findViewById<ConstraintLayout>(R.id.home_banner)?.let {
                    it.setOnClickListener {
                        gotoReasonsPage()
                        AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_BANNER_CLICK)
                                .withBundle(AnalyticsBundleFactory.getBottomBannerClickParams(context))
                                .build()
                        )
                    }
                }
            }
        }
    }

    /**
     * This does nothing when the host is not a BaseToolBarActivity.
     */
    private fun gotoReasonsPage() {
        (activity as? BaseToolBarActivity)?.launchWebview(
            getString(R.string.information),
            "https://www.store.example/info/about"
        )
    }

    private fun updateSectionsByVisibility(
        currentOrder: Array<SectionType>,
        visibility: Map<SectionType, Boolean>
    ) {
        sections.clear()
        // For example, order [A, B, C] with visibility {A: true, B: false} and no map entry for C
        // gives [A]. B is hidden, C has no map entry, and any type absent from visibility counts
        // as hidden.
        currentOrder
            .filter { visibility[it] == true }
            .mapNotNull { getSectionByType(it) }
            .forEach { sections.add(it) }
        updateSections()
    }

    internal fun getSectionByType(type: SectionType) = sectionMap[type]

    internal fun updateSections() {
        // Groupie's update diffs the new groups against the current ones rather than replacing the
        // whole adapter.
        adapter.update(sections)
        this.shiftTopForFirstItem()
    }

    private fun shiftTopForFirstItem() {
        if(this.view?.findViewById<RecyclerView>(R.id.recyclerView) == null) {
            return
        }

        this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            (it.layoutManager as LinearLayoutManager).takeIf { it.findFirstCompletelyVisibleItemPosition() == 0 }?.let {
                it.scrollToPosition(0)
            }
        }
    }

    private fun checkNetwork(): Boolean {
        // Offline shows the error view and message, hides the list and banner, and returns false.
        // Online reverses this and reapplies the banner rules.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            view!!.findViewById<RelativeLayout>(R.id.error_view).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            val text = (getString(R.string.network_error_no_internet) + " " + getString(R.string.network_error_check_connection))
            (view!!.findViewById<TextView>(R.id.tv_error_status)).text = text

            activity?.let {
                it.findViewById<ConstraintLayout>(R.id.home_banner)?.let {
                    it.visibility = View.GONE
                }
            }
            return false
        }
        view!!.findViewById<RelativeLayout>(R.id.error_view).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        updateBottomStickyBanner()
        return true
    }


    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        // The throwable is wrapped in NewHomeException before being reported, so home-screen
        // failures are grouped under one type.
        AnalyticsUtil.getInstance().logException(NewHomeException(throwable))
    }
}
