package com.melvovan.mynote

/**
 * Supplies the date and time fields.
 */
interface DateTimeInterface {
    /**
     * Passed to DatePicker.updateDate, which counts months from 0 (0 is January).
     */
    val month: Int
    val year: Int
    val day: Int
    val hour: Int
    val minute: Int
}
