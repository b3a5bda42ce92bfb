/*
 * Koin definition lambda that builds a new Facebook CallbackManager each time Koin invokes it.
 */
package com.mobile.app.module

import com.facebook.CallbackManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CallbackManagerDefinition: Scope.(DefinitionParameters) -> CallbackManager =
    { CallbackManager.Factory.create() }
