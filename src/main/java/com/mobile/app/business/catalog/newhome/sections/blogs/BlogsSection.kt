/*
 * A home page section item. On each bind it logs the bind, then runs initialisation again on the
 * BlogsView inside its section layout.
 */
package com.mobile.app.business.catalog.newhome.sections.blogs

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import timber.log.Timber

class BlogsSection : Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section %s", this::class.java.simpleName)
        // Each bind resets the adapter wiring and renders any cached state again.
        viewHolder.containerView.findViewById<BlogsView>(R.id.homepage_blog_wrapper).initView()
    }

    override fun getLayout(): Int {
        return R.layout.section_blog
    }
}
