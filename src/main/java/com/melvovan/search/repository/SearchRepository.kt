package com.melvovan.search.repository

import com.melvovan.api.suggestions.SuggestionResponse
import io.reactivex.Single

/**
 * Keyword suggestions for the search screen.
 */
interface SearchRepository {
    fun getSuggestions(keyword: String): Single<SuggestionResponse>
}
