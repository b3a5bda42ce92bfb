/*
 * Koin definition function that builds a ReviewDetailsViewModel from the IReviewService in the
 * scope.
 */
package com.mobile.app.module

import com.mobile.app.business.review.model.IReviewService
import com.mobile.app.business.review.viewmodel.ReviewDetailsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewDetailsViewModelDefinition : (Scope, DefinitionParameters) -> ReviewDetailsViewModel {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ReviewDetailsViewModel {
        // Lookup is by the interface type, so the ReviewService definition must also be bound as
        // IReviewService or Koin throws here.
        val service: IReviewService = scope.get()
        return ReviewDetailsViewModel(service)
    }
}
