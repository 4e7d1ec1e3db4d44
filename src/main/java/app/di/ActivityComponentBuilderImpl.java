/*
 * Holds the activity for a new activity component, then builds that component from the singleton
 * and activity-retained components given at construction.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component AppComponent for one activity. The activity is checked but not
 * kept: AppComponent does not hold it.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    /**
     * Both parent components are handed unchanged to every AppComponent this builder makes.
     */
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
        // Null is rejected here, when it is passed, rather than later at build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public AppComponent build() {
        // Throws if activity() was not called first, so the order must be activity() and then
        // build().
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new AppComponent(singletonComponent, activityRetainedComponent);
    }
}
