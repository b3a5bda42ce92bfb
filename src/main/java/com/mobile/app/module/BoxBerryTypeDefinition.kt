/*
 * Koin definition lambda that builds a new BoxBerryType with no dependencies.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.BoxBerryType
import org.koin.core.definition.Definition

internal val BoxBerryTypeDefinition: Definition<BoxBerryType> = {
    BoxBerryType()
}
