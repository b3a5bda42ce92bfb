/*
 * Keeps the LifecycleOwner passed to onCreate in lifecycleOwner and clears it in onDestroy, so
 * subclasses can reach the owner between those two calls; every other IViewModel callback is empty
 * and can be overridden.
 */
package com.mobile.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

@Suppress("unused")
open class LifecycleViewModel : ViewModel(), IViewModel {
	/**
	 * Null before onCreate and after onDestroy, so readers must null-check it.
	 */
	var lifecycleOwner: LifecycleOwner? = null

	override fun onCreate(lifecycleOwner: LifecycleOwner) {
		this.lifecycleOwner = lifecycleOwner
	}

	override fun onStart(lifecycleOwner: LifecycleOwner) {

	}

	override fun onResume(lifecycleOwner: LifecycleOwner) {

	}

	override fun onPause(lifecycleOwner: LifecycleOwner) {

	}

	override fun onStop(lifecycleOwner: LifecycleOwner) {

	}

	override fun onDestroy(lifecycleOwner: LifecycleOwner) {
		this.lifecycleOwner = null
	}

	override fun onLifecycleChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {

	}
}
