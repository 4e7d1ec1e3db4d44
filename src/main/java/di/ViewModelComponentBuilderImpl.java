/*
 * A Dagger builder that collects the SavedStateHandle for one view model and then creates a
 * ViewModelComponent wired to the singleton and activity-retained parents. Each setter returns
 * this so calls can be chained before build. The two parents are fixed at construction and passed
 * unchanged to the component built.
 */
package di;

import androidx.lifecycle.SavedStateHandle;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the per-view-model component for HiltViewModelFactory from the SavedStateHandle it is
 * given. The lifecycle is taken but not kept, since ViewModelComponent does not hold it.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // A null handle fails right here, at the setter, instead of later inside the component.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // A null lifecycle still fails here, even though the value is never stored.
        Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // If savedStateHandle was never called, this throws IllegalStateException before any
        // component is created.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponent(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
}
