package com.mobile.app.util

import android.text.TextUtils
import com.mobile.app.business.shippingaddress.model.FormatPattern

/**
 * Function to format any text inputted by the user.
 * @param init : String: Input string to be formatted.
 * @param pattern : FormatPattern?: FormatPattern data class object: contains intArray: IntArray, separator: Char
 * @return String: Returns a string modified based on the @param FormatPattern
 */
public fun format(init: String, pattern: FormatPattern?): String {
    // Existing separators are stripped first, so formatting already formatted text does not double
    // them.
    val processedValue = init.trim { it <= ' ' }.let { trimmed -> pattern?.let { trimmed.replace("${it.separator}", "") } ?: trimmed }

    // For example, mask [4,4,4] with separator ' ' turns "12345678" into "1234 5678". The trim
    // removes the separator left by the empty last slot.
    return pattern?.let { formatProcessedString(processedValue, it) } ?: processedValue
}

/**
 * Function used to process input full string based on FormatPattern.
 * @param processedValue : String: full processed String value to be formatted.
 * @param pattern : FormatPattern: FormatPattern data class object: contains intArray: IntArray, separator: Char
 * @return String: Returns a string modified based on the @param FormatPattern
 */
private fun formatProcessedString(processedValue: String, pattern: FormatPattern): String =
    TextUtils.join("${pattern.separator}", splitStringWithMask(processedValue, *pattern.intArray))
        .trim { it <= pattern.separator }

/**
 * Function used to split input full string into sub-strings based on FormatPattern
 * @param value : String: String to be split into format being suitable to pattern
 * @param mask : IntArray: IntArray containing the lengths of the sub-strings to split value into
 * @return String[] : Returns a string array of sub-string modified based on the @param FormatPattern
 */
private fun splitStringWithMask(value: String, vararg mask: Int): Array<String> {
    var value = value
    val result = Array(mask.size) { "" }

    for (i in mask.indices) {
        // A remainder shorter than the mask fills this slot and stops, and later slots stay "".
        // Characters beyond the total mask length are dropped, so mask [3,3] turns "1234567" into
        // "123", "456".
        if (value.length < mask[i]) {
            result[i] = value
            break
        }

        result[i] = value.substring(0, mask[i])
        value = value.substring(mask[i])
    }

    return result
}

public fun removeKoreaPassportPrefix(passport: String) : String{
    // Removes the first three characters whenever there are at least three. Shorter input is
    // returned unchanged.
    return  if (passport.length>=3) passport.removeRange(0,3) else passport

}

public fun getMaskedNumber(
    text: String,
    maskSymbol: String = "\u2022",
    maskLength: Int = 4,
    lastDigits: Int = 4,
): String {
    // Keeps the first character, a fixed run of maskLength symbols, then the last lastDigits
    // characters. For example, "1234567890" becomes "1••••7890". Short text can repeat characters,
    // so "12" becomes "1••••12".
    if (text.isBlank()) {
        return text
    }
    val maskedBuilder = StringBuffer()
    val prefix = text.first().toString()
    val suffix = text.takeLast(lastDigits)
    maskedBuilder.append(prefix)
    for (i in 1..maskLength) {
        maskedBuilder.append(maskSymbol)
    }
    return maskedBuilder.append(suffix).toString()
}

/**
 * Function used to format the phone number information entered by the user
 * @param text Phone number entered by the user
 * @param format Format of the phone number in the area code
 * @return The phone number format after correct formatting
 */
public fun formatTelNumber(text: String?, format: String?): String {
    if (format.isNullOrBlank()) {
        return text ?: ""
    }

    if (text.isNullOrBlank() || text.trim() == "+") {
        return ""
    }

    val result = StringBuilder()
    var numIndex = 0
    var patternIndex = 0
    // A leading '+' is consumed and not copied to the output.
    if (text.isNotEmpty() && text[0] == '+') {
        numIndex++
    }

    // Each '#' takes one input character and any other format character is copied as is. The loop
    // stops when input runs out. For example, "(###) ###-####" with "12345" gives "(123) 45".
    // Input is not filtered to digits.
    while (patternIndex < format.length) {
        val ptChar = format[patternIndex]
        if (numIndex < text.length) {
            if (ptChar == '#') {
                result.append(text[numIndex])
                numIndex++
            } else {
                result.append(ptChar)
            }
        } else {
            break
        }
        patternIndex++
    }

    return result.toString()
}

public fun formatDate(text: String?, format: String?): String {
    if (text.isNullOrBlank() or format.isNullOrBlank()) {
        return ""
    }

    // Only digits are kept, and the first non-'#' format character becomes the separator. For
    // example, "##/##" with "123" gives "12/3".
    val cleanedData = text?.trim()?.filter { it.isDigit() }
    val patternCleaned = format?.trim()
    val result = StringBuilder()

    var separator: Char? = null

    for (i in 0 until (format?.length ?: 0)) {
        if (format!![i] != '#') {
            separator = format[i]
            break
        }
    }

    var cleanedIndex = -1
    // A format made only of '#' yields an empty string.
    if (separator != null) {
        val parts = patternCleaned?.split(separator)
        for (part in parts!!) {
            for (i in 0 until part.length) {
                cleanedIndex++

                if (cleanedIndex < cleanedData!!.length) {
                    result.append(cleanedData[cleanedIndex])
                } else {
                    break
                }
            }

            if (cleanedIndex < cleanedData!!.length) {
                result.append(separator)
            }
        }
    }

    // Drops the separator added after a group that used up all digits, so "12" gives "12", not
    // "12/".
    if (result.isNotEmpty() && result[result.length - 1] == separator) {
        result.setLength(result.length - 1)
    }
    return result.toString()
}
