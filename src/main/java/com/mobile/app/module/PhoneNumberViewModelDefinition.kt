/*
 * Koin definition that builds a PhoneNumberViewModel, passing it one dependency that get()
 * resolves from the scope by type.
 */
package com.mobile.app.module

import com.mobile.app.business.myaccount.phoneNumber.viewmodel.PhoneNumberViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val PhoneNumberViewModelDefinition: Scope.(DefinitionParameters) -> PhoneNumberViewModel =
    { PhoneNumberViewModel(get()) }
