/*
 * Hosts the Navigation component's screens behind a toolbar and a bottom navigation bar, and
 * drives a sliding-up comparison tray of product thumbnails. onCreate wires the NavController into
 * the action bar and the bottom menu, then looks up the tray views and calls initSlidingPanel,
 * which installs the grid adapter and the click listeners. Tray changes go through expandPanel,
 * collapsePanel and closePanel, which set the library's panel state, switch the expanded and
 * collapsed header layouts, and record the result in SLIDING_PANEL_STATE so that
 * setPanelDependingOnState can restore it. Products to compare arrive through
 * updateComparableProducts, which refills the list the adapter was given.
 */
package com.melvovan.navigation

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.base.BaseActivityModule
import com.melvovan.application.MelvoVanApplication
import com.melvovan.catalog.comparison.CompareImageAdapter
import com.melvovan.catalog.comparison.CompareProductActivity
import com.melvovan.home.DaggerHomeComponent
import com.melvovan.home.HomeComponent
import com.melvovan.home.HomeDependency
import com.melvovan.home.HomeListenerModule
import com.melvovan.interfaces.BaseActivityView
import com.melvovan.models.ProductModelInterface
import com.melvovan.util.Utils
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import timber.log.Timber

class NavigationActivity : BaseActivity(), HomeDependency, BaseActivityView, SlidingUpPanelLayout.PanelSlideListener {
    private var homeComponent: HomeComponent? = null

    /**
     * Builds the Dagger HomeComponent from the application's apiManagerComponent plus modules
     * bound to this activity, injects this activity with it, and then injects it again through the
     * application-level component.
     */
    override fun inject() {
        homeComponent = DaggerHomeComponent.builder()
            .apiManagerComponent((application as MelvoVanApplication).apiManagerComponent)
            .baseActivityModule(BaseActivityModule(this))
            .homeListenerModule(HomeListenerModule(this))
            .build()
        homeComponent!!.inject(this)
        (application as MelvoVanApplication).apiManagerComponent.inject(this)
    }

    /**
     * Returns null until inject has built the component.
     */
    override fun getHomeComponent(): HomeComponent? {
        return homeComponent
    }

    private lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var navController: NavController
        private set

    /**
     * The layout must contain my_nav_host_fragment. If it does not, the let block is skipped,
     * navController and appBarConfiguration stay uninitialized, and reading them throws
     * UninitializedPropertyAccessException. The tray view fields also stay null, and the panel
     * methods' null checks depend on that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        setSupportActionBar(findViewById<Toolbar>(R.id.navigation_toolbar))
        (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment?)?.let { navHostFragment ->
            navController = navHostFragment.navController
            // Built from the graph, so only the graph's start destination counts as top level and
            // every other destination shows an Up arrow. There is no drawer, and the fallback
            // listener returns false, so Up at the top level does nothing further.
            appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setDrawerLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
            setupActionBar(navController, appBarConfiguration)
            setupBottomNavMenu(navController)
            // Logs each destination by resource name. Ids that are not resource ids throw
            // NotFoundException, so the numeric id is logged instead.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                Timber.d("Navigated to ${
                    try {
                        resources.getResourceName(destination.id)
                    } catch (e: Resources.NotFoundException) {
                        destination.id.toString()
                    }
                }")
            }


            slidingUpPanelLayout = findViewById(R.id.sliding_layout)
            openButton = findViewById(R.id.slide_open)
            expandedSlide = findViewById(R.id.expanded_slide)
            collapseSlide = findViewById(R.id.collapse_slide)
            productImageRecyclerView = findViewById(R.id.product_image_recycler_view)
            slideOverflowButton = findViewById(R.id.slide_overflow_menu)
            initSlidingPanel()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.navigation_toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates when the menu item's id matches a destination in the graph. Otherwise the item
        // falls through to the default handling.
        return item.onNavDestinationSelected(findNavController(R.id.my_nav_host_fragment))
                || super.onOptionsItemSelected(item)
    }

    private fun setupBottomNavMenu(navController: NavController) {
        // The safe call lets layouts without a bottom_nav_view skip this setup.
        findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.setupWithNavController(navController)
    }

    private fun setupActionBar(navController: NavController, appBarConfig: AppBarConfiguration) {
        setupActionBarWithNavController(navController, appBarConfig)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.my_nav_host_fragment)
        // Pops the back stack when possible. At a top-level destination it returns false through
        // the fallback set in onCreate.
        return navController.navigateUp(appBarConfiguration)
    }

    override fun startBarcodeScanner() {
        TODO("not implemented")
    }

    override fun showSearchView() {
        TODO("not implemented")
    }

    override fun startVoiceRecognitionActivity() {
        TODO("not implemented")
    }

    /**
     * Skipped while the activity is finishing or the tray was never found. The list is refilled in
     * place because it is the list handed to the adapter in initSlidingPanel. The view then
     * scrolls back to the first thumbnail.
     */
    override fun updateComparableProducts(productList: List<ProductModelInterface>) {
        if (!isFinishing && productImageRecyclerView != null) {
            compareImageList.clear()
            compareImageList.addAll(productList)
            if (compareImageAdapter != null) {
                compareImageAdapter!!.notifyDataSetChanged()
                productImageRecyclerView!!.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Needs all three views. It shows the expanded header and hides the collapsed one with
     * INVISIBLE, which keeps its layout space.
     */
    override fun expandPanel() {
        if (!isFinishing &&
            slidingUpPanelLayout != null && expandedSlide != null && collapseSlide != null) {
            slidingUpPanelLayout!!.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            expandedSlide!!.setVisibility(View.VISIBLE)
            collapseSlide!!.setVisibility(View.INVISIBLE)
            SLIDING_PANEL_STATE = SLIDING_PANEL_OPENED
        }
    }

    /**
     * Hides the whole tray but leaves the header visibilities as they are, and records CLOSED.
     */
    override fun closePanel() {
        if (!isFinishing &&
            slidingUpPanelLayout != null) {
            slidingUpPanelLayout!!.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
            SLIDING_PANEL_STATE = SLIDING_PANEL_CLOSED
        }
    }


    //slider code

    override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
        // Routes user drags that end EXPANDED or COLLAPSED through expandPanel and collapsePanel,
        // so the headers and SLIDING_PANEL_STATE follow the gesture. Any other new state changes
        // neither.
        if (newState === SlidingUpPanelLayout.PanelState.EXPANDED) {
            expandPanel()
        } else if (newState === SlidingUpPanelLayout.PanelState.COLLAPSED) {
            collapsePanel()
        }
    }

    override fun onPanelSlide(panel: View?, slideOffset: Float) {

    }

    internal var slidingUpPanelLayout: SlidingUpPanelLayout? = null
    internal var productImageRecyclerView: RecyclerView? = null
    internal var slideOverflowButton: ImageButton? = null
    internal var openButton: TextView? = null
    internal var expandedSlide: RelativeLayout? = null
    internal var collapseSlide: RelativeLayout? = null
    private var compareImageAdapter: CompareImageAdapter? = null
    private val compareImageList = ArrayList<ProductModelInterface>()
    private lateinit var compareImageGridLayoutManager: GridLayoutManager
    /**
     * These per-instance values are 0 for closed, 1 for minimized and 2 for opened. The saved
     * state lives only in memory, so each new activity instance starts at 0.
     */
    var SLIDING_PANEL_CLOSED: Int = 0
    var SLIDING_PANEL_MINIMIZED: Int = 1
    var SLIDING_PANEL_OPENED: Int = 2
    var SLIDING_PANEL_STATE: Int = SLIDING_PANEL_CLOSED

    protected fun initSlidingPanel() {
        if (slidingUpPanelLayout != null) {
            if (productImageRecyclerView != null) {
                // Lays out five thumbnails per row.
                compareImageGridLayoutManager = GridLayoutManager(this, 5)
                productImageRecyclerView!!.layoutManager = compareImageGridLayoutManager
            }
            compareImageAdapter = CompareImageAdapter(this, comparisonPresenter)
            compareImageAdapter!!.productList = compareImageList
            productImageRecyclerView!!.adapter = compareImageAdapter

            //add listeners
            slidingUpPanelLayout!!.addPanelSlideListener(this)
            if (openButton != null) {
                // Setting panelState is reported back to onPanelStateChanged (registered just
                // above), which calls expandPanel to switch the headers and record OPENED.
                openButton!!.setOnClickListener { slidingUpPanelLayout!!.panelState = SlidingUpPanelLayout.PanelState.EXPANDED }
            }

            if (slideOverflowButton != null) {
                slideOverflowButton!!.setOnClickListener { view ->
                    try {
                        // The popup is anchored to the tapped overflow button.
                        val popupMenu = PopupMenu(this@NavigationActivity, view)
                        popupMenu.menuInflater.inflate(R.menu.compare_overflow_menu, popupMenu.menu)
                        popupMenu.setOnMenuItemClickListener {
                            try {
                                // Close is passed to the presenter, clear asks for confirmation
                                // through a dialog, compare opens CompareProductActivity, and
                                // minimize collapses the tray. Any other id does nothing.
                                when (it.itemId) {
                                    R.id.close -> comparisonPresenter.close()
                                    R.id.clear ->
                                        showClearTrayDialog()
                                    R.id.compare_product -> {
                                        val intent = Intent(this@NavigationActivity, CompareProductActivity::class.java)
                                        startActivity(intent)
                                    }
                                    R.id.minimize ->
                                        collapsePanel()
                                }
                            } catch (ex: Exception) {
                                Utils.setLog("HomeProductAdapter", "overflow_onClick, onMenuItemClick", ex.toString())
                            }
                            // Returns false after every item, whether or not its id matched.
                            false
                        }
                        popupMenu.show()
                        setOverflowPopup(popupMenu)
                    } catch (ex: Exception) {
                        Utils.setLog("HomeProductAdapter", "overflow_onClick", ex.toString())
                    }
                }
            }
        }
    }

    /**
     * Hides the tray without touching SLIDING_PANEL_STATE, unlike closePanel. A later
     * setPanelDependingOnState therefore brings back the previous state.
     */
    fun setInitialStatePanel() {
        if (!isFinishing && slidingUpPanelLayout != null) {
            slidingUpPanelLayout!!.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
        }
    }

    /**
     * Replays the recorded state. For example, after collapsePanel the state is 1, so this calls
     * collapsePanel again. Any value other than 1 or 2 falls through to closePanel.
     */
    fun setPanelDependingOnState() {
        if (SLIDING_PANEL_STATE == SLIDING_PANEL_OPENED) {
            expandPanel()
        } else if (SLIDING_PANEL_STATE == SLIDING_PANEL_MINIMIZED) {
            collapsePanel()
        } else {
            closePanel()
        }
    }

    /**
     * Leaves the tray at its collapsed height with the collapsed header visible, and records
     * MINIMIZED. Unlike expandPanel, it checks only the layout for null, not the two header views.
     */
    fun collapsePanel() {
        if (!isFinishing && slidingUpPanelLayout != null) {
            slidingUpPanelLayout!!.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            collapseSlide!!.setVisibility(View.VISIBLE)
            expandedSlide!!.setVisibility(View.INVISIBLE)
            SLIDING_PANEL_STATE = SLIDING_PANEL_MINIMIZED
        }
    }
}
