/*
 * Koin definition that creates a FingerprintHelper without resolving anything from the scope,
 * making one new object per call.
 */
package com.mobile.app.module

import com.mobile.app.business.myaccount.fingerprint.FingerprintHelper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val FingerprintHelperDefinition: Scope.(DefinitionParameters) -> FingerprintHelper = { FingerprintHelper() }
