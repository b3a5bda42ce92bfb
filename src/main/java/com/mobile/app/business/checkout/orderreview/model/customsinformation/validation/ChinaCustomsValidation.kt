package com.mobile.app.business.checkout.orderreview.model.customsinformation.validation

/**
 * Chinese resident ID number: 17 digits and a check character (0-9 or X) from the weighted sum
 * modulo 11.
 */
class ChinaCustomsValidation : ICustomsInfoValidation {
    override fun verifyId(id: String): Boolean {
        val value = id.trim().uppercase()
        if (!Regex("\\d{17}[\\dX]").matches(value)) return false
        val sum = WEIGHTS.indices.sumOf { WEIGHTS[it] * (value[it] - '0') }
        return CHECK_CODES[sum % 11] == value[17]
    }

    private companion object {
        val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        const val CHECK_CODES = "10X98765432"
    }
}
