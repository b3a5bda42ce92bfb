/*
 * Hosts the customs-info form in a single fragment container. Callers build the launch Intent with
 * newIntent, onCreate hands those extras to the form fragment as its arguments, and back presses
 * go to that fragment. The fragment is looked up by its class-name tag, so a recreated activity
 * reuses the restored instance instead of adding a second one. The companion constants are the
 * extra names shared with the launching side.
 */
package com.mobile.app.business.customsinfo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import timber.log.Timber
import java.io.Serializable

class CustomsInfoActivity : BaseActivity() {

    /**
     * Resolved once on first use: the fragment restored with the activity, or a new one, so
     * onBackPressed can forward to it.
     */
    @VisibleForTesting
    val formFragment: CustomsInfoFormFragment by lazy {
        supportFragmentManager.findFragmentByTag(CustomsInfoFormFragment::class.java.simpleName) as? CustomsInfoFormFragment ?: CustomsInfoFormFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main_noappbars)

        val intent = intent
        // Only on a fresh start: after recreation the fragment manager restores the fragment with
        // its arguments, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            formFragment.arguments = intent.extras
            openFragment(formFragment, CustomsInfoFormFragment::class.java.simpleName )
        }
    }

    override fun onBackPressed() {
        // The fragment handles back entirely, and super.onBackPressed is not called here.
        formFragment.onBackPressed()
    }

    fun openFragment(fragment: Fragment, tag: String?) {
        try {
            // No transaction runs while finishing. Any exception from commit, such as one after
            // state is saved, is only logged, and the fragment is then not shown.
            if (isFinishing) return
            supportFragmentManager.beginTransaction().replace(com.iherc.R.id.content_main, fragment, tag).commit()
        } catch (e: Exception) {
            Timber.d("openFragment exception")
        }
    }

    override fun setThemeForActivity() {
        setTheme(R.style.MelvoVanShippingAddressToolbarTheme)
    }

    companion object {
        const val SHIPPING_ADDRESS = "shipping_address"
        const val SHIPPING_SERVICE_ID = "SHIPPING_SERVICE_ID"
        const val IS_CREATE_PAGE = "is_create_page"
        const val NEED_VALIDATE_NAME = "needValidateName"
        const val SERVICE_NAME = "service_name"
        const val CUSTOMS_DATA = "CUSTOMS_DATA"
        const val CUSTOMER_INFO = "customer_info"

        @JvmStatic
        fun newIntent(
            context: Context, address: ShippingAddress?, serviceName: String?,shippingServiceId: String?,
            customsData: Map<String, String>?,
            isCreatePage: Boolean, needValidateName: Boolean
        ): Intent {
            // A null argument adds no extra, but the two booleans are always written.
            val intent = Intent(context, CustomsInfoActivity::class.java)
            address?.let{
                intent.putExtra(SHIPPING_ADDRESS, it as Parcelable)
            }
            serviceName?.let{
                intent.putExtra(SERVICE_NAME, it)
            }
            shippingServiceId?.let{
                intent.putExtra(SHIPPING_SERVICE_ID,it)
            }
            customsData?.let{
                // If the map is not Serializable, the safe cast stores null under the key instead
                // of failing.
                intent.putExtra(CUSTOMS_DATA, it as? Serializable)
            }
            intent.putExtra(IS_CREATE_PAGE, isCreatePage)
            intent.putExtra(NEED_VALIDATE_NAME,needValidateName)
            return intent
        }
    }
}
