/*
 * Supplies NotificationTool to Koin, creating a new no-argument instance on each invoke without
 * reading scope or parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.communicationprefs.NotificationTool
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationToolFactory : (Scope, DefinitionParameters) -> NotificationTool {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationTool {
        return NotificationTool()
    }
}
