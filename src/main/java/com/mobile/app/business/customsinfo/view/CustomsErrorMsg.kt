/*
 * Picks the error string for a field key: the ITIN key gets the invalid-ITN message, and every
 * other key, null included, gets the generic format error.
 */
package com.mobile.app.business.customsinfo.view

import com.melvovan.R
import com.mobile.app.business.customsinfo.model.Constant

object CustomsErrorMsg {
    fun getByMapKey(mapKey: String?): Int {
        return when (mapKey) {
            Constant.CUSTOMS_ITIN -> R.string.ids_err_invalid_itn
            else -> R.string.ids_err_invalid_format
        }
    }
}
