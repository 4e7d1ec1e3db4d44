/*
 * Stands in for androidx.loader.app.LoaderManager.LoaderCallbacks, for the app's loader, which is
 * not an androidx Loader: only the result callback is used.
 */
package loader;

public interface LoaderCallbacks {
    void onLoadFinished(Object loader, Object data);
}
