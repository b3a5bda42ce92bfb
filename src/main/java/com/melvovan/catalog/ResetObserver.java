/*
 * Callback contract with two signals, update and reset, for listeners.
 */
package com.melvovan.catalog;

public interface ResetObserver {
    void update();
    void reset();
}
