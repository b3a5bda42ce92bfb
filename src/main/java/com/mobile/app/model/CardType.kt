package com.mobile.app.model

import java.util.Locale

enum class CardType(var adyenType: String, var melvovanType: String) {
    AMEX("AMEX", "AMEX"),
    CB("CARTEBANCAIRE", "CB"),
    DCI("DINERS", "DCI"),
    DSC("DISCOVER", "DSC"),
    ELO("ELO", "ELO"),
    JCB("JCB", "JCB"),
    MC("MC", "MC"),
    UPAY("CUP", "UPAY"),
    VISA("VISA", "VISA"),
    MAESTRO("MAESTRO", "MAESTRO");

    companion object {
        /**
         * Matching ignores case, so "cartebancaire" gives "CB". Unknown codes, and VISA, reach
         * else and return the upper-cased input, which for VISA equals its melvovanType.
         */
        fun getCardType(adyenType: String) = when(adyenType.toUpperCase(Locale.US)) {
            AMEX.adyenType -> AMEX.melvovanType
            CB.adyenType -> CB.melvovanType
            DCI.adyenType -> DCI.melvovanType
            DSC.adyenType -> DSC.melvovanType
            ELO.adyenType -> ELO.melvovanType
            JCB.adyenType -> JCB.melvovanType
            MC.adyenType -> MC.melvovanType
            UPAY.adyenType -> UPAY.melvovanType
            MAESTRO.adyenType -> MAESTRO.melvovanType
            else -> adyenType.toUpperCase(Locale.US)
        }
    }
}
