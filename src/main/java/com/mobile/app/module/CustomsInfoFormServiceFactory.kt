/*
 * Supplies CustomsInfoFormService to Koin, wiring in the ApiService that the calling scope
 * resolves; get throws if none can be resolved, and the definition parameters go unused.
 */
package com.mobile.app.module

import com.mobile.app.business.customsinfo.model.CustomsInfoFormService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CustomsInfoFormServiceFactory : (Scope, DefinitionParameters) -> CustomsInfoFormService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomsInfoFormService {
        return CustomsInfoFormService(
            scope.get<ApiService>()
        )
    }
}
