/*
 * Base type for each login method. Subclasses start sign-in in executeOnClick and consume the
 * activity result in handleLoginResponse, reporting outcomes through loginStateListener and
 * recordLogs. handleDictionaryResult is the shared step after a server login response: it pulls
 * session data out of a LoginInfoModel and writes it into the app's cache, preferences and
 * tracking services.
 */
package com.mobile.app.business.auth

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melvovan.Services.IterableJobIntentService
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.CachedApiResponsesDatabase
import com.melvovan.classes.Constants
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.exception.LoginNonFatalException
import com.melvovan.logger.GlobalConfig
import com.melvovan.models.LoginInfoModel
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.IterableUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.DalsaLioUtil
import com.mobile.app.business.auth.view.LoginStatus
import org.koin.java.KoinJavaComponent.get
import timber.log.Timber

abstract class LoginFlow {

    abstract fun executeOnClick(activity: FragmentActivity?)

    abstract fun handleLoginResponse(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * While this is null, every status a flow reports is dropped, so the owner must set it before
     * the flow runs.
     */
    var loginStateListener: ((LoginStatus) -> Unit)? = null

    fun handleDictionaryResult(response: LoginInfoModel) {
        val sessionID = response.sessionID
        val dalsaLioSessionId = response.dalsaLioSessionId
        // Round-trips the quantity through Int so the stored cart count is a whole-number string,
        // e.g. 3 is stored as "3".
        val productQuantity = response.prodQty.toInt().toString()
        val rewardsCode = response.rewardsCode

        storeLoginDictionary(sessionID, dalsaLioSessionId, productQuantity, rewardsCode)
    }

    private fun storeLoginDictionary(
        sessionID: String,
        dalsaLioSessionId: String,
        productQuantity: String,
        rewardCode: String?
    ) {
        // Resolved from Koin, so Koin must already be started with an Application binding, or this
        // call fails.
        val mContext = get<Application>(
            Application::class.java
        )
        Timber.d("storeLoginDictionary, start")
        (mContext as? MelvoVanApplication)?.refresh()
        // remove cached homepage icons
        val cachedDb = CachedApiResponsesDatabase(mContext)
        // Rows are matched by the enum's ordinal, so reordering DataBaseType would change which
        // rows are deleted. The database is closed right after.
        cachedDb.deleteByType(Constants.DataBaseType.HOMEPAGE_ICONS.ordinal)
        cachedDb.close()
        MelvoVanAccountManager.setSessionID(sessionID)
        DalsaLioUtil.setDalsaLioSessionId(mContext, dalsaLioSessionId)
        DalsaLioUtil.initDalsaLio(mContext)
        PreferenceManager.getInstance().setStringValue(
            "cartCount",
            productQuantity
        )

        // A null rewards code leaves any previously stored "rewardsCode" value unchanged.
        if (rewardCode != null) {
            PreferenceManager.getInstance().setStringValue("rewardsCode", rewardCode)
        }
        val iterableIntent =
            Intent(mContext, IterableJobIntentService::class.java)
        IterableUtil.initIterable(mContext, sessionID)
        IterableJobIntentService.enqueueWork(mContext, iterableIntent)
        // trimToEmpty sets the customer ID without surrounding whitespace.
        GlobalConfig.setCustomerId(StringUtil.trimToEmpty(sessionID))
    }

    /**
     * Wraps the message in a LoginNonFatalException and logs it through analytics; nothing is
     * thrown, so callers continue after logging.
     */
    protected fun recordLogs(errorMsg: String) {
        val nonFatalException = LoginNonFatalException(errorMsg)
        AnalyticsUtil.getInstance().logException(nonFatalException)
    }
}
