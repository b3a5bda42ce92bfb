package com.melvovan.util

import android.app.Activity
import android.content.Intent
import com.mobile.app.business.ada.AdaPreparationActivity

object AdaLaunchUtil {
    /** Opens the help chat: the preparation screen loads the chat settings, then the chat itself. */
    @JvmStatic
    fun launchAdaSecurity(activity: Activity?) {
        activity?.startActivity(Intent(activity, AdaPreparationActivity::class.java))
    }
}
