// Stand-in for ObjectBox's AndroidScheduler: delivers query results on the main thread.
package io.objectbox.android;

import android.os.Handler;
import android.os.Looper;

import io.objectbox.reactive.Scheduler;

public class AndroidScheduler implements Scheduler {
    private final Handler handler;

    private AndroidScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    public static AndroidScheduler mainThread() {
        return new AndroidScheduler(Looper.getMainLooper());
    }

    @Override
    public void run(Runnable runnable) {
        handler.post(runnable);
    }
}
