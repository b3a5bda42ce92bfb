/*
 * Supplies DefaultCustomsValidation to Koin as a definition function, building a new instance per
 * invoke; the scope and definition parameters are never read.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.DefaultCustomsValidation
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultCustomsValidationFactory : (Scope, DefinitionParameters) -> DefaultCustomsValidation {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultCustomsValidation {
        return DefaultCustomsValidation()
    }
}
