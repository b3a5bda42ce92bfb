package com.mobile.app.util

/**
 * Brazilian taxpayer number: a CPF (11 digits) or a CNPJ (14 digits), separators ('.', '-', '/',
 * ' ') allowed; the last two digits are the modulo-11 check digits.
 */
fun validateCpfCnpj(input: String): Boolean {
    val digits = input.filter { it !in ".-/ " }
    if (!digits.all { it.isDigit() } || digits.toSet().size == 1) return false
    return when (digits.length) {
        11 -> hasCheckDigits(digits, intArrayOf(10, 9, 8, 7, 6, 5, 4, 3, 2))
        14 -> hasCheckDigits(digits, intArrayOf(5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2))
        else -> false
    }
}

private fun hasCheckDigits(digits: String, weights: IntArray): Boolean {
    val first = checkDigit(digits, weights)
    val second = checkDigit(digits, intArrayOf(weights[0] + 1) + weights)
    return digits[digits.length - 2] - '0' == first && digits[digits.length - 1] - '0' == second
}

private fun checkDigit(digits: String, weights: IntArray): Int {
    val rest = weights.indices.sumOf { weights[it] * (digits[it] - '0') } % 11
    return if (rest < 2) 0 else 11 - rest
}
