/*
 * Koin definition producing a new SeberType with no constructor arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.SeberType
import org.koin.core.definition.Definition

internal val SeberTypeDefinition: Definition<SeberType> = {
    SeberType()
}
