/*
 * Queries MediaStore for gallery items off the main thread and hands the cursor to an observer.
 * The constructor picks the collection and projection. loadInBackground runs the query under a
 * CancellationSignal and registers changeObserver on the result. deliverResult swaps in the new
 * cursor, passes it to forceLoadObserver while started, and closes the old one. cancelLoad,
 * executeLoad and reset manage the pending task, and the lock on this guards the signal.
 */
package app.attach.task;

import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.D_2;

import java.util.concurrent.Executor;

public final class MediaCursorLoader
{
    public Cursor cursor;
    public final Context appContext;
    /**
     * cancelTask is set only when cancelling loadTask succeeds; while it is set, executeLoad does
     * nothing and loadInBackground throws OperationCanceledException.
     */
    public volatile R1.a_2 loadTask, cancelTask;
    public final R1.b_2 changeObserver;
    public final Executor executor;
    public int loaderId;
    /**
     * Non-null only while a query runs, so cancelLoad can abort it.
     */
    public CancellationSignal cancellationSignal;
    public Q1.b_2 forceLoadObserver;
	public final String[] projection;
	public String selection;
    public final String sortOrder;
    public final Uri contentUri;
	public boolean loadRequested, rebuildRequested, contentChanged;
    /**
     * While released is true, deliverResult closes incoming cursors instead of keeping them; reset
     * sets it back to true.
     */
    public boolean released = true, started = false;

    public final void cancelLoad() {
        if (loadTask != null) {
            if (!started) {
                loadRequested = true;
            }
            // With cancelTask already set, loadTask is simply dropped.
            if (cancelTask != null) {
                loadTask = null;
            } else {
                loadTask.h.set(true);
                // Only a successful cancel moves the task to cancelTask and fires the
                // CancellationSignal.
                if (loadTask.d.cancel(false)) {
                    cancelTask = loadTask;
                    synchronized (this) {
                        if (cancellationSignal != null) {
                            cancellationSignal.cancel();
                        }
                    }
                }
				loadTask = null;
            }
        }
    }

    public final void deliverResult(Cursor cursor) {
        // A released loader keeps no cursor, so the incoming one is closed at once.
        if (released) {
			if (cursor != null) {
				cursor.close();
            }
            return;
        }
		Cursor oldCursor = this.cursor;
		this.cursor = cursor;
        if (started) {
            Q1.b_2 currentLog = forceLoadObserver;
			if (currentLog != null) {
				boolean needUnregister;
				if (Looper.myLooper() == Looper.getMainLooper()) {
					currentLog.i(cursor);
                } else {
                    synchronized (currentLog.a) {
                        // j is posted only if f held D_2.k before this swap; otherwise f is just
                        // overwritten with the newer cursor.
                        needUnregister = currentLog.f == D_2.k;
                        currentLog.f = cursor;
                    }
                    // off the main thread the value is handed over and posted to it
                    if (needUnregister) {
                        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(currentLog.j);
                    }
                }
            }
        }
        // The old cursor is closed after delivery, and not when the same cursor arrives again.
        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    public final void executeLoad() {
        if (cancelTask != null || loadTask == null) {
            return;
        }
		R1.a_2 currentLog = loadTask;
		Executor needUnregister = executor;
        // g must be 1 for an unused task; other values throw, with the message chosen by w.i_2.f.
        if (currentLog.g != 1) {
            int status = w.i_2.f(currentLog.g);
            if (status == 1) {
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            }
            if (status != 2) {
                throw new IllegalStateException("We should never reach this state");
            }
            throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
		// Setting g to 2 before execute makes any second call throw.
		currentLog.g = 2;
        currentLog.a.b = null;
		needUnregister.execute(currentLog.d);
    }

    public final Cursor loadInBackground() {
		synchronized (this) {
			// A load cancelled before this point stops here without querying.
			if (cancelTask != null) {
				throw new OperationCanceledException();
            }
			cancellationSignal = new CancellationSignal();
        }
        try {
			Cursor cursor = ContentResolverCompat.query(appContext.getContentResolver(), contentUri, projection, selection, null, sortOrder, cancellationSignal);
			if (cursor != null) {
				try {
					// getCount makes the cursor load its rows here on the background thread; on
					// failure the cursor is closed and the error rethrown.
					cursor.getCount();
					cursor.registerContentObserver(changeObserver);
                } catch (RuntimeException e) {
                    cursor.close();
                    throw e;
                }
            }
			return cursor;
		} finally {
			synchronized (this) {
				cancellationSignal = null;
            }
        }
    }

    public final void reset() {
        cancelLoad();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
		released = true;
		started = false;
		contentChanged = false;
		loadRequested = false;
		rebuildRequested = false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(64);
        androidx.core.util.DebugUtils.buildShortClassTag(this, builder);
        builder.append(" id=");
        builder.append(loaderId);
        builder.append("}");
        return builder.toString();
    }

	public MediaCursorLoader(Context context, int indexType)
	{
        executor = R1.a_2.y;
        appContext = context.getApplicationContext();
        changeObserver = new R1.b_2(this);
        String[] projection1 = {"_id", "_data", MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "date_added"};
		String[] projection2 = {"_id", "_data", MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "date_added", "media_type"};
        // Type 1 reads the Files collection limited to media_type 1 and 3, images and videos; 0
        // and any other value read external images with no selection.
        if (indexType == 0) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            projection = projection1;
        } else if (indexType == 1) {
            contentUri = MediaStore.Files.getContentUri("external");
            projection = projection2;
            selection = "media_type=1 OR media_type=3";
        } else {
		   projection = projection1;
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        sortOrder = "date_added DESC";
    }
}
