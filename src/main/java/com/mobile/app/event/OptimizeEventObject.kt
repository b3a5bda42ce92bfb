/*
 * Holds one performance event's type and optional duration for trackEvent.
 */
package com.mobile.app.event

import com.melvovan.util.AnalyticsEvent

class OptimizeEventObject(val consumeTime: Double? = null, val event: AnalyticsEvent.EventType) {
    override fun toString(): String {
        return "eventName:${event.value},consumeTime:$consumeTime"
    }
}
