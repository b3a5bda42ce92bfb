/*
 * Carries a non-null Base64 image string, and as a data class it compares by value.
 */
package com.mobile.app.business.myaccount.model

data class UpdateAvatarIntent(val imgBase64: String) : MyAccountIntent
