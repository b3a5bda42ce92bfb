/*
 * Koin definition that constructs a MyInfoViewModel from one scope-resolved dependency; get()
 * throws if no matching definition is registered.
 */
package com.mobile.app.module

import com.melvovan.activities.myaccount.myinfo.landing.MyInfoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val MyInfoViewModelDefinition: Scope.(DefinitionParameters) -> MyInfoViewModel =
    { MyInfoViewModel(get()) }
