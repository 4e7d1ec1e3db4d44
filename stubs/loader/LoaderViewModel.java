/*
 * Stands in for androidx.loader.app.LoaderManagerImpl.LoaderViewModel (package-private in
 * androidx.loader): the loaders by id and the flag set while one is being created.
 */
package loader;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class LoaderViewModel extends ViewModel {
    private static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return modelClass.cast(new LoaderViewModel());
        }
    };

    public final SparseArrayCompat<LoaderInfo> mLoaders = new SparseArrayCompat<>();
    public boolean mCreatingLoader = false;

    public static LoaderViewModel getInstance(ViewModelStore viewModelStore) {
        return new ViewModelProvider(viewModelStore, FACTORY).get(LoaderViewModel.class);
    }

    /** The owner is gone for good: every loader is reset, which closes its cursor. */
    @Override
    protected void onCleared() {
        super.onCleared();
        for (int i = 0; i < mLoaders.size(); i++) {
            mLoaders.valueAt(i).destroy();
        }
        mLoaders.clear();
    }
}
