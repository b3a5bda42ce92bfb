/*
 * Koin definition that builds a CustomsV1Handler; each invocation yields a new instance without
 * dependencies.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsV1Handler
import org.koin.core.definition.Definition

val CustomsV1HandlerDefinition: Definition<CustomsV1Handler> = { CustomsV1Handler() }
