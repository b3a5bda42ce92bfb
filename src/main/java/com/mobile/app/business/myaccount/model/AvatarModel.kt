/*
 * Pairs optional profile picture data with an optional Base64 image string.
 */
package com.mobile.app.business.myaccount.model

import com.melvovan.models.ProfilePictureJsonModel

data class AvatarModel(
    val data: ProfilePictureJsonModel? = null,
    val imgBase64: String? = null
)
