/*
 * Flags three South African keys, matched against lowercased constants, for strict ID checking;
 * any other key, null included, is not flagged.
 */
package com.mobile.app.business.customsinfo.model.map

import com.mobile.app.business.customsinfo.model.Constant

class SouthAfricaType : DefaultType() {
    override fun needStrictlyCheckID(mapKey: String?): Boolean {
        return (mapKey == Constant.SA_IDENTIFICATION.toLowerCase() || mapKey == Constant.SA_CUSTOMERCODE.toLowerCase()
                || mapKey == Constant.SA_SARSTAX.toLowerCase())
    }
}
