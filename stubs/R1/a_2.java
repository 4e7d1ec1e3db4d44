/*
 * Stands in for androidx.loader.content.AsyncTaskLoader.LoadTask and its base ModernAsyncTask (both
 * package-private in androidx.loader), for MediaCursorLoader, a flattened copy of CursorLoader that
 * reads the task's fields directly: the fields it reads, under the names it uses.
 */
package R1;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    /** The executor loads run on (ModernAsyncTask.THREAD_POOL_EXECUTOR). */
    public static final Executor y = AsyncTask.THREAD_POOL_EXECUTOR;

    /** mWorker: the work and the parameters handed to it. */
    public final Worker a = new Worker();
    /** mFuture: what the executor runs; cancelling it cancels the load. */
    public FutureTask<Cursor> d;
    /** mStatus, as R8 stores an enum: 1 pending, 2 running, 3 finished. */
    public volatile int g = 1;
    /** mCancelled. */
    public final AtomicBoolean h = new AtomicBoolean();

    /** ModernAsyncTask.WorkerRunnable: b is its mParams. */
    public static final class Worker {
        public Object[] b;
    }
}
