package app.di;

import android.app.Service;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the service component FragmentComponentImpl for one service. The service is checked but
 * not kept: the component does not hold it.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private final SingletonComponentImpl singletonComponent;
    private Service service;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new FragmentComponentImpl(singletonComponent);
    }
}
