/*
 * Hosts the login landing screen. onCreate inflates the layout, wires the close button and
 * installs one NativeLoginLandingFragment, giving it the launching intent's extras as arguments.
 * Activity results from sign-in providers go to the fragment's viewModel after a full-screen mask
 * is shown. Companion fields are shared by every instance: closeActivity makes onResume finish the
 * screen, and requestAuthorizationCallback is notified on each close, back or finish path.
 */
package com.mobile.app.business.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.auth.view.NativeLoginLandingFragment
import timber.log.Timber

class NativeLoginLandingActivity : BaseActivity() {
    /**
     * Built once when the activity is constructed; onNewIntent reuses this same fragment rather
     * than creating a new one.
     */
    val loginLandingFragment: NativeLoginLandingFragment
            = NativeLoginLandingFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_login)
        val closeImg = findViewById<AppCompatImageView>(R.id.login_page_close);          // close button click listener
        closeImg.setOnClickListener { finishActivity() }

        // If the launching intent has no extras, the fragment gets null arguments.
        loginLandingFragment.arguments = intent.extras

        //  Initialize Login Landing Screen
        openFragment(loginLandingFragment, "loginLandingFragment")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent re-initializes the fragment's view, but its arguments still hold the first
        // intent's extras.
        loginLandingFragment.initView()
    }

    fun openFragment(fragment: Fragment, tag: String) {
        try {
            // A finishing activity skips the transaction. The catch also swallows failures such as
            // the IllegalStateException that commit() throws after the state is saved.
            if (isFinishing) {
                return
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.content_main, fragment, tag).commit()
        } catch (e: Exception) {
            Timber.e("openFragment exception")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult:requestCode: $requestCode; resultCode: $resultCode; data: {$data.toString()}")
        // The mask is shown for every result, whatever the request code, before the viewModel
        // handles it.
        showOrHideMask(true)
        loginLandingFragment.viewModel.handleLoginResponse(requestCode, resultCode, data)
    }

     fun showOrHideMask(isShown: Boolean) {
        findViewById<FrameLayout>(R.id.login_page_full_screen)?.apply {
            visibility = if (isShown) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // closeActivity is static and is not reset here, so while it stays true every resume of
        // any instance finishes that instance.
        if (closeActivity) {
            finishActivity()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back press both runs the default handling and reports a cancel to the shared callback.
        requestAuthorizationCallback?.onCancelCallback()
    }

    fun finishActivity() {
        // The callback is told of the cancel before finish, and the exit then slides down over a
        // static view.
        requestAuthorizationCallback?.onCancelCallback()
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    companion object {
        var closeActivity = false
        /**
         * A static reference, so the callback outlives any single activity instance until it is
         * reassigned.
         */
        var requestAuthorizationCallback: RequestAuthorizationCallback? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, NativeLoginLandingActivity::class.java)
        }

        fun logEvent(type: AnalyticsEvent.EventType) {
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent
                .Builder()
                .asType(type)
                .build())
        }
    }
}
