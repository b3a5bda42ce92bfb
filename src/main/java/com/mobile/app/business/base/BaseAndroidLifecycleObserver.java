/*
 * Observes ViewData updates and dismisses the host activity's overlay and loading bar on every
 * update, including a null one. An ERROR status appends a one-line record of source, URL and HTTP
 * status to an internal-storage log file. It also sends an API-error analytics event and hands the
 * error body to onGetErrorMessage. Any other status hands the data to onComplete. Subclasses must
 * implement onComplete and may override onGetErrorMessage, whose default does nothing.
 */
package com.mobile.app.business.base;

import androidx.lifecycle.Observer;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.Utils;

import retrofit2.HttpException;

public abstract class BaseAndroidLifecycleObserver<T ,E> implements Observer<ViewData<T, E>> {
    public BaseAndroidLifecycleObserver(BaseActivity context) {
        this.context = context;
    }

    private static final String TAG = BaseAndroidLifecycleObserver.class.getSimpleName();

    /**
     * May be null, in which case dismissDialog skips the activity calls.
     */
    private BaseActivity context;

    public abstract void onComplete(T result);

    public void onGetErrorMessage(E error) {
    }

    @Override
    public void onChanged(ViewData<T, E> tViewData) {
        // Runs before the null check, so a null update still hides the loading UI without calling
        // either callback.
        dismissDialog();

        if (tViewData == null) return;

        ViewData.Status status = tViewData.getStatus();
        if (status == ViewData.Status.ERROR) {
            ViewData.HttpInfo httpInfo = tViewData.getHttpInfo();
            // Both stay empty when the update carries no HttpInfo.
            String url = "";
            String dataSource = "";
            if (httpInfo != null) {
                url = httpInfo.getHttpURL();
                if (httpInfo.isCached()) {
                    dataSource = "Network";
                } else {
                    dataSource = "Cached";
                }
            }
            // Stays -1 unless the error body is a retrofit HttpException. A 404 response gives
            // 404, while any other Throwable or non-Throwable body keeps -1.
            int errorCode = -1;
            Object errorBody = tViewData.getErrorBody();
            if (errorBody instanceof Throwable) {
                Throwable throwable = (Throwable) errorBody;
                if (throwable instanceof HttpException) {
                    errorCode = ((HttpException) throwable).code();
                }
            }

            // With no HttpInfo and a non-HTTP error, this builds "[RetroFit]   ; -1".
            String log = "[RetroFit] " + dataSource + " " + url + "; " + errorCode;
            Utils.writeLogToInternalStorageFile(context, log, "melvoVanRecentApiCallsLogCat");

            logApiFailed(url, errorCode);

            onGetErrorMessage(tViewData.getErrorBody());
        } else {
            onComplete(tViewData.getData());
        }

    }

    private void dismissDialog() {
        if (this.context == null) return;
        context.dismissGrayOverlayDialog();
        context.dismissLoadingBar();
    }

    private void logApiFailed(String path, int errorCode) {
        // The status code is sent as its decimal string, so a missing code is reported as "-1".
        AnalyticsUtil.getInstance().logEvent(
                new AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.API_ERROR)
                        .withBundle(
                                AnalyticsBundleFactory.getApiErrorStatusCodeEventParams(path, String.valueOf(errorCode), null)
                        )
                        .build());
    }
}
