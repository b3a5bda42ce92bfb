/*
 * Defines the callbacks a host uses to toggle and close edit controls.
 */
package com.melvovan.wishlist

interface EditActionView {
    fun activateEditButtons()
    fun deactivateEditButtons()
    fun collapseEditActionView()
}
