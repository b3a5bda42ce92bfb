/*
 * Keeps the latest push-notification settings and sends each value passed to setNotifications to
 * current subscribers. The constructor value is stored but never emitted, and late subscribers
 * miss earlier values.
 */
package com.melvovan.activities.myaccount.notification.model

import com.melvovan.models.PushNotificationInterface
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ObservableNotificationInfo(private var notificationInfo: PushNotificationInterface?) {
        private var subject: PublishSubject<PushNotificationInterface> = PublishSubject.create()

        fun setNotifications(notificationInfo: PushNotificationInterface) {
                this.notificationInfo = notificationInfo
                subject.onNext(notificationInfo)
        }

        /**
         * hide() exposes only the Observable side, so callers cannot push values into the subject.
         */
        fun getObservable(): Observable<PushNotificationInterface> = subject.hide()
}
