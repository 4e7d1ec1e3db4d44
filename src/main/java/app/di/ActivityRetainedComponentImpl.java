package app.di;

public final class ActivityRetainedComponentImpl implements dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2, Ta.a_2 {
    public final ActivityRetainedComponentImpl self;
    public final SingletonComponentImpl singletonComponent;
    public final Ua.c_2 viewModelProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        // self aliases this, so nested code can reach the component through a field.
        this.self = this;
        this.singletonComponent = singletonComponentImpl;
        // The factory is wrapped once here, at construction time.
        this.viewModelProvider = Ua.a_2.a(new RetainedComponentFactory());
    }
}
