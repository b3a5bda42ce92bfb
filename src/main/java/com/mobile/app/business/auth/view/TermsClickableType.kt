package com.mobile.app.business.auth.view

/**
 * The linked words in the login page's terms sentence.
 */
enum class TermsClickableType {
    TERMSOFUSE,
    PRIVACYPOLICY
}
