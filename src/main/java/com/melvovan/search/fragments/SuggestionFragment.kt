/*
 * Renders the suggestion list from the activity-scoped SearchViewModel's live data and sends taps
 * to SearchFragment.search, which saves the keyword and opens its results. Each success replaces
 * all rows, an empty status clears them, and any other status keeps what is shown.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melvovan.classes.STATUS
import com.melvovan.search.viewmodel.SearchViewModel
import com.melvovan.search.viewmodel.SuggestionsViewData

/**
 * Search screen, suggestion side: the keyword suggestions for what is typed, from the activity's
 * SearchViewModel; a tap searches the suggestion.
 */
class SuggestionFragment : Fragment() {
    private var rows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        rows = list
        return ScrollView(inflater.context).apply { addView(list) }
    }

    /**
     * Observing with viewLifecycleOwner ends with the view, so a recreated view adds a fresh
     * observer instead of a duplicate; a null live data means nothing is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity made the view model with its factory; this only looks the same one up.
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
            .suggestionsSearchLiveData?.observe(viewLifecycleOwner, Observer { show(it) })
    }

    private fun show(data: SuggestionsViewData?) {
        val list = rows ?: return
        if (data?.status == STATUS.EMPTY) list.removeAllViews()
        // Null data or any other status, such as loading, leaves the current rows in place.
        if (data?.status != STATUS.SUCCESS) return
        list.removeAllViews()
        // Suggestions with null text are skipped.
        data.data?.suggestions?.mapNotNull { it?.text }?.forEach { suggestion ->
            list.addView(TextView(list.context).apply {
                text = suggestion
                setPadding(48, 32, 48, 32)
                setOnClickListener { SearchFragment.search(this@SuggestionFragment, suggestion) }
            })
        }
    }
}
