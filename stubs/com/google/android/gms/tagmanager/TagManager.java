// Stand-in for Google Tag Manager (com.google.android.gms.tagmanager.TagManager): the entry point.
// No network: loading a container answers at once with the container bundled in the app (the
// default-container resource id the caller passes), i.e. a successful status and nothing fetched.
// Written from the app's calls; the library is not served by the Maven registry.
package com.google.android.gms.tagmanager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {
    private static TagManager instance;
    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager();
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enableVerboseLogging) {
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return new LoadedResult(new BundledContainerHolder());
    }

    /** The bundled container: loaded, and nothing newer to fetch. */
    private static final class BundledContainerHolder implements ContainerHolder {
        @NonNull
        @Override
        public Status getStatus() {
            return Status.RESULT_SUCCESS;
        }

        @Override
        public void refresh() {
        }
    }

    /** A pending result that is already there: callbacks run at once. */
    private static final class LoadedResult extends PendingResult<ContainerHolder> {
        private final ContainerHolder result;

        LoadedResult(ContainerHolder result) {
            this.result = result;
        }

        @NonNull
        @Override
        public ContainerHolder await() {
            return result;
        }

        @NonNull
        @Override
        public ContainerHolder await(long time, @NonNull TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public void setResultCallback(@NonNull ResultCallback<? super ContainerHolder> callback) {
            callback.onResult(result);
        }

        @Override
        public void setResultCallback(@NonNull ResultCallback<? super ContainerHolder> callback, long time, @NonNull TimeUnit unit) {
            callback.onResult(result);
        }
    }
}
