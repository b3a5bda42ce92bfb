/*
 * Koin definition that returns a new PonyExpressType built with no arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.PonyExpressType
import org.koin.core.definition.Definition

internal val PonyExpressTypeDefinition: Definition<PonyExpressType> = {
    PonyExpressType()
}
