/*
 * Fetches the user's profile through the secured account API and passes it to the contract
 * callback. The request runs asynchronously through BaseCallback, whose onResponse runs before the
 * check here. Only a successful response with a non-null body reaches the callback.
 */
package com.melvovan.activities.myaccount.profile.model

import android.content.Context
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.profile.view.MyAccountContract
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.models.ProfileModel
import com.melvovan.tasks.BaseCallback
import retrofit2.Call
import retrofit2.Response

class MyAccountInteractor(val context: Context?, private val apiManager: ApiManager) : MyAccountContract.Interactor {

    override fun getAccountInfo(callback: MyAccountContract.Callback) {
        // If the API or the call is null, no request is made and the callback is never invoked.
        apiManager.secureMyAccountApi?.getProfile(MelvoVanAccountManager.getAuthorizationHeader())?.also {
            // Precondition: context must be a BaseActivity, or this cast throws.
            val activity = context as BaseActivity
            it.enqueue(object : BaseCallback<ProfileModel>(activity) {
                override fun onResponse(call: Call<ProfileModel>, response: Response<ProfileModel>) {
                    super.onResponse(call, response)
                    response?.takeIf { it.isSuccessful && it.body() != null }?.body()?.let { callback.handleGetAccountInfo(it) }
                }
            })
        }
    }
}
