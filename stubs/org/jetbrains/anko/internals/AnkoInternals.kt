// Stand-in for Anko (org.jetbrains.anko.internals.AnkoInternals): the helpers the app's own DSL
// builders (util/TypeFaces.kt) use to create and attach views. Written from the app's calls.
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

object AnkoInternals {
    /** The context views built inside [manager] are created with. */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager is not a ViewGroup or an AnkoContext")
    }

    /** [ctx] itself for theme 0, else [ctx] wrapped with that theme. */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0) ContextThemeWrapper(ctx, theme) else ctx

    /** Attaches [view] to [manager] with default layout params. */
    fun <T : View> addView(manager: ViewManager, view: T) {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            else -> manager.addView(view, null)
        }
    }
}
