/*
 * Runs the search screen: each edit of the search field is lower-cased, trimmed and sent both to
 * SuggestionShareViewModel as the query string and to SearchViewModel to fetch suggestions.
 * SearchViewModel's suggestion results pick which of two fragments shows in the placeholder: the
 * suggestions fragment when any suggestions or products came back, otherwise the history fragment.
 * A query pushed through the shared model's updatedQueryString is written into the field and so
 * re-enters the same pipeline. onCreate must obtain both view models before the pipeline and
 * observers are wired, and onDestroy disposes the text subscription.
 */
package com.melvovan.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.melvovan.R
import com.melvovan.base.BaseNavigationActivity
import com.melvovan.classes.STATUS
import com.melvovan.search.fragments.SearchFragment
import com.melvovan.search.fragments.SuggestionFragment
import com.melvovan.search.viewmodel.SearchViewModel
import com.melvovan.search.viewmodel.SuggestionShareViewModel
import com.melvovan.search.viewmodel.SuggestionsViewData

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import timber.log.Timber

class SearchActivity : BaseNavigationActivity() {

    /**
     * Looks the fragment up by the same tag used when adding it, so after the activity is
     * recreated the restored instance is reused instead of adding a second copy; only a miss
     * creates a new one.
     */
    private val historyFragment by lazy { supportFragmentManager.findFragmentByTag("historyFragment") as? SearchFragment ?: SearchFragment() }
    private val suggestionFragment by lazy { supportFragmentManager.findFragmentByTag("suggestionFragment") as? SuggestionFragment ?: SuggestionFragment() }
    private lateinit var viewModel: SearchViewModel
    private lateinit var subscribeSearchEditText: Disposable
    private lateinit var sharedViewModel: SuggestionShareViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        sharedViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(SuggestionShareViewModel::class.java)
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(SearchViewModel::class.java)
        initView()
        setListeners()
        // Must run after both view models are assigned, because the subscriber writes to
        // sharedViewModel and viewModel on every keystroke.
        createObservable()
        observeViewModels()
    }

    private fun initView() {
        displayFragmentSearchHistory()
        findViewById<ImageView>(R.id.clear_search_text_image)?.let {
            it.setOnClickListener {
                findViewById<TextInputEditText>(R.id.search_text_input).setText("")
            }
        }
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.search_clear_icon).setOnClickListener {
            finish()
        }
    }

    private fun createObservable() {
        // The emitter registers a TextWatcher on the field, and only onTextChanged emits; the
        // stream never completes, so it lives until it is disposed.
        subscribeSearchEditText = Observable.create<String> {
            findViewById<TextInputEditText>(R.id.search_text_input).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    //no-op
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    //no-op
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    it.onNext(text.toString())
                    findViewById<ImageView>(R.id.clear_search_text_image).let {
                        // The clear icon shows only for non-blank text: "  " hides it, while "a"
                        // shows it.
                        if (!text.toString().isBlank()) {
                            it.visibility = View.VISIBLE
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }

            })
        }.map { text ->
            text.toLowerCase().trim().toString()
        }
                .subscribe {
                    Timber.d("subscriber: $it")
                    // Example: the field text " Shoes " arrives here as "shoes" and goes both to
                    // the shared query string and to the suggestions fetch; a null queryString
                    // skips only the first.
                    sharedViewModel.queryString?.postValue(it)
                    viewModel.fetchSuggestions(it)
                }
    }

    val suggestionsObserver = object : Observer<SuggestionsViewData> {
        override fun onChanged(data: SuggestionsViewData?) {
            data?.status?.let {
                when (it) {
                    STATUS.SUCCESS -> {
                        // Swaps to suggestions when at least one of suggestions or products is
                        // non-empty; when both are null or empty, it falls back to history.
                        if (data.data?.suggestions.isNullOrEmpty() && data.data?.products.isNullOrEmpty())
                            displayFragmentSearchHistory()
                        else
                            displayFragmentSearchSuggestions()
                    }
                    // Any status other than SUCCESS, ERROR and EMPTY leaves the current fragment
                    // in place.
                    STATUS.ERROR, STATUS.EMPTY -> {
                        displayFragmentSearchHistory()
                    }
                    else -> {
                    }
                }

            }

        }
    }

    val updateQueryStringObserver = object : Observer<String> {
        override fun onChanged(s: String?) {
            // Setting the text fires onTextChanged, so the new query runs through the same map and
            // subscriber as typed input; null or empty values are ignored and never clear the
            // field.
            if (!s.isNullOrEmpty()) {
                findViewById<TextInputEditText>(R.id.search_text_input).setText(s)
            }
        }

    }

    /**
     * Both observers use this activity as the lifecycle owner.
     */
    private fun observeViewModels() {
        viewModel.suggestionsSearchLiveData?.observe(this, suggestionsObserver)
        sharedViewModel.updatedQueryString?.observe(this, updateQueryStringObserver)
    }

    override fun onDestroy() {
        // Removes the suggestions observer explicitly before the text stream is disposed.
        viewModel.suggestionsSearchLiveData?.removeObserver(suggestionsObserver)
        // Ends the keystroke subscription, so no further text reaches either view model.
        subscribeSearchEditText.dispose()
        Timber.d("Live data removed observer amd disposed search edittext subscription ")
        super.onDestroy()
    }

    /**
     * Shows the history fragment, adding it under its lookup tag on first use, and hides the
     * suggestions fragment only if it was ever added, since a fragment that was never added needs
     * no hiding.
     */
    private fun displayFragmentSearchHistory() {
        var transaction = supportFragmentManager.beginTransaction()
        if (historyFragment.isAdded)
            transaction.show(historyFragment)
        else
            transaction.add(R.id.placeholder_fragment, historyFragment, "historyFragment")
        if (suggestionFragment.isAdded)
            transaction.hide(suggestionFragment)
        transaction.commit()
    }

    /**
     * Mirrors displayFragmentSearchHistory with the two fragments swapped, so at most one of them
     * is visible after each commit.
     */
    private fun displayFragmentSearchSuggestions() {
        var transaction = supportFragmentManager.beginTransaction()
        if (suggestionFragment.isAdded)
            transaction.show(suggestionFragment)
        else
            transaction.add(R.id.placeholder_fragment, suggestionFragment, "suggestionFragment")
        if (historyFragment.isAdded)
            transaction.hide(historyFragment)
        transaction.commit()
    }

}
