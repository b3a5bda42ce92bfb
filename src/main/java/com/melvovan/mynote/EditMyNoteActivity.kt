/*
 * Hosts an EditMyNoteFragment built from the intent extras and drives the toolbar's save and
 * delete items for it. Back presses go to the fragment, which calls superOnBackPressed to actually
 * leave. Button requests made while the menu item is missing are stored in boolean flags and
 * replayed, then cleared, in onCreateOptionsMenu.
 */
package com.melvovan.mynote

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem


import com.melvovan.R
import com.melvovan.activities.base.BaseBackArrowToolBarActivity
import com.melvovan.classes.EditMyNoteActivityView
import com.melvovan.models.BackPressedListener

class EditMyNoteActivity : BaseBackArrowToolBarActivity(), EditMyNoteActivityView {

    var frag: EditMyNoteFragment? = null
    var backPressedListener: BackPressedListener? = null
    var toShowDeleteButton: Boolean = false
    var activateSaveButton: Boolean = false
    var deactivateSaveButton: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setToolBarTitle(getString(R.string.my_notes))

        val bundle = intent.extras
        frag = EditMyNoteFragment.Factory.getInstance(bundle)
        // If the fragment does not implement BackPressedListener, the listener stays null and a
        // system back press does nothing.
        if (frag is BackPressedListener) {
            backPressedListener = frag as? BackPressedListener
        }
        this.openFragment(frag)
    }

    override fun onBackPressed() {
        backPressedListener?.onBackPressed()
    }

    override fun handleOnBackPress() {
        backPressedListener?.onBackArrowPressed()
    }

    /**
     * Lets the fragment run the default back handling that onBackPressed overrides.
     */
    override fun superOnBackPressed() {
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        hideSearchButton()
        hideCartButton()
        showSaveButton()
        // Pending requests are replayed after the menu exists: delete first, then activate, then
        // deactivate.
        if (toShowDeleteButton) {
            showDeleteButton()
            toShowDeleteButton = false
        }
        if (activateSaveButton) {
            activateSaveButton()
            activateSaveButton = false
        }
        if (deactivateSaveButton) {
            deactivateSaveButton()
            deactivateSaveButton = false
        }
        menu?.findItem(R.id.action_save)?.let { saveMenu ->
            saveMenu.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // A disabled save item ignores clicks; returning true marks the click as
                    // handled either way.
                    if (saveMenu.isEnabled) {
                        frag?.onSaveClick()
                    }
                    return true
                }
            })
        }
        menu?.findItem(R.id.action_delete)?.let { delete ->
            delete.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                frag?.onDeleteClick()
                return true
            }
        })
        }
        return true
    }

    /**
     * Show the save button
     */
    override fun showSaveButton() {
        menu?.let {
            it.findItem(R.id.action_save)?.apply {
                setVisible(true)
            }
        }
    }

    /**
     * Show the delete button for the EditMyNotesFrag
     */
    override fun showDeleteButton() {
        Log.d("EditNoteAct", "Show Delete Button")
        val item = menu?.findItem(R.id.action_delete)?.apply {
            setVisible(true)
        }
        // With no menu or no item yet, the request is deferred to onCreateOptionsMenu.
        if(item == null){
            Log.d("EditNoteAct", "Show Delete Button null")
            toShowDeleteButton = true
        }
    }

    /**
     * Unlike showDeleteButton, this is not deferred when the menu is missing.
     */
    override fun hideDeleteButton() {
        menu?.let {
            it.findItem(R.id.action_delete)?.apply {
                setVisible(false)
            }
        }
    }

    override fun activateSaveButton() {
        val item = menu?.findItem(R.id.action_save)?.apply {
            setEnabled(true)
        }
        // The icon changes together with the enabled state.
        item?.setIcon(R.drawable.save_icon_active)
        if(item == null){
            activateSaveButton = true
            // Clears a pending deactivate so the replay does not undo this request.
            deactivateSaveButton = false
        }
    }

    override fun deactivateSaveButton() {
        val item = menu?.findItem(R.id.action_save)?.apply {
            setEnabled(false)
        }
        item?.setIcon(R.drawable.save_icon_inactive)
        // The request is deferred to onCreateOptionsMenu.
        if(item == null){
            deactivateSaveButton = true
        }
    }

}
