/*
 * Koin definition lambda returning a new DefaultCustomsMode, constructed with no arguments
 * whenever the container runs it.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.DefaultCustomsMode
import org.koin.core.definition.Definition

internal val DefaultCustomsModeDefinition: Definition<DefaultCustomsMode> = { DefaultCustomsMode() }
