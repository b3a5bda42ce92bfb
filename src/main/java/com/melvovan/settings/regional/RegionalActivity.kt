/*
 * Hosts the regional settings flow in one container and swaps between a main regional page and a
 * selection page. An activity-scoped view model publishes which selection is open. The observer
 * shows the selection page for country, language, currency or weight, and returns to the main page
 * for NONE. The main fragment is added once and afterwards only hidden and shown, while each
 * selection fragment is created on demand and removed on leaving. Back either returns from the
 * selection page or restores the saved locale and closes the activity.
 */
package com.melvovan.settings.regional

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melvovan.R
import com.melvovan.activities.base.BaseCenterTitleWithoutBottomNavActivity
import com.melvovan.util.FragmentUtil
import com.melvovan.util.LocaleUtil
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import timber.log.Timber

class RegionalActivity : BaseCenterTitleWithoutBottomNavActivity() {

    /**
     * Obtained in observeViewModels during onCreate. It is scoped to this activity, so it survives
     * configuration changes, and any fragment asking for the same activity scope gets the same
     * instance.
     */
    private lateinit var viewModel: RegionalViewModel

    /**
     * Created once, or taken from the restored fragments after recreation. It is hidden and shown
     * rather than replaced, so its state survives visits to the selection page.
     */
    private val regionalFragment: RegionalFragment by lazy {
        supportFragmentManager.findFragmentByTag(RegionalFragment::class.simpleName) as? RegionalFragment
            ?: RegionalFragment.newInstance()
    }
    /**
     * Non-null only while the selection page is on screen. Each opening creates a new instance,
     * and showRegionalFragment removes it and clears this reference.
     */
    private var regionalSelectionFragment: RegionalSelectionFragment? = null

    override fun enableBackArrow() = true

    override fun enableNewDesignHeader() = true

    override fun enableToolbarPadding() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolBarTitle()

        observeViewModels()

        // After recreation the lazy lookup returns the restored fragment, which is already added,
        // so this check keeps a second copy out of the container.
        if (!regionalFragment.isAdded) {
            FragmentUtil.addFragment(
                fragmentActivity = this,
                fragment = regionalFragment,
                containerId = com.iherc.R.id.content_main,
                tag = regionalFragment::class.simpleName
                , enterAnim = R.anim.slide_in_right, exitAnim = R.anim.slide_out_left
            )
        }
    }

    fun setToolBarTitle() {
        // Does nothing when there is no support action bar. The custom view has to be set before
        // the back button lookup, because R.id.back can only be found once the inflated header is
        // attached, and a null result there would throw.
        supportActionBar?.let {
            val flag = ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.LEFT or Gravity.START
            )
            // Inflated without a parent, so the ActionBar.LayoutParams passed to setCustomView
            // supply the full-width, start-aligned layout.
            val activityView = LayoutInflater.from(this).inflate(R.layout.actionbar_address_book, null)
            it.setCustomView(activityView, flag)
            // Replaces all display options with custom-view only, which turns off the default
            // title and home entries; the calls that follow set the same state explicitly.
            it.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            it.setDisplayShowCustomEnabled(true)
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            findViewById<AppCompatImageView>(R.id.back).setImageResource(R.drawable.icon_back_white)
            findViewById<AppCompatImageView>(R.id.back).setOnClickListener { onBackPressed() }
        }


    }

    /**
     * Shows the text title and hides the image; updateImageTitle does the reverse, so only one of
     * them is visible at a time. The safe calls make both methods no-ops when the header views are
     * missing.
     */
    fun updateCenterTitle(title: String) {
        findViewById<TextView>(R.id.action_bar_title)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.action_bar_title)?.text = title
        findViewById<ImageView>(R.id.action_bar_image)?.visibility = View.GONE
    }

    fun updateImageTitle(@DrawableRes drawableRes: Int) {
        findViewById<TextView>(R.id.action_bar_title)?.visibility = View.GONE
        findViewById<ImageView>(R.id.action_bar_image)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.action_bar_image)?.setImageResource(drawableRes)
    }


    /**
     * When regional page is shown, process the back press event
     */
    override fun onBackPressed() {
        // From the main page, re-applies the locale saved in LocaleUtil.originalLocaleCode and
        // then clears it before the activity is left, followed by the reverse slide animation.
        if (regionalFragment.isVisible) {
            LocaleUtil.setLocale(this, LocaleUtil.originalLocaleCode)
            LocaleUtil.originalLocaleCode = null
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else {
            // From the selection page, back stays in the activity, returns to the main page and
            // restores the logo header instead of closing.
            showRegionalFragment()
            updateImageTitle(R.drawable.logo_melvovan_white)
        }
    }

    private fun observeViewModels() {
        // The model is built through the activity's viewModelFactory. Lifecycle-aware observation
        // stops delivery once this activity is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RegionalViewModel::class.java)
        viewModel.regionalPageSelectionLiveData.observe(this, regionalPageSelectionObserver)
    }

    /**
     * Switches between the regional page and the selection page
     * according to the selection in the view model
     */
    private val regionalPageSelectionObserver = object : Observer<RegionalViewModel.RegionalSelection?> {
        // Null, and any value not listed, reaches the empty branch and leaves the pages unchanged.
        override fun onChanged(it: RegionalViewModel.RegionalSelection?) {
            Timber.d("open index: %s", it)
            when (it) {
                RegionalViewModel.RegionalSelection.COUNTRY,
                RegionalViewModel.RegionalSelection.LANGUAGE,
                RegionalViewModel.RegionalSelection.CURRENCY,
                RegionalViewModel.RegionalSelection.WEIGHT -> showRegionalSelectionFragment()

                RegionalViewModel.RegionalSelection.NONE -> showRegionalFragment()
                else -> {}
            }

        }
    }


    private fun showRegionalFragment() {
        // These are the reverse of the opening slide directions, so returning looks like moving
        // back.
        val ropEnterAnim = R.anim.slide_in_left
        val ropExitAnim = android.R.anim.slide_out_right

        // The main fragment is shown before the selection fragment is removed, and both use the
        // same animations.
        FragmentUtil.showFragment(
            fragmentActivity = this,
            fragment = regionalFragment,
            enterAnim = ropEnterAnim, exitAnim = ropExitAnim
        )

        // remove the selection fragment
        regionalSelectionFragment?.let {
            FragmentUtil.removeFragment(
                fragmentActivity = this,
                fragment = it,
                enterAnim = ropEnterAnim, exitAnim = ropExitAnim
            )
            // Cleared so that a repeated call, such as back after a NONE selection, skips the
            // removal.
            regionalSelectionFragment = null
        }
    }


    /**
     * Launch the regional selection fragment
     */
    private fun showRegionalSelectionFragment() {
        // A fresh instance is made on every opening, so the selection page keeps no state between
        // visits.
        regionalSelectionFragment = RegionalSelectionFragment.newInstance()

        regionalSelectionFragment?.let {
            val animationEnter = R.anim.slide_in_right
            val animationExit = R.anim.slide_out_left

            FragmentUtil.addFragment(
                fragmentActivity = this,
                fragment = it,
                containerId = com.iherc.R.id.content_main,
                tag = it::class.simpleName
                , enterAnim = animationEnter, exitAnim = animationExit
            )
            // The main fragment is hidden rather than removed, so its views and state stay in
            // memory for showRegionalFragment to show again.
            FragmentUtil.hideFragment(
                fragmentActivity = this,
                fragment = regionalFragment,
                enterAnim = animationEnter, exitAnim = animationExit
            )
        }
    }

    companion object {

        /**
         * Intent extra keys. newIntent writes both, and the type extra holds one of the
         * REGIONAL_TYPE_ values below.
         */
        const val REGIONAL_TYPE = "REGIONAL_TYPE"
        const val CUSTOMER_LOCALES_MODEL = "CUSTOMER_LOCALES_MODEL"

        const val REGIONAL_TYPE_CCL = 1
        const val REGIONAL_TYPE_MY_ACCOUNT = 2

        /**
         * JvmOverloads generates Java overloads for the defaulted arguments. When no model is
         * passed, a null value is stored under CUSTOMER_LOCALES_MODEL.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            regionalType: Int = REGIONAL_TYPE_CCL,
            customerLocalesAndCountryCodeModel: CustomerLocalesAndCountryCodeModel? = null
        ): Intent {
            val intent = Intent(context, RegionalActivity::class.java)
            intent.putExtra(REGIONAL_TYPE, regionalType)
            intent.putExtra(CUSTOMER_LOCALES_MODEL, customerLocalesAndCountryCodeModel)
            return intent
        }
    }
}
