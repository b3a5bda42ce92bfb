// Stand-in for Anko (org.jetbrains.anko.sdk25.coroutines.onClick, anko-sdk25-coroutines). The app's
// handlers call no suspending code, so the handler runs directly on the click. Written from the app's calls.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

/** Sets [handler] as this view's click listener; it gets the clicked view. */
fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
