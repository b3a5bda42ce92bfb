/*
 * Holds the sixteen domain strings that one environment's properties asset supplies to
 * DomainSetting.
 */
package com.melvovan.domain

/**
 * DomainSetting builds this positionally, so reordering these parameters silently swaps values.
 */
data class DomainConfigV3(
        val catApi :String,
        val catalog :String,
        val catalogApi :String,
        val catalogMelvoVan :String,
        val catalogLoveLetter :String,
        val checkout :String,
        val checkoutApi :String,
        val datascience :String,
        val payment :String,
        val llStoreCatalog :String,
        val myAccountApi :String,
        val secure :String,
        val static :String,
        val strApi :String,
        val suggestions :String,
        val ugc :String
)
