/*
 * Stands in for androidx.loader.content.Loader.ForceLoadContentObserver, an inner class of Loader,
 * for MediaCursorLoader, a flattened copy of CursorLoader that is no Loader: it registers this on
 * its cursor to hear of changes to the queried media.
 */
package R1;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import app.attach.task.MediaCursorLoader;

public final class b_2 extends ContentObserver {
    private final MediaCursorLoader loader;

    public b_2(MediaCursorLoader loader) {
        super(new Handler(Looper.getMainLooper()));
        this.loader = loader;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    /**
     * Loader.onContentChanged for a loader that is not started: the change is remembered.
     * MediaCursorLoader is never started (the app's LoaderInfo queries it each time it becomes
     * active, which picks up the change) and has no forceLoad of its own.
     */
    @Override
    public void onChange(boolean selfChange) {
        loader.contentChanged = true;
    }
}
