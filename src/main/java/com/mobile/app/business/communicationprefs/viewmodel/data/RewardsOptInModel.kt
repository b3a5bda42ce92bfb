/*
 * Holds the push and email rewards Retrofit responses, which have no body and either of which may
 * be null.
 */
package com.mobile.app.business.communicationprefs.viewmodel.data

import retrofit2.Response

data class RewardsOptInModel(
    val pushRewardsResponse: Response<Void>?,
    val emailRewardsResponse: Response<Void>?
)
