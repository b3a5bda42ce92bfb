package com.melvovan.util

/**
 * One-shot wrapper for a LiveData value: contentIfNotHandled hands the content out once and null
 * afterwards, so an observer that is attached again does not act on the same event twice.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
