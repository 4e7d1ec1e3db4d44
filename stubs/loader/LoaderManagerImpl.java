/*
 * Stands in for androidx.loader.app.LoaderManagerImpl (package-private in androidx.loader): the
 * lifecycle owner and the view model holding the loaders.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

public final class LoaderManagerImpl {
    public final LifecycleOwner mLifecycleOwner;
    public final LoaderViewModel mLoaderViewModel;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mLoaderViewModel = LoaderViewModel.getInstance(viewModelStore);
    }
}
