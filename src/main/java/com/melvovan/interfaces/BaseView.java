/*
 * Screen operations a caller can ask of its activity: availability check, finishing, loading and
 * overlay indicators, error dialogs (one built from a Retrofit Call and Callback), starting
 * activities for a result, and a spinner dialog tied to an input.
 */
package com.melvovan.interfaces;

import android.content.Intent;

import com.melvovan.customview.CustomFloatingEditTextSpinner;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public interface BaseView {

    boolean isAvailable();

    void finishActivity();

    void showLoadingBar();

    void dismissLoadingBar();

    void showGrayOverlayDialog();

    void showGenericErrorDialog(String message);

    void showGenericErrorDialog(String message, boolean clearReferrer);

    void showApiErrorDialog(Call call, Callback callback);

    void startActivityForResult(Intent intent, int requestCode);

    void showSpinnerDialog(String hint, ArrayList<String> values, CustomFloatingEditTextSpinner spinnerInput);

}
