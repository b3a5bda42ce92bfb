package com.melvovan.classes;

/**
 * A screen that shows when a request is running: startProgress when it starts, stopProgress when
 * its answer has been handled.
 */
public interface EspressoProgressListener {

    void startProgress();

    void stopProgress();
}
