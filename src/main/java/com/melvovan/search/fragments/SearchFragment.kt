/*
 * Shows stored search keywords as a list of tappable rows and runs a search when a row is tapped.
 * The rows are rebuilt from the stored history whenever the fragment resumes or is shown again, so
 * a keyword saved by search appears on return. The companion's history and search are shared with
 * the suggestion list, which calls search for its own taps.
 */
package com.melvovan.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.classes.PreferenceManager
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper

/**
 * Search screen, history side: the keywords searched from this screen, newest first (at most 10);
 * a tap searches the keyword again.
 */
class SearchFragment : Fragment() {
    /**
     * Null until onCreateView; showHistory does nothing without it.
     */
    private var rows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        rows = list
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onResume() {
        super.onResume()
        showHistory()
    }

    /**
     * Showing a hidden fragment doesn't trigger onResume, so this refreshes the list as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showHistory()
    }

    private fun showHistory() {
        val list = rows ?: return
        list.removeAllViews()
        history().forEach { keyword ->
            list.addView(TextView(list.context).apply {
                text = keyword
                // The padding is in pixels.
                setPadding(48, 32, 48, 32)
                setOnClickListener { search(this@SearchFragment, keyword) }
            })
        }
    }

    companion object {
        /** Preference holding this screen's past keywords, joined by ";;". */
        const val HISTORY_KEY = "searchScreenHistory"

        /**
         * Blank entries are dropped, then the order is reversed so the last saved keyword comes
         * first: a;;b;;;;c gives c, b, a. Missing history gives an empty list.
         */
        fun history(): List<String> =
            PreferenceManager.getInstance().getStringValue(HISTORY_KEY)
                ?.split(";;")?.filter { it.isNotBlank() }?.reversed()?.take(10) ?: emptyList()

        /** Remembers the keyword and opens the product list of its search results. */
        fun search(fragment: Fragment, keyword: String) {
            // The keyword is saved even when no search intent is returned.
            PreferenceManager.setSearchKeyword(HISTORY_KEY, keyword.trim())
            BaseProductListActivityRHelper.getSearchIntent(fragment.context, keyword.trim())?.let {
                fragment.startActivity(it)
                fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }
}
