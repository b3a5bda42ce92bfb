package com.mobile.app.business.checkout.orderreview.model.customsinformation.validation

/**
 * Taiwan national ID: a letter, 1 or 2, then 8 digits; the letter's area code and the digits give
 * a weighted sum divisible by 10.
 */
class TaiwanCustomsValidation : ICustomsInfoValidation {
    override fun verifyId(id: String): Boolean {
        val value = id.trim().uppercase()
        if (!Regex("[A-Z][12]\\d{8}").matches(value)) return false
        val area = AREA_CODES[value[0] - 'A']
        var sum = area / 10 + (area % 10) * 9
        for (i in 1..9) {
            sum += (value[i] - '0') * (if (i == 9) 1 else 9 - i)
        }
        return sum % 10 == 0
    }

    private companion object {
        // A..Z
        val AREA_CODES = intArrayOf(10, 11, 12, 13, 14, 15, 16, 17, 34, 18, 19, 20, 21, 22, 35, 23,
            24, 25, 26, 27, 28, 29, 32, 30, 31, 33)
    }
}
