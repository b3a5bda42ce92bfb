/*
 * Koin definition lambda creating a new RussiaCustomsMode each time the container invokes it.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.RussiaCustomsMode
import org.koin.core.definition.Definition

internal val RussiaCustomsModeDefinition: Definition<RussiaCustomsMode> = { RussiaCustomsMode() }
