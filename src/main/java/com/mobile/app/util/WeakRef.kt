package com.mobile.app.util

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value through a WeakReference, so a view does not keep an
 * activity alive. Reading after the value was collected (or before any was set) gives null.
 */
class WeakRef<T> : ReadWriteProperty<Any?, T> {
    private var reference: WeakReference<T>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = reference?.get() as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        reference = WeakReference(value)
    }
}
