/*
 * Single-method callback for being told that the filter has changed.
 */
package com.mobile.app.business.filter

interface OnFilterChangeListener {
    fun onFilterChanged()
}
