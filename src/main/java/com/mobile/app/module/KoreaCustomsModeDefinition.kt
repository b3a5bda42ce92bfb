/*
 * Koin definition lambda creating a new KoreaCustomsMode each time the container invokes it.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.KoreaCustomsMode
import org.koin.core.definition.Definition

internal val KoreaCustomsModeDefinition: Definition<KoreaCustomsMode> = { KoreaCustomsMode() }
