package com.melvovan.deeplinks

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.melvovan.R
import com.melvovan.catalog.DealsActivity

class DealsDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity(){
     override fun getNavigationTaskRootId(): Int = R.id.home_dest

    // Starts the deals screen with its parent stack here, so no intent is handed back
    override fun getDeepLinkDestinationIntent(): Intent? {
        val intent = Intent(this, DealsActivity::class.java)
        // The link picks the deals tab (DealsActivity.startPageViaDeepLink)
        intent.data = this.intent.data
        // addNextIntentWithParentStack places DealsActivity's declared parents beneath it, so Back
        // goes through them.
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addNextIntentWithParentStack(intent)
        taskStackBuilder.startActivities()
        return null
    }
}
