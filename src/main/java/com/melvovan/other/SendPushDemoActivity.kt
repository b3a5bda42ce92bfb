package com.melvovan.other

import android.os.Bundle

import com.melvovan.activities.base.BaseActivity
import com.melvovan.cloudmessaging.MelvoVanFirebaseMessagingService

/**
 * Test builds: asks for push payload fields (order shipped and the other push types) and hands them
 * to the push worker as a received message would.
 */
class SendPushDemoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationTestHelper.showDialog(this, object : NotificationTestHelper.InputCallback {
            override fun onDataSelected(data: Map<String, String>) {
                MelvoVanFirebaseMessagingService.scheduleJob(data)
                finish()
            }
        })
    }
}
