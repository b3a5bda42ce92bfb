/*
 * Four status values: success, error, loading and empty, with no attached data.
 */
package com.melvovan.classes

enum class STATUS {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY
}
