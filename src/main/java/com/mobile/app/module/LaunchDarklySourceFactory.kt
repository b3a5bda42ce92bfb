/*
 * Supplies LaunchDarklySource to Koin, built from the Application resolved in the calling scope
 * plus the shared remoteConfigDefaults value; get throws if no Application resolves, and
 * parameters go unused.
 */
package com.mobile.app.module

import android.app.Application
import com.melvovan.util.remoteConfigDefaults
import com.mobile.app.util.remoteconfig.LaunchDarklySource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LaunchDarklySourceFactory : (Scope, DefinitionParameters) -> LaunchDarklySource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LaunchDarklySource {
        return LaunchDarklySource(
            scope.get<Application>(),
            remoteConfigDefaults
        )
    }
}
