/*
 * Describes a return record by creation date, RMA number, status and its shipping labels, each
 * bound by Jackson to a capitalised JSON key such as DateCreated.
 */
package com.melvovan.api.myaccount.v2.models

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class RMAInfoModel(@field:JsonProperty("DateCreated")
                        val dateCreated: String?,
                        @field:JsonProperty("RmaNumber")
                        val rmaNumber: String?,
                        @field:JsonProperty("Status")
                        val status: String?,
                        @field:JsonProperty("Labels")
                        val labels: List<RmaShippingLabelModel>?) {}
