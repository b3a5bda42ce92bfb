/*
 * Bundles a suggestions load status, defaulting to LOADING, with an optional response and error
 * message.
 */
package com.melvovan.search.viewmodel

import com.melvovan.api.suggestions.SuggestionResponse
import com.melvovan.classes.STATUS

data class SuggestionsViewData(
    val status: STATUS = STATUS.LOADING,
    val data: SuggestionResponse? = null,
    val errorMessage: String? = null
)
