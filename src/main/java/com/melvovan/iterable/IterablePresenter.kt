/*
 * Sends in-app message click, open and consume events through the repository, running each request
 * on the ioThread scheduler and delivering its result on mainThread. Each public method builds a
 * Single, subscribes to it at once and sends success or error to a private handler that only logs
 * through Timber. bind and unbind set and clear the view reference held between calls.
 */
package com.melvovan.iterable

import com.melvovan.interfaces.BasePresenter
import com.melvovan.iterable.models.InAppResponse

import io.reactivex.Scheduler

import javax.inject.Inject

import timber.log.Timber

/**
 * Both Scheduler parameters have the same type, so which one is used for io and which for main
 * depends only on the order in which injection supplies them.
 */
class IterablePresenter @Inject constructor(val iterableRepository: IterableRepositoryImpl,
                                            val ioThread: Scheduler,
                                            val mainThread: Scheduler
) : BasePresenter<IterablePresenter.View> {

    /**
     * Null before bind and after unbind.
     */
    var view: View? = null

    override fun bind(view: View) {
        this.view = view
    }

    override fun unbind() {
        view = null
    }

    fun trackInAppClick(email: String? = null, userId: String, messageId: String, clickedUrl: String) {
        // subscribeOn moves the repository call's subscription work to ioThread, and observeOn
        // delivers the callbacks on mainThread.
        val single = iterableRepository.trackInAppClick(email, userId, messageId, clickedUrl)
                .subscribeOn(ioThread)
                .observeOn(mainThread)
        // The request starts only at this subscribe call, so nothing is sent until this line runs.
        single.subscribe(::onClickSuccess, ::onClickFailure)
    }

    fun trackInAppOpen(email: String? = null, userId: String, messageId: String) {
        val single = iterableRepository.trackInAppOpen(email, userId, messageId)
                .subscribeOn(ioThread)
                .observeOn(mainThread)
        single.subscribe(::onOpenSuccess, ::onOpenFailure)
    }

    fun consumeInApp(email: String? = null, userId: String, messageId: String) {
        // consumeInAppNotification removes the locally stored message while the Single is being
        // built, so that removal runs on the caller's thread before subscribeOn takes effect.
        val single = iterableRepository.consumeInAppNotification(email, userId, messageId)
                .subscribeOn(ioThread)
                .observeOn(mainThread)
        single.subscribe(::onConsumeSuccess, ::onConsumeFailure)
    }

    private fun onClickSuccess(inAppResponse: InAppResponse) {
        Timber.d("iterable on click success")
    }

    private fun onClickFailure(error: Throwable) {
        Timber.d("iterable on click failure")
    }

    private fun onOpenSuccess(inAppResponse: InAppResponse) {
        Timber.d("iterable on click open success")
    }

    private fun onOpenFailure(error: Throwable) {
        Timber.d("iterable on click open fail")
    }

    private fun onConsumeSuccess(inAppResponse: InAppResponse) {
        Timber.d("iterable on consume success")
    }

    private fun onConsumeFailure(error: Throwable) {
        Timber.d("iterable on consume fail")
    }

    interface View {
        fun onPostInAppClickComplete()
        fun onPostInAppOpenComplete()
    }
}
