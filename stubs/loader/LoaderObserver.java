/*
 * Stands in for androidx.loader.app.LoaderManagerImpl.LoaderObserver (package-private in
 * androidx.loader): passes each result of the loader to the callbacks.
 */
package loader;

import androidx.lifecycle.Observer;

public final class LoaderObserver implements Observer<Object> {
    public final Object mLoader;
    public final LoaderCallbacks mCallback;
    public boolean mDeliveredData = false;

    public LoaderObserver(Object loader, LoaderCallbacks callback) {
        this.mLoader = loader;
        this.mCallback = callback;
    }

    @Override
    public void onChanged(Object data) {
        mCallback.onLoadFinished(mLoader, data);
        mDeliveredData = true;
    }
}
