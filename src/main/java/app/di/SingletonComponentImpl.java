/*
 * Root Hilt component for the application. It owns the application context module and 36
 * singleton-scoped providers, indexed 0 to 35, and it is the parent passed to each
 * activity-retained and service component builder it creates. Each provider is a ServiceProvider
 * that is given its index and this component, and DoubleCheck caches the first value that provider
 * returns. retainedComponentBuilder and serviceComponentBuilder pass this component down, so child
 * scopes share these instances.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponentImpl implements ApplicationInjector, SingletonInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Set once from the constructor argument and never reassigned.
     */
    public final ApplicationContextModule contextModule;
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    /**
     * provider2 yields the AppPreferences that FragmentComponentImpl injects into PushReceiver.
     * Field names carry only the index given to ServiceProvider, not the type each provider
     * yields.
     */
    public final Provider provider2;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider3;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    /**
     * Alias of this, handed to child builders so they all share this exact component.
     */
    public final SingletonComponentImpl self;

    /**
     * The constructor calls no get(), so no bound object is built here; values appear on each
     * provider's first get(). ServiceProvider receives this before all fields are set, so it must
     * not read provider fields until get() is called. The assignment order below is not numeric,
     * which matters when adding an entry.
     */
    public SingletonComponentImpl(ApplicationContextModule contextModule) {
        this.self = this;
        this.contextModule = contextModule;
        // Example: provider1 wraps ServiceProvider index 1. Its first get() asks that
        // ServiceProvider for a value, and every later get() returns the same object.
        this.provider1 = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.provider0 = DoubleCheck.provider(new ServiceProvider(this, 0));
        this.provider2 = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.provider3 = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.provider6 = DoubleCheck.provider(new ServiceProvider(this, 6));
        this.provider5 = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.provider4 = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.provider8 = DoubleCheck.provider(new ServiceProvider(this, 8));
        this.provider7 = DoubleCheck.provider(new ServiceProvider(this, 7));
        this.provider10 = DoubleCheck.provider(new ServiceProvider(this, 10));
        this.provider9 = DoubleCheck.provider(new ServiceProvider(this, 9));
        this.provider11 = DoubleCheck.provider(new ServiceProvider(this, 11));
        this.provider13 = DoubleCheck.provider(new ServiceProvider(this, 13));
        this.provider12 = DoubleCheck.provider(new ServiceProvider(this, 12));
        this.provider15 = DoubleCheck.provider(new ServiceProvider(this, 15));
        this.provider14 = DoubleCheck.provider(new ServiceProvider(this, 14));
        this.provider17 = DoubleCheck.provider(new ServiceProvider(this, 17));
        this.provider16 = DoubleCheck.provider(new ServiceProvider(this, 16));
        this.provider18 = DoubleCheck.provider(new ServiceProvider(this, 18));
        this.provider20 = DoubleCheck.provider(new ServiceProvider(this, 20));
        this.provider19 = DoubleCheck.provider(new ServiceProvider(this, 19));
        this.provider22 = DoubleCheck.provider(new ServiceProvider(this, 22));
        this.provider23 = DoubleCheck.provider(new ServiceProvider(this, 23));
        this.provider21 = DoubleCheck.provider(new ServiceProvider(this, 21));
        this.provider25 = DoubleCheck.provider(new ServiceProvider(this, 25));
        this.provider24 = DoubleCheck.provider(new ServiceProvider(this, 24));
        this.provider27 = DoubleCheck.provider(new ServiceProvider(this, 27));
        this.provider26 = DoubleCheck.provider(new ServiceProvider(this, 26));
        this.provider29 = DoubleCheck.provider(new ServiceProvider(this, 29));
        this.provider28 = DoubleCheck.provider(new ServiceProvider(this, 28));
        this.provider31 = DoubleCheck.provider(new ServiceProvider(this, 31));
        this.provider30 = DoubleCheck.provider(new ServiceProvider(this, 30));
        this.provider32 = DoubleCheck.provider(new ServiceProvider(this, 32));
        this.provider34 = DoubleCheck.provider(new ServiceProvider(this, 34));
        this.provider33 = DoubleCheck.provider(new ServiceProvider(this, 33));
        this.provider35 = DoubleCheck.provider(new ServiceProvider(this, 35));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new activity-retained builder on top of this singleton component.
        return new ActivityRetainedComponentBuilderImpl(self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call makes a new service component builder on top of this singleton component.
        return new ServiceComponentBuilderImpl(self);
    }
}
