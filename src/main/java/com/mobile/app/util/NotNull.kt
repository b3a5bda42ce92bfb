/*
 * Runs block only when every argument is non-null, or for strings non-empty; otherwise returns
 * null.
 */
package com.mobile.app.util

fun <R> notNull( vararg args: Any?, block: () -> R): R? {
    return if (args.filterNotNull().size == args.size) block() else null
}
fun <R> notNull( vararg args: String?, block: () -> R): R? {
    return if (args.filter { !it.isNullOrEmpty() }.size == args.size) block() else null
}
