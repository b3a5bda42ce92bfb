/*
 * Requests in-app messages for the signed-in account on the I/O scheduler and handles the answer
 * on the main thread. An empty or null list shows a short toast, a non-empty list sends its first
 * message to showIterableCard, and an error shows the server-error toast. The subscription is kept
 * so onDestroy can dispose of it.
 */
package com.melvovan.iterable

import android.os.Bundle
import android.widget.Toast

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.MelvoVanAccountManager

import io.reactivex.disposables.Disposable

/**
 * Test builds: fetches the signed-in customer's in-app messages and shows the first as the
 * in-app card.
 */
class IterableActivity : BaseToolBarActivity() {

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBarTitle(getString(R.string.iterable_test))
        // Without a session ID nothing is requested and the page shows only its toolbar.
        val userId = MelvoVanAccountManager.getSessionID() ?: return
        disposable = apiManager.iterableRepo.getInAppMessages(MelvoVanAccountManager.getEmailAddress(), userId, 10)
            .subscribeOn(apiManager.ioThread)
            .observeOn(apiManager.mainThread)
            .subscribe({ messages ->
                if (messages.isNullOrEmpty()) {
                    Toast.makeText(this, R.string.iterable_no_messages, Toast.LENGTH_SHORT).show()
                } else {
                    showIterableCard(this, messages[0])
                }
            }, {
                Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show()
            })
    }

    override fun enableBackArrow(): Boolean = true

    override fun onDestroy() {
        // Disposing keeps a late answer from showing a toast or card on a destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }
}
