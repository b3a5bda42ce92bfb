/*
 * Loads one bitmap off the main thread and shows it on the view the task was built with.
 * doInBackground opens the url, decodes the stream, stores any decoded bitmap in ImagesCache under
 * cacheKey and returns it. onPostExecute then sets the bitmap only when both it and the view are
 * still present. The view is held weakly, so a task that outlives its screen does not keep the
 * view alive.
 */
package com.melvovan.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.melvovan.classes.ImagesCache;
import com.melvovan.customview.CustomImageViewWithProgressBar;
import com.melvovan.customview.GenericZoomableImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Downloads the image at the url it is executed with, keeps it in the disk cache under the key
 * given (the callers look it up there first) and shows it in the view, if the view still exists.
 */
public class ImageLoader extends AsyncTask<String, Void, Bitmap> {
    private final Context context;
    private final WeakReference<View> view;
    private final String cacheKey;

    /** {@code type} is 0 at every call: the full image. */
    public ImageLoader(Context context, ImageView imageView, int type, String cacheKey) {
        this(context, (View) imageView, cacheKey);
    }

    public ImageLoader(Context context, CustomImageViewWithProgressBar imageView, int type, String cacheKey) {
        this(context, (View) imageView, cacheKey);
    }

    private ImageLoader(Context context, View view, String cacheKey) {
        // Keeps the application context, so the task holds no activity beyond the weakly held
        // view.
        this.context = context.getApplicationContext();
        this.view = new WeakReference<>(view);
        this.cacheKey = cacheKey;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Executing with no url or a null url yields null, which onPostExecute ignores.
        if (urls.length == 0 || urls[0] == null) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // try-with-resources closes the stream, and the finally block disconnects on success
            // and failure alike.
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // With a null key the bitmap is still returned for display but is not cached.
                if (bitmap != null && cacheKey != null) {
                    ImagesCache.getInstance(context).addBitmapToCache(cacheKey, bitmap);
                }
                return bitmap;
            }
        } catch (Exception e) {
            // Any exception, whether from the network or from the stream, is logged at debug level
            // and ends as null, so the view keeps what it already showed.
            Timber.d(e, "image not loaded: %s", urls[0]);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        View target = view.get();
        if (bitmap == null || target == null) return;
        // The progress view is checked before the plain ImageView case, and only it and the
        // zoomable image get setVisibleState.
        if (target instanceof CustomImageViewWithProgressBar) {
            ((CustomImageViewWithProgressBar) target).setImageBitmap(bitmap);
            ((CustomImageViewWithProgressBar) target).setVisibleState();
        } else if (target instanceof ImageView) {
            ((ImageView) target).setImageBitmap(bitmap);
            if (target instanceof GenericZoomableImageView) ((GenericZoomableImageView) target).setVisibleState();
        }
    }
}
