/*
 * Koin definition lambda creating a new TaiwanCustomsMode each time the container invokes it.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.TaiwanCustomsMode
import org.koin.core.definition.Definition

internal val TaiwanCustomsModeDefinition: Definition<TaiwanCustomsMode> = { TaiwanCustomsMode() }
