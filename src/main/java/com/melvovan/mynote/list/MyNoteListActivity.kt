/*
 * Hosts the note list screen: after the base toolbar activity's setup, it sets the title from
 * resources and opens a new MyNoteListFragment.
 */
package com.melvovan.mynote.list

import android.os.Bundle

import com.melvovan.R
import com.melvovan.activities.base.BaseBackArrowToolBarActivity

class MyNoteListActivity : BaseBackArrowToolBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.my_notes))

        val myNoteListFragment = MyNoteListFragment()

        openFragment(myNoteListFragment)
    }
}
