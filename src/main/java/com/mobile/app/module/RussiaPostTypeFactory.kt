/*
 * Supplies RussiaPostType to Koin as a definition function, returning a fresh no-argument instance
 * and ignoring scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.map.RussiaPostType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RussiaPostTypeFactory : (Scope, DefinitionParameters) -> RussiaPostType {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RussiaPostType {
        return RussiaPostType()
    }
}
