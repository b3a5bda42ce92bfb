/*
 * Holds small null-guard helpers, an app restart routine and a zero-price check that does not
 * depend on locale.
 */
package com.melvovan.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.ActivityStack
import com.mobile.app.business.splash.view.SplashActivity
import timber.log.Timber

/**
 * Each overload runs block only when every argument is non-null and returns its result, otherwise
 * null. A null result therefore cannot tell a missing argument from a block that returned null.
 */
fun <T1 : Any, T2 : Any, R : Any> ifAllNotNull(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, R : Any> ifAllNotNull(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> ifAllNotNull(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> ifAllNotNull(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, block: (T1, T2, T3, T4, T5) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(p1, p2, p3, p4, p5) else null
}

fun resetApp(application: Application?, activity: Activity?) {
    // Does nothing unless the application is MelvoVanApplication.
    if (application is MelvoVanApplication) {
        application.refresh()
        // With an activity, startActivity yields Unit and the elvis branch is skipped; only a null
        // activity falls back to the application context.
        activity?.startActivity(Intent(activity, SplashActivity::class.java))
                ?: application.startActivity(Intent(application, SplashActivity::class.java).apply {
                    // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, and
                    // the clear flags drop the existing task so the splash screen starts fresh.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
        ActivityStack.clearStack()
    }
}

/**
 * Check if the price String is zero by stripping every character other than 1-9. No trusting locale
 */
fun checkIfZero(currencyValueString: String?): Boolean =
        if (currencyValueString != null) {
            // Every character except 1-9 is removed, so "$0.00" becomes empty and counts as zero,
            // while "10,50 €" leaves "15" and does not.
            val currencyValueCleared = currencyValueString.replace(("[^1-9]".toRegex()), "")
            Timber.v("checkIfZero: before: $currencyValueString, result: ${currencyValueCleared.isBlank()}")
            currencyValueCleared.isBlank()
        } else {
            Timber.v("checkIfZero: before: null, result: true")
            true
        }
