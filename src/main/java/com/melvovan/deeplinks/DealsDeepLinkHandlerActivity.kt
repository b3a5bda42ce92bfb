package com.melvovan.deeplinks

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.melvovan.R
import com.melvovan.catalog.DealsActivity

class DealsDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity(){
     override val navigationTaskRootId: Int
        get() = R.id.home_dest

    // Starts the deals screen with its parent stack here, so no intent is handed back
    override val deepLinkDestinationIntent: Intent? get() {
        val intent = Intent(this, DealsActivity::class.java)
        // addNextIntentWithParentStack places DealsActivity's declared parents beneath it, so Back
        // goes through them.
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addNextIntentWithParentStack(intent)
        taskStackBuilder.startActivities()
        return null
    }
}
