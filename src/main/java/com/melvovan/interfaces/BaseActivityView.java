/*
 * Activity actions the home listener triggers: search, barcode scan, voice recognition.
 */
package com.melvovan.interfaces;

public interface BaseActivityView {

    void showSearchView();

    void startBarcodeScanner();

    void startVoiceRecognitionActivity();
}
