/*
 * Parses and checks numeric strings, logging parse failures through Utils instead of throwing.
 */
package com.mobile.app.util

import com.melvovan.util.Utils
import java.util.regex.Pattern

class NumberUtil {

    companion object {
        /**
         * Returns 0 for null, empty or unparsable input, so "12" gives 12 and "12a" gives 0 after
         * logging; values outside the Int range also fail to parse and give 0.
         */
        fun parseString2Int(number: String?): Int {
            var result = 0
            if (number != null && number.isEmpty()) {
                return 0
            }
            if (number != null) {
                try {
                    result = number.toInt()
                } catch (ne: NullPointerException) {
                    Utils.handleException(ne)
                    Utils.setLog("NumberUtil", "parseString2Int", ne.message)
                    ne.printStackTrace()
                } catch (nfe: NumberFormatException) {
                    Utils.handleException(nfe)
                    Utils.setLog("NumberUtil", "parseString2Int", nfe.message)
                    nfe.printStackTrace()
                }
            }
            return result
        }

        fun checkIfStringValueIsNumber(value: String?): Boolean{
            // Only ASCII digits pass, and since the pattern allows zero digits the empty string
            // also returns true; null returns false.
            return value != null && Pattern.compile("[0-9]*").matcher(value).matches()
        }

        fun checkIfStringValueValid(value: String?): Boolean{
            if (value == null || value.isBlank())
                return false
            try {
                // Valid means a number of at least 0.25, so "0.25" and "3" pass while "0.2", "-1"
                // or "abc" return false.
                return value.toFloat() >= 0.25f
            } catch (nfe: NumberFormatException) {
                Utils.handleException(nfe)
                Utils.setLog("NumberUtil", "NumberFormatException checkIfStringValueEmptyOrZero", nfe.message)
                nfe.printStackTrace()
            } catch (e: Exception){
                Utils.handleException(e)
                Utils.setLog("NumberUtil", "Exception checkIfStringValueEmptyOrZero", e.message)
                e.printStackTrace()
            }
            return false
        }
    }
}
