/*
 * Koin definition that builds an OrderDetailViewModel, passing it one dependency that get()
 * resolves from the scope by type.
 */
package com.mobile.app.module

import com.mobile.app.business.myaccount.orderdetails.viewmodel.OrderDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val OrderDetailViewModelDefinition: Scope.(DefinitionParameters) -> OrderDetailViewModel = {
    OrderDetailViewModel(get())
}
