package com.mobile.app.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.melvovan.customview.CustomFloatingEditTextWithError

/**
 * Validates the item list.
 *
 * @param itemList item list
 * @return true: all items are valid.
 */
public fun checkValid(itemList: ArrayList<CustomFloatingEditTextWithError>): Boolean {
    // Stops at the first invalid item, so later items are not checked. An empty list counts as
    // valid.
    return itemList.all { it.isValid() }
}

/**
 * Hides the soft keyboard and moves focus to the first invalid item.
 *
 * @param activity the activity the item layout locates in
 * @param itemList item list
 */
public fun jumpToFirstError(
    activity: Activity?,
    itemList: ArrayList<CustomFloatingEditTextWithError>,
) {
    val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A null activity or manager skips hiding the keyboard, but focus still moves.
    itemList.forEach {
        inputMethodManager?.hideSoftInputFromWindow(it.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS)
    }
    val error = getFirstError(itemList)
    // Focus stays where it is when every item is valid.
    error?.editText?.requestFocus()
}

/**
 * @param itemList item list
 * @return the first invalid item, or null if all items are valid.
 */
private fun getFirstError(itemList: ArrayList<CustomFloatingEditTextWithError>) =
    itemList.firstOrNull { !it.isValid() }
