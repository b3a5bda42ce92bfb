/*
 * Koin definition that returns a new ChinaType instance built with no arguments.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.ChinaType
import org.koin.core.definition.Definition

internal val ChinaTypeDefinition: Definition<ChinaType> = {
    ChinaType()
}
