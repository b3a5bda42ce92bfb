/*
 * Supplies CustomsValidator to Koin as a definition function; every invoke returns a new
 * no-argument instance and reads neither scope nor parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.CustomsValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CustomsValidatorFactory : (Scope, DefinitionParameters) -> CustomsValidator {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomsValidator {
        return CustomsValidator()
    }
}
