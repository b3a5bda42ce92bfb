/*
 * Acts as a base Retrofit callback. When a call ends it hides the activity's loading UI, writes a
 * line to an internal log file and sends response-time analytics. Failures are routed either to an
 * optional ErrorCallback or to dialogs. Each failed call is queued on the activity's failed-call
 * list, and only the first one opens a dialog. "Try again" re-enqueues a clone of every queued
 * call, and dismiss clears the list. Time is measured from construction, so each callback instance
 * should serve one request.
 */
package com.melvovan.tasks;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.ApiCall;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.interfaces.Dialogable;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.JacksonUtil;
import com.melvovan.util.NetworkUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.networkbase.logging.APITrackingInfoGenerator;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public abstract class BaseCallback<T> implements Callback<T> {

    /**
     * Backs the dialog that shows a server-supplied message. Only button 1 acts: it dismisses the
     * dialog and clears the failed-call list.
     */
    private OnDialogAction mErrorDialogAction = new OnDialogAction() {
        @Override
        public void onButton1(DialogFragment fragment) {
            executeDismiss(fragment);
        }

        @Override
        public void onButton2(DialogFragment fragment) {
            // not used
        }

        @Override
        public void onButton3(DialogFragment fragment) {
            // not used
        }
    };

    /**
     * Backs the generic API error dialog. Button 1 retries all queued calls, button 2 opens the
     * mobile website when there is an activity, and button 3 dismisses the dialog.
     */
    private OnDialogAction mApiErrorDialogAction = new OnDialogAction() {
        @Override
        public void onButton1(DialogFragment fragment) {
            executeTryAgain(fragment);
        }

        @Override
        public void onButton2(DialogFragment fragment) {
            // melvoVan website
            if (context != null) {
                NavigationUtil.openMobileWebsiteInBrowser(context);
            }
        }

        @Override
        public void onButton3(DialogFragment fragment) {
            executeDismiss(fragment);
        }
    };

    /**
     * Backs the timeout and no-internet dialogs. Its order is swapped from the API error action:
     * button 1 dismisses and button 2 retries.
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
     * Set only when the activity implements Dialogable. While it is null, loading UI calls and the
     * 400 and 426 dialogs are skipped.
     */
    private Dialogable dialogable;
    private BaseActivity context;
    private boolean isCached;
    private boolean toShowErrorDialogs;

    /**
     * Status codes for which legacy handling shows nothing. A null list blocks no code.
     */
    private ArrayList<Integer> blackListedStatusCodes;

    /**
     * Example: a callback built at 10,000 ms that gets a response at 12,500 ms reports 2.5
     * seconds.
     */
    private long startTime;

    private ErrorCallback errorCallback;

    public enum NetworkErrorType {
        NO_INTERNET, SERVER_ERROR
    }

    public interface ErrorCallback {
        void onError(NetworkErrorType errorType);
    }

    /**
     * Default: network source, dialogs on, no blacklist and no error callback.
     */
    public BaseCallback(BaseActivity context) {
        this(context, false, true, null, null);
    }

    /**
     * A cached callback also turns error dialogs off, so failures are only logged and tracked.
     */
    public BaseCallback(BaseActivity context, boolean isCached) {
        this(context, isCached, false, null, null);
    }

    public BaseCallback(BaseActivity context,
                        boolean toShowErrorDialogs,
                        ArrayList<Integer> blackListedStatusCodes) {

        this(context, false, toShowErrorDialogs, blackListedStatusCodes, null);
    }

    /**
     * All other constructors delegate here, so startTime is always set at construction.
     */
    public BaseCallback(BaseActivity context,
                        boolean isCached,
                        boolean toShowErrorDialogs,
                        ArrayList<Integer> blackListedStatusCodes,
                        ErrorCallback errorCallback) {

        this.context = context;

        if (context != null && context instanceof Dialogable) {
            this.dialogable = (Dialogable) context;
        }

        this.isCached = isCached;
        this.toShowErrorDialogs = toShowErrorDialogs;
        this.blackListedStatusCodes = blackListedStatusCodes;
        this.errorCallback = errorCallback;

        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Hides the loading UI first, so it disappears even when no error dialog follows.
        if (dialogable != null) {
            dialogable.dismissGrayOverlayDialog();
            dialogable.dismissLoadingBar();
        }

        String url = call.request().url().toString();
        int statusCode = response.code();
        String source = isCached ? "Cached" : "Network";

        // Each line reads like "[RetroFit] Cached <url>; 200". The source label only reflects the
        // constructor flag.
        Utils.writeLogToInternalStorageFile(context,
                "[RetroFit] " + source + " " + url + "; " + statusCode, "melvoVanRecentApiCallsLogCat");

        // Any code outside 200–299 is sent as an API_ERROR event, whether or not a dialog is
        // shown.
        if (!response.isSuccessful()) {
            logApiFailed(url, statusCode);
        }

        if (toShowErrorDialogs) {
            // This call returns without action for successful responses.
            showUnsuccessfulStatusCodeErrorDialog(call, response, blackListedStatusCodes);
        }

        // Performance is tracked for every response, successful or not.
        trackResponse(call, response);
    }

    private void trackResponse(Call<T> call, Response<T> response) {
        // Elapsed milliseconds are divided as a double, so 2500 ms gives 2.5 rather than 2.
        double responseTimeInSeconds = (double) (System.currentTimeMillis() - startTime) / 1000;

        JSONObject props = APITrackingInfoGenerator.Companion.generateTrackAPIPropertyJSON(responseTimeInSeconds,
                call.request(),
                response,
                false);

        AnalyticsUtil.getInstance().trackAPIPerformance("com_track_api", props);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.e(t, call.request().url().toString());

        if (dialogable != null) {
            dialogable.dismissGrayOverlayDialog();
            dialogable.dismissLoadingBar();
        }

        if (context != null) {
            String url = call.request().url().toString();
            Utils.writeLogToInternalStorageFile(context,
                    "[RetroFit] " + url + "; " + t.getMessage(), "melvoVanRecentApiCallsLogCat");
        }

        // With dialogs off, nothing is shown and errorCallback is not called either.
        if (toShowErrorDialogs) {

            // Connectivity is checked first, so a timeout while offline counts as no internet.
            // With a null context the check is skipped and the timeout and generic branches
            // decide.
            if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
                if (errorCallback == null) {
                    showDialogNoInternet(call);
                } else {
                    errorCallback.onError(NetworkErrorType.NO_INTERNET);
                }
            } else if (t instanceof SocketTimeoutException) {
                if (errorCallback == null) {
                    showDialogApiTimeout(call);
                } else {
                    // Timeouts reach errorCallback as NO_INTERNET, not SERVER_ERROR.
                    errorCallback.onError(NetworkErrorType.NO_INTERNET);
                }
            } else {
                if (errorCallback == null) {
                    showDialogApiError(call);
                } else {
                    errorCallback.onError(NetworkErrorType.SERVER_ERROR);
                }
            }
        }

        trackFailure(call, t);
    }

    private void trackFailure(Call<T> call, Throwable t) {
        double responseTimeInSeconds = (double) (System.currentTimeMillis() - startTime) / 1000;

        // The third argument is true only for socket timeouts.
        JSONObject props = APITrackingInfoGenerator.Companion.generateTrackAPIPropertyJSON(responseTimeInSeconds,
                call.request(),
                t instanceof SocketTimeoutException);

        AnalyticsUtil.getInstance().trackAPIPerformance("com_track_api", props);

    }

    private void showUnsuccessfulStatusCodeErrorDialog(Call<T> call, Response<T> response,
                                                       ArrayList<Integer> blackListedStatusCodes) {

        if (!response.isSuccessful()) {
            int statusCode = response.code();
            // Example: a 404 with an errorCallback raises SERVER_ERROR. A 404 without one, or any
            // non-2xx code outside 400–599 such as 304, goes through legacy dialogs.
            boolean shouldNotHandleRegularErrorDialog = (errorCallback != null && 400 <= statusCode && statusCode <= 599);

            if (shouldNotHandleRegularErrorDialog) {
                doNewErrorHandling();
            } else {
                doLegacyErrorHandling(call, response, blackListedStatusCodes, statusCode);
            }
        }
    }

    private void doNewErrorHandling() {
        if (errorCallback != null) {
            errorCallback.onError(NetworkErrorType.SERVER_ERROR);
        }
    }

    private void doLegacyErrorHandling(Call<T> call, Response<T> response, ArrayList<Integer> blackListedStatusCodes, int statusCode) {
        // The blacklist is checked before any dialog. Blacklisting 426 therefore suppresses the
        // version dialog as well.
        if (blackListedStatusCodes != null &&
                blackListedStatusCodes.contains(statusCode)) {
            // status code is blacklisted, so do nothing
            return;
        }

        String url = call.request().url().toString();
        // The body is converted once and used by both the 426 branch and the default branch.
        String jsonResult = JacksonUtil.convertRetrofitResponseToJsonString(response);

        switch (statusCode) {
            case HttpURLConnection.HTTP_BAD_REQUEST: // 400
                if (dialogable != null) {
                    dialogable.alert(context.getString(R.string.error), context.getString(R.string.bad_request), false);
                }
                break;
            // 401 and 504 show no dialog here.
            case HttpURLConnection.HTTP_UNAUTHORIZED: // 401
                break;
            case HttpURLConnection.HTTP_NOT_FOUND: // 404
                showDialogApiError(call);
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR: // 500
                // A 500 is reported with its URL before the generic dialog opens.
                Utils.handleException(new Exception("API 500; URL = " + url));
                showDialogApiError(call);
                break;
            case 426:
                // APIUpdateRequired
                if (dialogable != null) {
                    dialogable.showCustomDialogVersionInfo(jsonResult);
                }
                break;
            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: // 504
                break;
            // Example: a 402 body {"message":"Card declined"} opens ERROR_DIALOG with that text. A
            // JSON body without "message" shows nothing. An empty body, or one that fails to
            // parse, shows the generic dialog, and parse failures are also reported.
            default:
                try {
                    Timber.d("default, jsonResult: %s", jsonResult);
                    if (!StringUtil.isNullOrEmpty(jsonResult)) {
                        JSONObject obj = new JSONObject(jsonResult);
                        if (obj.has("message")) {
                            String jsonMessage = obj.getString("message");
                            showDialogError(call, jsonMessage);
                        }
                    } else {
                        showDialogApiError(call);
                    }
                } catch (Exception e) {
                    showDialogApiError(call);
                    Utils.handleException(e);
                }
                break;
        }
    }

    private void logApiFailed(String url, int statusCode) {
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.API_ERROR)
                .withBundle(AnalyticsBundleFactory.getApiErrorStatusCodeEventParams(url, String.valueOf(statusCode), null))
                .build());
    }

    private void showDialogApiError(Call call) {
        showDialogError(call, DialogFactory.getDialog(DialogFactory.API_ERROR_DIALOG, mApiErrorDialogAction));
    }

    private void showDialogApiTimeout(Call call) {
        showDialogError(call, DialogFactory.getDialog(DialogFactory.API_TIMEOUT_DIALOG, mApiNetworkDialogAction));
    }

    private void showDialogNoInternet(Call call) {
        showDialogError(call, DialogFactory.getDialog(DialogFactory.NO_INTERNET_DIALOG, mApiNetworkDialogAction));
    }

    private void showDialogError(Call call, String jsonMessage) {
        Bundle bundle = new Bundle();
        // ERROR_DIALOG reads its text from the "message" key of this bundle.
        bundle.putString("message", jsonMessage);

        showDialogError(call, DialogFactory.getDialogWithBundle(DialogFactory.ERROR_DIALOG, bundle, mErrorDialogAction));
    }

    private void showDialogError(Call call, CustomDialogFragment2 dialog) {

        // With no activity, the call is neither shown nor queued, so it cannot be retried.
        if (context == null) return;

        List<ApiCall> failedApiCallsList = context.getFailedApiCallsList();

        // only the first failed call opens a dialog; all failed calls are kept for retrying
        synchronized (DialogUtil.lock) {
            // The check and the add share DialogUtil.lock, so two concurrent failures cannot both
            // see an empty list and open two dialogs.
            if (failedApiCallsList.isEmpty()) {
                DialogUtil.showDialog(context, dialog);
            }
            failedApiCallsList.add(new ApiCall(call, this));
        }
    }

    private void executeTryAgain(DialogFragment dF) {
        // The dialog is dismissed only while the activity is not finishing. The retries still run
        // either way.
        if (context != null && !context.isFinishing())
            dF.dismiss();

        if (dialogable != null) {
            dialogable.showGrayOverlayDialog();
            dialogable.showLoadingBar();
        }

        if (context != null) {
            List<ApiCall> apis = context.getFailedApiCallsList();

            for (ApiCall apiCall : apis) {

                // Null entries are skipped. Every other entry must carry a call and a callback.
                if (apiCall == null) continue;

                Call failedCall = apiCall.getCall();
                BaseCallback callback = apiCall.getCallback();
                // A Retrofit Call can be executed only once, so a clone is enqueued with the
                // original callback.
                failedCall.clone().enqueue(callback);
            }

            // The list is cleared after all calls are enqueued, so the next failure can open a
            // fresh dialog.
            context.clearFailedApiCallsList();
        }

        DialogUtil.isDialogOpened = false;
    }

    /**
     * With a null activity, nothing is cleared and the dialog stays open. Otherwise the list and
     * the flag are reset even when the activity is finishing.
     */
    private void executeDismiss(DialogFragment dF) {
        if (context != null) {
            context.clearFailedApiCallsList();
            DialogUtil.isDialogOpened = false;
            if (!context.isFinishing()) {
                // if context is not destroyed, just dismiss the dialog
                dF.dismiss();
            }
        }
    }
}
