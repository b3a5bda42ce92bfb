/*
 * Base fragment that takes its dependencies and a ViewModel factory from the application's
 * component when it is attached. Subclasses may call bindView to bind views with ButterKnife, and
 * that binding is released in onDestroyView.
 */
package com.melvovan.base

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import butterknife.ButterKnife
import butterknife.Unbinder

import com.melvovan.application.MelvoVanApplication

open class NavigationBaseFragment : Fragment() {

    var factory: ViewModelProvider.Factory? = null

    val viewModelFactory: ViewModelProvider.Factory?
        get() = factory

    private var mUnbinder: Unbinder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so the factory is fetched again if the fragment is attached again.
        injectDependencies(MelvoVanApplication.get(this.context!!))
    }

    fun injectDependencies(application: MelvoVanApplication) {
        application.apiManagerComponent.inject(this)
        factory = application.apiManagerComponent.viewModelProviderFactory
    }

    protected fun bindView(view: View) {
        mUnbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binder is null when bindView was never called, and then nothing is unbound.
        mUnbinder?.unbind()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
