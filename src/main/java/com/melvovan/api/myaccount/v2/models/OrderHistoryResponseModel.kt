/*
 * Wraps a non-null OrderHistoryModel that Jackson maps to the JSON key oh.
 */
package com.melvovan.api.myaccount.v2.models

import com.fasterxml.jackson.annotation.JsonProperty

data class OrderHistoryResponseModel(@field:JsonProperty("oh")
                                 val orderHistory: OrderHistoryModel) {}
