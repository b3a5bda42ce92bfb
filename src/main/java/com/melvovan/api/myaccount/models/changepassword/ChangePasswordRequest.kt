package com.melvovan.api.myaccount.models.changepassword

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing the request body for changing password.
 *
 * @property newPwd The new password to be set.
 * @property confirmPwd The confirmation of the new password.
 * @property oldPwd The current password of the account.
 */
data class ChangePasswordRequest(
    /**
     * New password field.
     */
    @field:JsonProperty("newPwd")
    var newPwd: String? = null,

    /**
     * Confirmation of the new password.
     */
    @field:JsonProperty("confirmPwd")
    var confirmPwd: String? = null,

    /**
     * Old password field.
     */
    @field:JsonProperty("oldPwd")
    var oldPwd: String? = null
)
