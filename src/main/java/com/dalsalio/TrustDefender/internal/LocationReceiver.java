package com.dalsalio.TrustDefender.internal;

import android.location.Location;

/**
 * Receives the locations LocationRegistrar's updates deliver.
 */
interface LocationReceiver {
    void onLocationChanged(Location location);
}
