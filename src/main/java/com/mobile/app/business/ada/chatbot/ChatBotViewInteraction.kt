/*
 * Callbacks the chatbot web view client fires into its hosting fragment.
 */
package com.mobile.app.business.ada.chatbot

interface ChatBotViewInteraction {
    fun login()
    fun loadAfterVerification()
    fun back()
    fun loadInAuthWebView(url: String?)
    fun emailUs(url: String)
}
