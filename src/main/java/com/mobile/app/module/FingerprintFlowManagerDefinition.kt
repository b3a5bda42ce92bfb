/*
 * Koin definition that constructs a FingerprintFlowManager with no dependencies, creating a new
 * instance each time Koin runs it.
 */
package com.mobile.app.module

import com.mobile.app.business.myaccount.fingerprint.FingerprintFlowManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val FingerprintFlowManagerDefinition: Scope.(DefinitionParameters) -> FingerprintFlowManager =
    { FingerprintFlowManager() }
