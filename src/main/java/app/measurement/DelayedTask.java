/*
 * Base for work run once after a delay through a handler on the main looper: schedule cancels any
 * pending post, records the clock time and posts the shared runnable, while cancel zeroes the time
 * and removes the post. All instances share one lazily created handler.
 */
package app.measurement;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

import handlers.TypedHandler;
import tasks.TypedRunnable;

public abstract class DelayedTask {
    public static volatile TypedHandler handler;
    /**
     * Clock time of the last successful schedule call; set to 0 by cancel, including a cancel made
     * by schedule with a negative delay.
     */
    public volatile long timestamp;
    public final TypedRunnable task;
    public final ServiceProvider services;

    public DelayedTask(ServiceProvider svc) {
        Preconditions.checkNotNull(svc);
        this.services = svc;
        this.task = new TypedRunnable(16, this, svc);
    }

    public abstract void run();

    public final void cancel() {
        this.timestamp = 0;
        getHandler().removeCallbacks(this.task);
    }

    public final void schedule(long delay) {
        cancel();
        // A negative delay only cancels, leaving timestamp at 0.
        if (delay >= 0) {
            this.timestamp = this.services.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(this.task, delay)) {
                this.services.getLogger().failureLog.log("Failed to schedule delayed post. time", Long.valueOf(delay));
            }
        }
    }

    // Lazily creates one shared handler on the main looper.
    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // Double-checked locking on the volatile field means threads racing here still create only
        // one handler.
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new TypedHandler(this.services.getContext().getMainLooper(), 6);
            }
        }
        return handler;
    }
}
