/*
 * Stands in for androidx.loader.app.LoaderManager.getInstance. The library's manager
 * (LoaderManagerImpl) and its view model, info and observer classes are package-private there;
 * GalleryActivity works with them directly, as the library's initLoader does, so these are the
 * types it uses, doing what it does with them.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LoaderManager {
    private LoaderManager() {
    }

    /** The loaders live in a view model of owner, so they outlast a configuration change. */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManagerImpl getInstance(T owner) {
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }
}
