/*
 * Koin definition creating PhoneNumberService with the ApiService resolved from the scope; each
 * call of invoke constructs a new PhoneNumberService instance.
 */
package com.mobile.app.module

import com.mobile.app.business.myaccount.phoneNumber.model.PhoneNumberService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneNumberServiceDefinition : Function2<Scope, DefinitionParameters, PhoneNumberService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhoneNumberService {
        return PhoneNumberService(scope.get<ApiService>())
    }
}
