package com.melvovan.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Shared between the search screen and its fragments: queryString is the typed text,
 * updatedQueryString a text a fragment puts back into the search box.
 */
class SuggestionShareViewModel @Inject constructor() : ViewModel() {
    val queryString: MutableLiveData<String>? = MutableLiveData()
    val updatedQueryString: MutableLiveData<String>? = MutableLiveData()
}
