/*
 * A marker interface with no members, implemented by every intent class here.
 */
package com.mobile.app.business.catalog.newhome.intent

interface HomeIntent
