/*
 * Koin definition producing a new GlobalAirType with no constructor arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.GlobalAirType
import org.koin.core.definition.Definition

internal val GlobalAirTypeDefinition: Definition<GlobalAirType> = {
    GlobalAirType()
}
