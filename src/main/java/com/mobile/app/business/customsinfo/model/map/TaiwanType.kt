/*
 * Flags only the lowercased Taiwan ID-number key for strict ID checking; null or any other key
 * returns false.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant

class TaiwanType : DefaultType() {
    override fun needStrictlyCheckID(mapKey : String?) : Boolean {
        return (mapKey == Constant.TAIWAN_ID_NUMBER.toLowerCase())
    }
}
