/*
 * Carries a handler's Intent, which may be null, along with its secure and interrupted flags.
 */
package com.mobile.app.util.deeplink

import android.content.Intent

class IntentWrapper(
    val intent: Intent?,
    val isSecure: Boolean,
    val isInterrupted: Boolean
)
