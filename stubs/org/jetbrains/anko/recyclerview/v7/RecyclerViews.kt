// Stand-in for Anko (org.jetbrains.anko.recyclerview.v7, anko-recyclerview-v7): the recyclerView
// builder of the layout DSL, here on androidx RecyclerView. Written from the app's calls.
package org.jetbrains.anko.recyclerview.v7

import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.buildView

fun ViewManager.recyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView = buildView(::RecyclerView, init)
