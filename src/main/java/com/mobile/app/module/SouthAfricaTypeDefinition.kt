/*
 * Koin definition that returns a new SouthAfricaType built with no arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.SouthAfricaType
import org.koin.core.definition.Definition

internal val SouthAfricaTypeDefinition: Definition<SouthAfricaType> = {
    SouthAfricaType()
}
