/*
 * Koin definition function that resolves ApiService from the scope and passes it straight to the
 * NotificationViewModel constructor, with no separate service object between them.
 */
package com.mobile.app.module

import com.mobile.app.business.communicationprefs.viewmodel.NotificationViewModel
import com.mobile.app.networkbase.ApiService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationViewModelDefinition : (Scope, DefinitionParameters) -> NotificationViewModel {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): NotificationViewModel {
        val service: ApiService = scope.get()
        return NotificationViewModel(service)
    }
}
