/*
 * Koin definition that supplies a Scheduler by returning RxJava's shared io scheduler, without
 * consulting the scope.
 */
package com.mobile.app.module

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SchedulerDefinition : Function2<Scope, DefinitionParameters, Scheduler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Scheduler {
        return Schedulers.io()
    }
}
