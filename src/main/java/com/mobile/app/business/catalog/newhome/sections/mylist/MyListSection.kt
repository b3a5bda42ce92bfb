/*
 * Groupie item that supplies the section_my_list layout for the home list; its bind only logs a
 * verbose line and sets no views.
 */
package com.mobile.app.business.catalog.newhome.sections.mylist

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class MyListSection : Item(),
    MelvovanSection {

    override fun getLayout(): Int {
        return R.layout.section_my_list
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section" + this::class.java.simpleName)
    }
}
