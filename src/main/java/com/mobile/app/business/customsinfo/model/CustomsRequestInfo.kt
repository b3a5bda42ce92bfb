/*
 * Holds an optional token, service name and country code, all defaulting to null.
 */
package com.mobile.app.business.customsinfo.model

class CustomsRequestInfo(val tokenId: String?=null, val serviceName: String?=null, val countryCode: String?=null)
