/*
 * Koin definition producing a new IsraelType with no constructor arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.IsraelType
import org.koin.core.definition.Definition

internal val IsraelTypeDefinition: Definition<IsraelType> = {
    IsraelType()
}
