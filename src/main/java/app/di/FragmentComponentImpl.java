/*
 * Hilt service component that keeps its singleton parent and injects PushReceiver from it.
 */
package app.di;

import com.rendania.partners.fcm.PushReceiver;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import storage.AppPreferences;

public final class FragmentComponentImpl implements service.ServiceInjector, ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }

    @Override
    public void injectPushReceiver(PushReceiver pushReceiver) {
        // provider2 is memoized by DoubleCheck in SingletonComponentImpl, so every PushReceiver
        // gets the same AppPreferences instance.
        pushReceiver.pushConfig = (AppPreferences) singletonComponent.provider2.get();
    }
}
