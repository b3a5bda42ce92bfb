/*
 * Response type that passes its error code, message, success flag and health topics landing body
 * to BffResponse.
 */
package com.mobile.app.business.catalog.healthtopics.model

import com.mobile.app.business.base.BffResponse

class HealthTopicsLandingResponse (errorCode: Int, errorMessage: String, responseBody: HealthTopicsLanding, success: Boolean) :
    BffResponse<HealthTopicsLanding>(errorCode, errorMessage, responseBody, success)
