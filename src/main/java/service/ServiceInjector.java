package service;

import com.rendania.partners.fcm.PushReceiver;

/**
 * Hilt injector of PushReceiver, implemented by the service component app.di.FragmentComponentImpl; FcmService calls
 * it when the service is created.
 */
public interface ServiceInjector {
    void injectPushReceiver(PushReceiver pushReceiver);
}
