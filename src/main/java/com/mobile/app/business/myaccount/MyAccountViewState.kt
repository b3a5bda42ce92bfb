/*
 * Immutable state for the account screen. Every field has a default, so MyAccountViewState() means
 * not logged in, no messages and no loaded data.
 */
package com.mobile.app.business.myaccount

import com.melvovan.models.ProfileModel
import com.mobile.app.business.myaccount.menu.recentorders.RecentOrderItemModel
import com.mobile.app.business.myaccount.model.AvatarModel

data class MyAccountViewState(
    val isLogin: Boolean? = false,
    val newMessagesCount: Int = 0,
    val profileModel: ProfileModel? = null,
    val avatarModel: AvatarModel? = null,
    val recentOrdersModels: List<RecentOrderItemModel>? = null,
    val errorMessage: String? = null
)
