/*
 * Supplies FivePostType to Koin, constructing a new no-argument instance on each invoke and
 * ignoring scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.FivePostType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FivePostTypeFactory : (Scope, DefinitionParameters) -> FivePostType {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FivePostType {
        return FivePostType()
    }
}
