package com.mobile.app.business.checkout.orderreview.model.customsinformation.validation

/**
 * South Africa: identity number (13 digits), importer's customs code (8 digits) and SARS tax
 * number (10 digits); the identity and tax numbers end in a Luhn check digit.
 */
class SouthAfricaCustomsValidation : ICustomsInfoValidation {
    override fun verifyId(id: String): Boolean = isLuhnNumber(id.trim(), 13)

    fun verifyImporterCustomsCode(code: String): Boolean = Regex("\\d{8}").matches(code.trim())

    fun verifyTaxNumber(number: String): Boolean = isLuhnNumber(number.trim(), 10)

    private fun isLuhnNumber(value: String, length: Int): Boolean {
        if (value.length != length || !value.all { it.isDigit() }) return false
        var sum = 0
        value.reversed().forEachIndexed { index, c ->
            var digit = c - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }
}
