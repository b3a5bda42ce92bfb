/*
 * Koin definition producing a new DefaultType with no constructor arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.DefaultType
import org.koin.core.definition.Definition

internal val DefaultTypeDefinition: Definition<DefaultType> = {
    DefaultType()
}
