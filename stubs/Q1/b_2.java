/*
 * Stands in for androidx.loader.app.LoaderManagerImpl.LoaderInfo (package-private in androidx.loader),
 * as MediaCursorLoader.deliverResult hands it a cursor with LiveData.postValue inlined: a is
 * LiveData's mDataLock, f its mPendingData, j its mPostValueRunnable (package-private there) and
 * i its setValue.
 */
package Q1;

import android.database.Cursor;

import androidx.lifecycle.D_2;
import androidx.lifecycle.MutableLiveData;

public final class b_2 extends MutableLiveData<Cursor> {
    public final Object a = new Object();
    public volatile Object f = D_2.k;

    /** Sets the pending cursor on the main thread, once, however many were posted before it ran. */
    public final Runnable j = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = D_2.k;
        }
        i((Cursor) value);
    };

    public void i(Cursor cursor) {
        setValue(cursor);
    }
}
