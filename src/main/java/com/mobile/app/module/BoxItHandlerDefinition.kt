/*
 * Koin definition that constructs a BoxItHandler on each invocation, needing no injected
 * dependencies.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.BoxItHandler
import org.koin.core.definition.Definition

val BoxItHandlerDefinition: Definition<BoxItHandler> = { BoxItHandler() }
