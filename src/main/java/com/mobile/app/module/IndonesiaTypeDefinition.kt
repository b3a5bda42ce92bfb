/*
 * Koin definition producing a new IndonesiaType with no constructor arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.IndonesiaType
import org.koin.core.definition.Definition

internal val IndonesiaTypeDefinition: Definition<IndonesiaType> = {
    IndonesiaType()
}
