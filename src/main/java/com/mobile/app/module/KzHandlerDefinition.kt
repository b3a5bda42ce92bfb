/*
 * Koin definition that constructs a KzHandler on each invocation, with no injected dependencies.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.KzHandler
import org.koin.core.definition.Definition

val KzHandlerDefinition: Definition<KzHandler> = { KzHandler() }
