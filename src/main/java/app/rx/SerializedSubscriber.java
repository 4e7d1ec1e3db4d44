/*
 * Lets several threads emit into one downstream observer while only one thread calls it at a time.
 * A thread that finds delivery in progress stores its event in the queue and leaves, and the
 * delivering thread drains the queue after its own onNext returns.
 */
package app.rx;

import X0.e_2;

import ja.n_2;

import oa.g_2;
import oa.h_2;

/**
 * Wraps an observer so that it receives events one at a time; events arriving while
 * another one is being delivered are queued and delivered by the emitting thread.
 * <p>
 * Note: This class is thread safe.
 */
public final class SerializedSubscriber implements n_2 {

    public final n_2 downstream;

    /**
     * Guarded by this object's monitor, and true while some thread owns delivery to downstream.
     */
    public boolean emitting;
    public e_2 queue;

    public volatile boolean finished;

    public SerializedSubscriber(n_2 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onCompleted() {
        // This check runs without the lock, so it is repeated under the lock because another
        // thread may finish in between.
        if (finished) return;
        synchronized (this) {
            if (finished) return;
            finished = true;
            if (emitting) {
                if (queue == null) {
                    queue = new e_2(0, 0);
                }
                // Queued rather than delivered, so the thread already emitting delivers it after
                // the events queued before it.
                queue.a(h_2.a);
                return;
            }
            emitting = true;
        }
        downstream.onCompleted();
    }

    @Override
    public final void onError(Throwable e) {
        io.channel.com.bumptech.glide.c_2.I(e);
        if (finished) return;
        synchronized (this) {
            if (finished) return;
            finished = true;
            if (emitting) {
                if (queue == null) {
                    queue = new e_2(0, 0);
                }
                queue.a(new g_2(e));
                return;
            }
            emitting = true;
        }
        downstream.onError(e);
    }

    @Override
    public final void onNext(Object t) {
        if (finished) return;
        synchronized (this) {
            if (finished) return;
            if (emitting) {
                if (queue == null) {
                    queue = new e_2(0, 0);
                }
                // Null is swapped for a marker because the drain loop stops at the first null
                // slot.
                queue.a(t == null ? h_2.b : t);
                return;
            }
            emitting = true;
        }
        try {
            downstream.onNext(t);
        } catch (Throwable throwable) {
            // A throwing downstream ends the stream, and the failure goes to a helper together
            // with downstream and the value.
            finished = true;
            io.channel.com.bumptech.glide.c_2.L(throwable, downstream, t);
            return;
        }
        // Deliver the events queued by other threads while this one was emitting.
        for (;;) {
            e_2 localQueue;
            synchronized (this) {
                // Swapping the queue out under the lock lets new events gather in a fresh one
                // while this batch is delivered unlocked.
                localQueue = queue;
                if (localQueue == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            Object[] arr = localQueue.a;
            int len = arr.length;
            for (int i = 0; i < len; i++) {
                Object v = arr[i];
                if (v == null) break;
                try {
                    if (h_2.a(downstream, v)) {
                        finished = true;
                        return;
                    }
                } catch (Throwable throwable) {
                    finished = true;

                    io.channel.com.bumptech.glide.c_2.I(throwable);
                    com.bumptech.glide.g_2.a(throwable, t);
                    downstream.onError(throwable);
                    return;
                }
            }
        }
    }

}
