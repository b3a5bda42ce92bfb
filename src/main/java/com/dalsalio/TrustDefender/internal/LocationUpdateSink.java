package com.dalsalio.TrustDefender.internal;

/**
 * Told once LocationRegistrar's location updates have started.
 */
interface LocationUpdateSink {
    void onLocationUpdatesStarted();
}
