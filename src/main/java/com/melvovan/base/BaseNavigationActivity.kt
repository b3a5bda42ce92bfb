package com.melvovan.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melvovan.application.MelvoVanApplication

/**
 * Activity of the navigation-based screens: injected from the application's component, with its
 * view-model factory, like NavigationBaseFragment.
 */
open class BaseNavigationActivity : AppCompatActivity() {

    private lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = MelvoVanApplication.get(this).apiManagerComponent
        component.inject(this)
        factory = component.viewModelProviderFactory
    }

    fun getViewModelFactory(): ViewModelProvider.Factory = factory
}
