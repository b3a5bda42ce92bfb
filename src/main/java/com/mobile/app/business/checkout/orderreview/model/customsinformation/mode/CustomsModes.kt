/*
 * Maps a country code to its ICustomsMode through CountryRegion and a table of Koin-provided modes
 * built once at construction; unknown codes fall back to a default mode.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import org.koin.java.KoinJavaComponent.get

class CustomsModes {

    /**
     * One instance shared by Qatar, Brazil, Indonesia and Israel.
     */
    private val defaultCustomsMode = get<DefaultCustomsMode>(DefaultCustomsMode::class.java)

    /**
     * Has an entry for every CountryRegion; all modes are fetched eagerly, so Koin needs each
     * definition before this class is built.
     */
    private val map: Map<CountryRegion, ICustomsMode> = mapOf(
        CountryRegion.Korea to get<KoreaCustomsMode>(KoreaCustomsMode::class.java),

        CountryRegion.Qatar to defaultCustomsMode,
        CountryRegion.Brazil to defaultCustomsMode,
        CountryRegion.Indonesia to defaultCustomsMode,

        CountryRegion.SouthAfrica to get<SouthAfricaCustomsMode>(SouthAfricaCustomsMode::class.java),
        CountryRegion.Taiwan to get<TaiwanCustomsMode>(TaiwanCustomsMode::class.java),
        CountryRegion.China to get<ChinaCustomsMode>(ChinaCustomsMode::class.java),
        CountryRegion.Russia to get<RussiaCustomsMode>(RussiaCustomsMode::class.java),
        CountryRegion.Israel to defaultCustomsMode,
        CountryRegion.Ukraine to get<UkraineCustomsMode>(UkraineCustomsMode::class.java),
        CountryRegion.Kazakhstan to get<KazakhstanCustomsMode>(KazakhstanCustomsMode::class.java),
        CountryRegion.SaudiArabia to get<SaudiCustomsMode>(SaudiCustomsMode::class.java)
    )

    fun getCustomsMode(countryCode: String): ICustomsMode? {
        // "RU" yields the Koin RussiaCustomsMode; "US" matches no region and gets a new
        // DefaultCustomsMode, not the shared one, so the result is never null.
        return CountryRegion.entries.find { it.code == countryCode }?.let {
            map[it]
        } ?: return DefaultCustomsMode()
    }
}
