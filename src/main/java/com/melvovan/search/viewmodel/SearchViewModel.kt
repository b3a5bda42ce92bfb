/*
 * Turns typed text into suggestion states on one LiveData. Each fetchSuggestions call first drops
 * any request still running, then publishes EMPTY for blank text, or LOADING followed by SUCCESS
 * or ERROR from the repository. The request runs on the io scheduler and its result is set on the
 * main scheduler, where LiveData.value may be assigned. The disposable container lives until
 * onCleared disposes it.
 */
package com.melvovan.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvovan.catalog.repository.CatalogRepository
import com.melvovan.classes.STATUS
import com.melvovan.search.repository.SearchRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

/**
 * Suggestions for the text typed on the search screen; a blank text clears them (EMPTY).
 */
class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val catalogRepository: CatalogRepository,
    @Named("io_thread") private val subscribeOnScheduler: Scheduler,
    @Named("main_thread") private val observeOnScheduler: Scheduler
) : ViewModel() {

    val suggestionsSearchLiveData: MutableLiveData<SuggestionsViewData>? = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()

    fun fetchSuggestions(query: String) {
        // Clearing first means a slow reply to an earlier query cannot overwrite the state of a
        // newer one; unlike dispose, clear leaves the container usable for the next add.
        compositeDisposable.clear()
        // isBlank treats "" and whitespace-only text such as "  " alike, so no request is made for
        // either.
        if (query.isBlank()) {
            suggestionsSearchLiveData?.value = SuggestionsViewData(STATUS.EMPTY)
            return
        }
        suggestionsSearchLiveData?.value = SuggestionsViewData(STATUS.LOADING)
        compositeDisposable.add(searchRepository.getSuggestions(query)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ suggestionsSearchLiveData?.value = SuggestionsViewData(STATUS.SUCCESS, it) },
                { suggestionsSearchLiveData?.value = SuggestionsViewData(STATUS.ERROR, errorMessage = it.localizedMessage) }))
    }

    override fun onCleared() {
        // Uses dispose rather than clear because no further request can follow once the view model
        // is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
