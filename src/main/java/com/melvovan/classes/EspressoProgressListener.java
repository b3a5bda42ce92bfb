package com.melvovan.classes;

/**
 * Told by a product list when it starts and stops loading, so that a host (or a UI test waiting
 * for the list) knows when the list is busy.
 */
public interface EspressoProgressListener {
    void startProgress();

    void stopProgress();
}
