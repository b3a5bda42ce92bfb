/*
 * Hosts the chatbot fragment in a toolbar activity and decides, when a new intent arrives, whether
 * to rebuild it. On creation it snapshots the account's country, language and currency codes and
 * the session ID. onNewIntent compares that snapshot, and the new URL's intent query parameter,
 * with current values. Only on a mismatch does it re-snapshot and open a fresh fragment built from
 * the new intent's extras. The fragment writes department and query_intent back into this
 * activity, which is what the intent comparison reads.
 */
package com.mobile.app.business.ada.chatbot

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.Utils

class ChatBotWebActivity : BaseToolBarActivity(){

    /**
     * Country, language and currency codes joined together by initCredential, compared against
     * current values in isValidCredential.
     */
    private var ccl: String? = ""

    private var sessionId: String? = ""

    var department: String? = null

    /**
     * Written by the fragment's setQueryParameter and null until then, so it only matches a new
     * URL that has no intent parameter.
     */
    var query_intent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val title = intent?.extras?.getString("title", null)
            if (title != null) {
                setToolBarTitle(title)
            }
        } catch (e: Exception) {
            Utils.handleException(e)
        }
        initCredential()
        startNewChatbot(intent)
    }

    private fun startNewChatbot(intent: Intent) {
        openFragment(ChatBotWebViewFragment.newInstance(intent))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            intent?.apply {
                val url = extras?.getString("url", null)
                // Same codes, same session and same intent parameter keep the running chat and
                // ignore the new intent; a changed intent parameter alone forces a new fragment.
                if (!isValidCredential(url)) {
                    initCredential()
                    startNewChatbot(this)
                }
            }
        } catch (e: Exception) {
            Utils.handleException(e)
        }
    }

    private fun isValidCredential(newUrl:String?): Boolean {
        return ccl == getCurrentCCL()
            && sessionId == getCurrentSessionId()
            && query_intent == Uri.parse(newUrl).getQueryParameter("intent")
    }

    private fun initCredential() {
        ccl = getCurrentCCL()
        sessionId = getCurrentSessionId()
    }

    private fun getCurrentCCL(): String {
        return MelvoVanAccountManager.getCountryCode() + MelvoVanAccountManager.getLanguageCode() + MelvoVanAccountManager.getCurrencyCode()
    }

    private fun getCurrentSessionId(): String {
        return MelvoVanAccountManager.getSessionID()
    }

    /**
     * Back sends the whole task to the background instead of finishing, so the chat page is kept.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    companion object {
        /**
         * The "url" and "title" extras are read by onCreate and, through the fragment's arguments,
         * by the fragment.
         */
        fun newIntent(context: Context, title: String, url: String): Intent {
            return Intent(context, ChatBotWebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }
        }
    }
}
