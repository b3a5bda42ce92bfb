/*
 * Koin definition function that hands Koin the PreferenceManager from getInstance rather than
 * constructing a new one.
 */
package com.mobile.app.module

import com.melvovan.classes.PreferenceManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreferenceManagerDefinition : Function2<Scope, DefinitionParameters, PreferenceManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferenceManager {
        // Both the scope and the parameters are left unused here.
        return PreferenceManager.getInstance()
    }
}
