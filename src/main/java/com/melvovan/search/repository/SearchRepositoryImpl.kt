/*
 * Sends a keyword to the suggestion API along with the language code stored in preferences under
 * "languageCode", with "en-US" passed as the default.
 */
package com.melvovan.search.repository

import android.content.Context
import com.melvovan.api.SecureSuggestionApiInterface
import com.melvovan.api.suggestions.SuggestionResponse
import com.melvovan.classes.PreferenceManager
import io.reactivex.Single

/**
 * Asks the suggestion API in the customer's language.
 */
class SearchRepositoryImpl(
    private val prefManager: PreferenceManager,
    private val context: Context,
    private val suggestionAPI: SecureSuggestionApiInterface
) : SearchRepository {

    /**
     * The language code is read on every call, so a changed language applies to the next request.
     */
    override fun getSuggestions(keyword: String): Single<SuggestionResponse> =
        suggestionAPI.getSuggestionRx(keyword, prefManager.getStringValue("languageCode", "en-US"))
}
