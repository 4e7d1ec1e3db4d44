/*
 * Stands in for androidx.loader.app.LoaderManagerImpl.LoaderInfo (package-private in
 * androidx.loader): a live value holding the loader's latest result. It loads while it has an
 * active observer, as the library's LoaderInfo starts its loader in onActive.
 */
package loader;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.attach.task.MediaCursorLoader;

public final class LoaderInfo extends MutableLiveData<Object> {
    public final MediaCursorLoader mLoader;
    public LifecycleOwner mLifecycleOwner;
    public LoaderObserver mObserver;

    public LoaderInfo(MediaCursorLoader loader) {
        this.mLoader = loader;
    }

    /** Queries off the main thread; the cursor is handed over on the main thread. */
    @Override
    protected void onActive() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                postValue(mLoader.loadInBackground());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /** A new cursor replaces the held one, which is closed. */
    @Override
    public void setValue(Object value) {
        Object old = getValue();
        super.setValue(value);
        if (old instanceof Cursor && old != value && !((Cursor) old).isClosed()) {
            ((Cursor) old).close();
        }
    }

    public void destroy() {
        if (mObserver != null) {
            removeObserver(mObserver);
        }
        mLoader.reset();
        Object value = getValue();
        if (value instanceof Cursor && !((Cursor) value).isClosed()) {
            ((Cursor) value).close();
        }
    }
}
