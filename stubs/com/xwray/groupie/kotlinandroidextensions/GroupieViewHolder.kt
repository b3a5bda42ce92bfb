// Stand-in for Groupie's kotlin-android-extensions module
// (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder): a view holder that is a
// LayoutContainer (from kotlin-android-extensions-runtime), so synthetic view properties work on it.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
