/*
 * Looks up enum constants by exact, case-sensitive name, giving null or false instead of throwing.
 */
package com.mobile.app.util

public inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String) : T? {
    return enumValues<T>().find { it.name == name }
}
public inline fun <reified T : Enum<T>> enumContains(name: String) =
    enumValues<T>().any { it.name == name }
