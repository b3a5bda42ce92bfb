/*
 * Koin definition that builds a MyAccountViewModel, looking up its single dependency in the scope
 * by type.
 */
package com.mobile.app.module

import com.mobile.app.business.myaccount.MyAccountViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val MyAccountViewModelDefinition: Scope.(DefinitionParameters) -> MyAccountViewModel =
    { MyAccountViewModel(get()) }
