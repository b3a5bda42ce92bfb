/*
 * Declares one share call with no arguments for views that can start sharing.
 */
package com.melvovan.catalog

interface ShareView{
    fun share()
}
