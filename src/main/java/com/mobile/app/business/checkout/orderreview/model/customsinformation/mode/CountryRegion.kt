/*
 * Lists the supported destinations by two-letter country code and maps a code back to an entry for
 * customs handling.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

/**
 * Only code is kept as a property; the second argument is not stored, so name still gives the
 * constant name, e.g. SouthAfrica.
 */
enum class CountryRegion(val code: String, name: String) {
    /**
     * 韩国 KR
     */
    Korea("KR", "Korea"),

    /**
     * 卡塔尔
     */
    Qatar("QA", "Qatar"),

    /**
     * 巴西
     */
    Brazil("BR", "Brazil"),


    /**
     * 印尼
     */
    Indonesia("ID", "Indonesia"),

    /**
     * 南非
     */
    SouthAfrica("ZA", "South Africa"),

    /**
     * 台湾
     */
    Taiwan("TW", "Taiwan"),

    /**
     * 中国
     */
    China("CN", "China"),

    /**
     * 俄罗斯
     */
    Russia("RU", "Russia"),

    /**
     * 以色列
     */
    Israel("IL", "Israel"),

    /**
     * 乌克兰
     */
    Ukraine("UA", "Ukraine"),

    /**
     * 哈萨克斯坦
     */
    Kazakhstan("KZ", "Kazakhstan"),

    /**
     *  沙特
     */
    SaudiArabia("SA","Saudi Arabia")

    ;

    companion object {
        fun getCountryRegion(countryCode: String): CountryRegion? {
            // Exact, case-sensitive match, so "kr" or "US" gives null.
            return CountryRegion.entries.find { it.code == countryCode }
        }

        fun isRUOrUAOrKZ(countryCode: String): Boolean {
            // A null lookup is not in the set, so unknown codes give false; "KZ" gives true.
            return setOf(Ukraine, Kazakhstan, Russia).contains(getCountryRegion(countryCode))
        }
    }
}
