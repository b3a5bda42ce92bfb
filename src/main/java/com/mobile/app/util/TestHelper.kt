/*
 * Holds one process-wide mutable flag that starts as true.
 */
package com.mobile.app.util

object TestHelper {
    var isNewHomePage = true
}
