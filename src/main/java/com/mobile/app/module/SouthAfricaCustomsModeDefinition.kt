/*
 * Koin definition lambda returning a new SouthAfricaCustomsMode, built without arguments whenever
 * the container runs it.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.SouthAfricaCustomsMode
import org.koin.core.definition.Definition

internal val SouthAfricaCustomsModeDefinition: Definition<SouthAfricaCustomsMode> = { SouthAfricaCustomsMode() }
