package com.melvovan.deeplinks

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.navigation.ShopActivity
import com.melvovan.util.LoginUtil

/**
 * Entry point of a deep link. Opens the screen getDeepLinkDestinationIntent() builds, with the link's uri
 * (unless the handler set its own) and the bottom-bar tab getNavigationTaskRootId() names, then closes.
 * A secure link asks for sign-in first and opens nothing when it fails. A handler that starts its screen
 * itself returns null. A link opened from outside the app gets the shop beneath its screen, unless the
 * screen is the home screen itself.
 */
abstract class BaseDeepLinkHandlerActivity : BaseActivity() {

    abstract fun getDeepLinkDestinationIntent(): Intent?

    abstract fun getNavigationTaskRootId(): Int

    open fun isSecure(): Boolean = false

    open fun isHomeScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isSecure()) {
            LoginUtil.launchSecureAction(this) { loggedIn ->
                if (loggedIn) {
                    openDestination()
                }
                finish()
            }
        } else {
            openDestination()
            finish()
        }
    }

    private fun openDestination() {
        val destination = getDeepLinkDestinationIntent() ?: return
        if (destination.data == null) {
            destination.data = intent?.data
        }
        destination.putExtra("navigation_task_root_id", getNavigationTaskRootId())
        if (isTaskRoot && !isHomeScreen()) {
            TaskStackBuilder.create(this)
                .addNextIntent(Intent(this, ShopActivity::class.java).putExtra("navigation_task_root_id", R.id.home_dest))
                .addNextIntent(destination)
                .startActivities()
        } else {
            startActivity(destination)
        }
    }
}
