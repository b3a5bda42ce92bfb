/*
 * Koin definition producing a new TaiwanType with no constructor arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.TaiwanType
import org.koin.core.definition.Definition

internal val TaiwanTypeDefinition: Definition<TaiwanType> = {
    TaiwanType()
}
