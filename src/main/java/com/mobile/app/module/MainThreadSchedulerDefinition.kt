/*
 * Koin definition function supplying RxJava's Android main-thread Scheduler, so work scheduled on
 * the injected Scheduler runs on the Android main looper.
 */
package com.mobile.app.module

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainThreadSchedulerDefinition : (Scope, DefinitionParameters) -> Scheduler {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
