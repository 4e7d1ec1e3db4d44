package app.di;

/**
 * This holds only the singleton component and keeps no state of its own.
 */
public final class FragmentComponentImpl implements service.ServiceInjector, Ta.a_2 {
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }
}
