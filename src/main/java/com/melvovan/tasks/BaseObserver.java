/*
 * Serves as a base RxJava Observer that hides the activity's loading UI on each emission and on
 * error. It maps errors to UI: HTTP status codes to a login relaunch, an alert or dialogs, and I/O
 * and other errors to connectivity, timeout or generic dialogs. Dialog gating shares the
 * activity's failed-call list with the Retrofit callbacks. Because nothing is re-run here, it adds
 * placeholder entries and treats "try again" as a dismiss. Subclasses must supply onComplete.
 */
package com.melvovan.tasks;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.ApiCall;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.NetworkUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.HttpException;

import timber.log.Timber;

public abstract class BaseObserver<T> implements Observer<T> {
    /**
     * Tag for the instrumented debug logs in onError.
     */
    private static final String TAG = BaseObserver.class.getSimpleName();
    /**
     * Button 1 dismisses and clears the failed-call list, because nothing is re-run here. Button 2 opens the mobile website
     * and button 3 dismisses and clears the failed-call list.
     */
    private OnDialogAction mApiErrorDialogAction = new OnDialogAction() {
        @Override
        public void onButton1(DialogFragment fragment) {
            executeTryAgain(fragment);
        }

        @Override
        public void onButton2(DialogFragment fragment) {
            // melvoVan website
            if (context == null) {
                Timber.i("context is null");
                return;
            }
            NavigationUtil.openMobileWebsiteInBrowser(context);
        }

        @Override
        public void onButton3(DialogFragment fragment) {
            executeDismiss(fragment);
        }
    };

    /**
     * The button order differs from mApiErrorDialogAction: button 1 dismisses and button 2 is the
     * try-again button.
     */
    private OnDialogAction mApiNetworkDialogAction = new OnDialogAction() {
        @Override
        public void onButton1(DialogFragment fragment) {
            executeDismiss(fragment);
        }

        @Override
        public void onButton2(DialogFragment fragment) {
            executeTryAgain(fragment);
        }

        @Override
        public void onButton3(DialogFragment fragment) {
            // not used
        }
    };

    /**
     * May be null. Each use checks it first, except the connectivity check in the I/O branch.
     */
    private BaseActivity context;

    public BaseObserver(BaseActivity _context) {
        context = _context;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * The loading UI is hidden on every emission and on error.
     */
    @Override
    public void onNext(T value) {
        if (context == null)
            return;
        context.dismissGrayOverlayDialog();
        context.dismissLoadingBar();
    }

    @Override
    public void onError(Throwable throwable) {
        if (context != null) {
            context.dismissGrayOverlayDialog();
            context.dismissLoadingBar();
        }

        // Stays 0 unless the error is an HttpException.
        int status_code = 0;

        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            status_code = error.code();
            InstrumentInjector.log_d(TAG, "[RxJava] Response code: " + error.code() + " Message: " + error.getMessage());
            int statusCode = status_code;
            // Without an activity, HTTP errors end here with only a log line.
            if (context == null) {
                Timber.i("context is null");
                return;
            }

            switch (statusCode) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: // 401
                    // Relaunches the current activity class through the secure login flow.
                    Intent i = new Intent(context, context.getClass());
                    LoginUtil.launchSecureActivity(context, i);
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST: // 400
                    context.alert(context.getString(R.string.error), context.getString(R.string.bad_request), false);
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND: // 404
                    // The call argument is null because showDialogError never uses it.
                    showDialogApiError(null);
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR: // 500
                    showDialogApiError(null);
                    break;
                // Unlike BaseCallback, a 426 shows no version dialog here.
                case 426:
                    // APIUpdateRequired
                    break;
                // Any other status, such as 403 or 502, opens the generic dialog, and an exception
                // while showing it is reported instead of thrown.
                default:
                    try {
                        showDialogApiError(null);
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                    break;
            }

        } else if (throwable instanceof IOException) {
            InstrumentInjector.log_d(TAG, "io exception, network or conversion");

            // The connectivity check comes first, as in BaseCallback, so a timeout while offline
            // shows the no-internet dialog.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                showDialogNoInternet(null);
            } else if (throwable instanceof SocketTimeoutException) {
                showDialogApiTimeout(null);
            } else {
                showDialogApiError(null);
            }
        } else {
            // Non-HTTP, non-I/O errors, such as runtime failures inside the stream, also fall back
            // to the generic dialog.
            Timber.e(throwable, "unexpected stream error");
            showDialogApiError(null);
        }
    }

    /**
     * Redeclared abstract, so each subclass must implement completion handling.
     */
    @Override
    public abstract void onComplete();

    public void showDialogApiError(Call call) {
        showDialogError(call, DialogFactory.getDialog(DialogFactory.API_ERROR_DIALOG, mApiErrorDialogAction));
    }

    public void showDialogApiTimeout(Call call) {
        showDialogError(call, DialogFactory.getDialog(DialogFactory.API_TIMEOUT_DIALOG, mApiNetworkDialogAction));
    }

    public void showDialogNoInternet(Call call) {
        showDialogError(call, DialogFactory.getDialog(DialogFactory.NO_INTERNET_DIALOG, mApiNetworkDialogAction));
    }

    /**
     * Example: three errors in a row open one dialog and leave three entries on the list. Unlike
     * BaseCallback, the check and the add run without DialogUtil.lock, and showForceDialog is used
     * instead of showDialog.
     */
    public void showDialogError(Call call, CustomDialogFragment2 dialog) {
        if (context == null) {
            Timber.i("context is null");
            return;
        }

        List<ApiCall> failedApiCallsList = context.getFailedApiCallsList();

        if (failedApiCallsList.isEmpty()) {
            DialogUtil.showForceDialog(context, dialog);
        }

        // placeholder entry so that further errors don't open another dialog
        failedApiCallsList.add(new ApiCall(null, null));
    }

    /**
     * Nothing is re-run, so it closes the dialog and clears the failed-call list like executeDismiss.
     */
    private void executeTryAgain(DialogFragment dF) {
        executeDismiss(dF);
    }

    private void executeDismiss(DialogFragment dF) {
        // The dialog is dismissed even without an activity. Only clearing the list needs one.
        dF.dismiss();
        if (context == null) {
            Timber.i("context is null");
            return;
        }
        context.clearFailedApiCallsList();
    }
}
