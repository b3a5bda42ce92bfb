/*
 * Callback contract that receives a picked date and time as separate integers.
 */
package com.melvovan.mynote

interface OnSaveDateTime {
    fun onSave(year: Int, month: Int, day: Int, hour: Int, minute: Int)
}
