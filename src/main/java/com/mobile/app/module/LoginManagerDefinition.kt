/*
 * Koin definition that returns the Facebook SDK's shared LoginManager instead of constructing a
 * new one.
 */
package com.mobile.app.module

import com.facebook.login.LoginManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val LoginManagerDefinition: Scope.(DefinitionParameters) -> LoginManager = { LoginManager.getInstance() }
