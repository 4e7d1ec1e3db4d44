package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This holds only the singleton component and keeps no state of its own.
 */
public final class FragmentComponentImpl implements service.ServiceInjector, ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }
}
