/*
 * Optional disclaimer message with tooltip title and text, mapped by Jackson from same-named JSON
 * keys and made parcelable through Parcelize for Android.
 */
package com.melvovan.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderDisclaimersItem(
        @JsonProperty("toolTipTitle")
        val toolTipTitle: String? = null,

        @JsonProperty("toolTipMessage")
        val toolTipMessage: String? = null,

        @JsonProperty("message")
        val message: String? = null

) : Parcelable
