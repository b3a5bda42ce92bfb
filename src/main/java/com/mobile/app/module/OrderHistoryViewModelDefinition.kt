/*
 * Koin definition that builds an OrderHistoryViewModel, passing it one dependency that get()
 * resolves from the scope by type.
 */
package com.mobile.app.module

import com.mobile.app.business.myaccount.orderhistory.viewmodel.OrderHistoryViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val OrderHistoryViewModelDefinition: Scope.(DefinitionParameters) -> OrderHistoryViewModel = {
    OrderHistoryViewModel(get())
}
