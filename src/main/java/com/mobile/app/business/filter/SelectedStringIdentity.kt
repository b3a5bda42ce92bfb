/*
 * Returns the given string unchanged, as a reusable function object.
 */
package com.mobile.app.business.filter

internal object SelectedStringIdentity : Function1<String, String> {
    override fun invoke(it: String): String {
        return it
    }
}
