package com.melvovan.logger

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Bus of reported errors: sendException hands each one to the subscribers of eventObservable (the
 * application forwards them to analytics).
 */
object LoggerEvents {

    private val subject = PublishSubject.create<Throwable>().toSerialized()

    val eventObservable: Observable<Throwable>
        get() = subject

    fun sendException(exception: LoggerException) {
        subject.onNext(exception)
    }
}
