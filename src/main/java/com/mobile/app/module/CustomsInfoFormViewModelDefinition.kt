/*
 * Koin definition that builds a CustomsInfoFormViewModel, resolving its one constructor argument
 * from the scope by its parameter type.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.viewmodel.CustomsInfoFormViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CustomsInfoFormViewModelDefinition: Scope.(DefinitionParameters) -> CustomsInfoFormViewModel =
    { CustomsInfoFormViewModel(get()) }
