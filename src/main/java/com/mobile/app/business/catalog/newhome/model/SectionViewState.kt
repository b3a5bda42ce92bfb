/*
 * Declares a marker interface with no members, so any class can implement it.
 */
package com.mobile.app.business.catalog.newhome.model

interface SectionViewState
