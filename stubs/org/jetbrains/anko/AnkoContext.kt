// Stand-in for Anko (org.jetbrains.anko, anko-commons): AnkoComponent and AnkoContext, the root of the
// Anko layout DSL. Written from the app's calls; the library is not served by the Maven registry.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/** A screen or row built in code: createView returns the root view built inside [ui]. */
interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

/**
 * Holds the context and owner while a view tree is built; the first view added to it becomes the
 * root. The root is not attached anywhere: the caller decides where it goes.
 */
class AnkoContext<out T> private constructor(val ctx: Context, val owner: T) : ViewManager {
    private var root: View? = null

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        check(root == null) { "AnkoContext already has a root view" }
        root = view
        if (params != null) view.layoutParams = params
    }

    override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
        view?.layoutParams = params
    }

    override fun removeView(view: View?) {
        if (view === root) root = null
    }

    companion object {
        fun <T> create(ctx: Context, owner: T): AnkoContext<T> = AnkoContext(ctx, owner)
    }
}
