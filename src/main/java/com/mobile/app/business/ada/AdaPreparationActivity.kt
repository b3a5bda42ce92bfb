/*
 * Hosts the chat preparation screen: on creation it replaces the action bar with a custom layout
 * holding a back arrow and a title, then opens the fragment that decides where the user is sent.
 * setToolBarTitle must run before updateTitle, because updateTitle looks up the title view inside
 * that inflated layout. The options menu keeps the base items but hides the cart and search
 * buttons.
 */
package com.mobile.app.business.ada

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatImageView
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity

class AdaPreparationActivity : BaseToolBarActivity() {
    companion object {
        /**
         * Key of an optional string extra; the fragment reads it from this activity's intent and
         * passes it to the chatbot URI as the scene.
         */
        const val EXTRA_INTENT = "EXTRA_INTENT"
    }

    override fun setToolBarTitle(title: String) {
        // Does nothing when the activity has no support action bar, so no title or back arrow is
        // set.
        supportActionBar?.let { actionBar ->
            val layout = LayoutInflater.from(this).inflate(R.layout.actionbar_address_book, null)
            val params = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.START)

            actionBar.setCustomView(layout, params)
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)

            // The back arrow lives in the custom layout, so it can only be found after
            // setCustomView above.
            findViewById<AppCompatImageView>(R.id.back).setOnClickListener { finish() }

            updateTitle(title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)

        hideCartButton()
        hideSearchButton()

        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolBarTitle(getString(R.string.live_chat))
        openFragment(AdaPreparationFragment.newInstance(), "ada")
    }

    /**
     * A null title leaves the current text unchanged.
     */
    fun updateTitle(title: String?) {
        title?.let {
            findViewById<TextView>(R.id.action_bar_title).apply { text = it }
        }
    }
}
