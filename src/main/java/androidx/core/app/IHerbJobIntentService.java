package androidx.core.app;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A service that hands each enqueued intent to {@link #onHandleWork} on one background thread, in
 * order, and stops itself once the queue is empty.
 */
public abstract class IHerbJobIntentService extends Service {
    private ExecutorService executor;
    private final AtomicInteger running = new AtomicInteger();
    private volatile boolean stopped;

    /** Queues {@code work} for the service {@code cls}, starting it if needed. */
    public static void enqueueWork(@NonNull Context context, @NonNull Class<?> cls, int jobId,
                                   @NonNull Intent work) {
        Intent intent = new Intent(work).setComponent(new ComponentName(context, cls));
        try {
            context.startService(intent);
        } catch (IllegalStateException inBackground) {
            // Android 8 and later start no service from the background: the job scheduler runs the work.
            context.getSystemService(JobScheduler.class).enqueue(new JobInfo.Builder(jobId, intent.getComponent())
                    .setOverrideDeadline(0).build(), new JobWorkItem(intent));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopped = false;
        running.incrementAndGet();
        executor.execute(() -> {
            try {
                if (intent != null && !stopped) onHandleWork(intent);
            } finally {
                running.decrementAndGet();
                stopSelf(startId);
            }
        });
        return START_REDELIVER_INTENT;
    }

    /** The job scheduler binds to run the work it holds, one item after another on the background thread. */
    @Override
    public IBinder onBind(Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        return new JobServiceEngine(this) {
            @Override
            public boolean onStartJob(JobParameters params) {
                stopped = false;
                executor.execute(() -> {
                    for (JobWorkItem item; !stopped && (item = params.dequeueWork()) != null; params.completeWork(item)) {
                        onHandleWork(item.getIntent());
                    }
                });
                return true;
            }

            @Override
            public boolean onStopJob(JobParameters params) {
                stopped = true;
                return onStopCurrentWork();
            }
        }.getBinder();
    }

    @Override
    public void onDestroy() {
        stopped = true;
        if (running.get() > 0) onStopCurrentWork();
        executor.shutdown();
        super.onDestroy();
    }

    /** Runs on the background thread, one intent at a time. */
    protected abstract void onHandleWork(@NonNull Intent intent);

    /** True once the service is being stopped; long work should check it and return. */
    public boolean isStopped() {
        return stopped;
    }

    /** Called when the service stops while work is running; true asks for the work again. */
    public boolean onStopCurrentWork() {
        return true;
    }
}
