/*
 * Page title and description, both nullable; unknown JSON fields are ignored during parsing.
 */
package com.melvovan.activities.myaccount.mypage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PageInformationModel(var title: String?, var description: String?)
