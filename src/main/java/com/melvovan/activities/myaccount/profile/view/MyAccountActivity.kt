/*
 * Hosts the account screens under a common toolbar title, with each subclass supplying the first
 * content fragment in onCreate. While the activity is resumed, a local broadcast with the
 * suspended-account action replaces the content with the suspended-account fragment. The receiver
 * is registered in onResume and removed in onPause, so it is active only in the foreground.
 */
package com.melvovan.activities.myaccount.profile.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity

abstract class MyAccountActivity : BaseToolBarActivity(){

    // Replaces the content with the suspended-account screen when the broadcast arrives
    private val accountSuspendedReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            runOnUiThread {
                val fragment = MyAccountSuspendedFragment.newInstance()
                openFragment(fragment)
            }
        }
    }

    /**
     * Called once in onCreate to build the initial content fragment, so each subclass decides what
     * the screen shows first.
     */
    abstract fun instantiateContentFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = instantiateContentFragment()
        setToolBarTitle(getString(R.string.ids_lbl_expand))
        openFragment(fragment)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            accountSuspendedReceiver,
            IntentFilter(ACTION_ACCOUNT_SUSPENDED)
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so a suspension broadcast sent while paused is
        // not received.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accountSuspendedReceiver)
    }

    companion object {
        const val ACTION_ACCOUNT_SUSPENDED = "com.melvovan.broadcast.ACCOUNT_SUSPENDED"
    }
}
