/*
 * Koin definition lambda creating a fresh ChinaCustomsMode each time the container invokes it.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.ChinaCustomsMode
import org.koin.core.definition.Definition

internal val ChinaCustomsModeDefinition: Definition<ChinaCustomsMode> = { ChinaCustomsMode() }
