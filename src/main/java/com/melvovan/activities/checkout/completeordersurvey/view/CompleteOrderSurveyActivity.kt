/*
 * Hosts the post-order survey screen: callers build the launch intent with getIntent, which
 * carries the order number, and onCreate hands that intent to the survey fragment before placing
 * it in the content container. On Lollipop and later the status bar is made opaque white with dark
 * icons. Fragment transactions are skipped while finishing, and any failure is logged instead of
 * crashing.
 */
package com.melvovan.activities.checkout.completeordersurvey.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.module.iherblog.error.LoggerError
import com.melvovan.util.AnalyticsUtil

class CompleteOrderSurveyActivity : BaseActivity() {
    companion object {
        /**
         * The order number may be null and is stored as is under the orderNumber key.
         */
        fun getIntent(context: Context, orderNumber: String?): Intent {
            val intent = Intent(context, CompleteOrderSurveyActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main_noappbars)
        val fragment: Fragment = CompleteOrderSurveyFragment.newInstance(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Assigning rather than adding a flag replaces any other system UI flags already set
            // on the decor view.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        openFragment(fragment, CompleteOrderSurveyFragment::class.java.simpleName)
    }

    fun openFragment(fragment: Fragment, tag: String?) {
        try {
            if (isFinishing) return
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content_main, fragment, tag)
                .commit()
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(LoggerError(e.message))
        }
    }
}
