/*
 * A HomeIntent with no fields and no data class equality, so two instances are never equal.
 */
package com.mobile.app.business.catalog.newhome.intent

class RefreshIntent : HomeIntent
