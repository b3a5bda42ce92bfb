/*
 * Defines the contract every menu row implements: set itself up, report whether to show, and
 * handle a click.
 */
package com.mobile.app.business.myaccount.menu

interface IMenuItem {
    fun initItem()
    fun isVisible():Boolean
    fun onItemClick()
}
