/*
 * Binds DaggerViewModelFactory as ViewModelProvider.Factory, so injected code receives it through
 * that interface type.
 */
package com.melvovan.api

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
internal abstract class ViewModelFactoryModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: DaggerViewModelFactory?): ViewModelProvider.Factory?
}
