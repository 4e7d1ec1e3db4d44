package com.rendania.partners.ui.main.notification;

/**
 * Hilt injector of NotificationActivity, implemented by the activity component app.di.AppComponent.
 */
public interface NotificationActivity_GeneratedInjector {
    void injectNotificationActivity(NotificationActivity notificationActivity);
}
