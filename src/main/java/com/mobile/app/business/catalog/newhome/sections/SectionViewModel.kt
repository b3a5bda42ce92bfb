package com.mobile.app.business.catalog.newhome.sections

import androidx.lifecycle.ViewModel
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException

/**
 * Base view model for home sections. Intents are received through [accept] and published through a
 * [BehaviorSubject].
 */
abstract class SectionViewModel : ViewModel(), Consumer<HomeIntent> {
    /**
     * Holds subscriptions; disposed in [onCleared].
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * [BehaviorSubject] where [HomeIntent]s are published.
     */
    private val intentSubject: BehaviorSubject<HomeIntent> = BehaviorSubject.create()

    /**
     * Read-only [Observable] view of the published [HomeIntent]s.
     */
    val intentObservable: Observable<HomeIntent> = intentSubject.hide()

    /**
     * Each concrete [SectionViewModel] handles the intents it receives here.
     */
    @Throws(IOException::class)
    abstract fun processIntent(intent: HomeIntent)

    override fun onCleared() {
        super.onCleared()
        // dispose, not clear: anything added afterwards is disposed at once.
        compositeDisposable.dispose()
    }

    @Throws(IOException::class)
    override fun accept(intent: HomeIntent?) {
        // Null intents are ignored; handled intents are not republished to intentSubject.
        intent?.apply { processIntent(this) }
    }

    /**
     * Send an [HomeIntent] into this [BehaviorSubject]
     *
     * @param intent: to be published
     */
    internal fun sendIntent(intent: HomeIntent) {
        // Subscribers of intentObservable also get the latest intent sent before they subscribed.
        intentSubject.onNext(intent)
    }
}
