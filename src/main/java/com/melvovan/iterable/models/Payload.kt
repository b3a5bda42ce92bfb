/*
 * Jackson-mapped message payload whose fields default to empty strings, so absent JSON keys
 * produce values that isValid rejects.
 */
package com.melvovan.iterable.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Payload(
  @JsonProperty("type") val type: String = "",
  @JsonProperty("title") val title: String = "",
  @JsonProperty("detail") val detail: String = "",
  @JsonProperty("actionText") val actionText: String = "",
  @JsonProperty("route") val route: String = "",
  @JsonProperty("colorScheme") val colorScheme: String = "",
  @JsonProperty("location") val location: String = "",
  @JsonProperty("conditionalInfo") val conditionalInfo: ConditionalInfo? = null
) {
  /**
   * True only when every string field except colorScheme is non-empty; conditionalInfo is not
   * checked.
   */
  fun isValid(): Boolean {
    return (title.isNotEmpty() &&
      detail.isNotEmpty() &&
      actionText.isNotEmpty() &&
      route.isNotEmpty() &&
      location.isNotEmpty() &&
      type.isNotEmpty())
  }
}
