/*
 * A settings screen that creates its Hilt component manager lazily and renders its content with
 * Compose. A context-available listener touches the component once. onCreate performs the base
 * creation together with saved-state holder setup and then sets the SettingsScreenContent
 * composable, and onDestroy clears that holder. The default view model factory is passed through
 * DefaultViewModelFactories.
 */
package com.rendania.partners.ui.main.more.settings;

import settings.SettingsActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.bumptech.glide.b_2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.settings2.SettingsScreenContent;

public final class SettingsActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * volatile plus componentLock gives double-checked creation. The first check skips locking
     * once the manager exists, and the second check inside the lock stops two threads from each
     * building a manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder viewModelFactory;

    public SettingsActivity() {
        // Nothing is injected into this activity; the component is only checked to be its injector.
        addOnContextAvailableListener(context -> {
            // The flag makes the component check run only on the first time the listener fires.
            if (!injected) {
                injected = true;
                ((SettingsActivityInjector) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void setupCreationExtras(Bundle savedInstanceState) {
        // The base onCreate runs here, so onCreate calls this method instead of super.onCreate.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelFactory = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports that it is invalid; a valid holder is
            // left as it is.
            if (!viewModelFactory.isInvalid()) {
                return;
            }
            viewModelFactory.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupCreationExtras(savedInstanceState);
        b_2.H(this);

        SettingsScreenContent arg = new SettingsScreenContent(this);

        int pos = 562555100;
        boolean flag = true;

        // On each composition, the composable lambda calls SettingsScreenContent.Content with a
        // changed mask of 0.
        ComposableLambdaImpl content = new ComposableLambdaImpl(pos, flag, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> {
            arg.Content(composer, 0);
            return Unit.INSTANCE;
        });

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when the application is not a GeneratedComponentManager, since the factory is then never
        // assigned.
        if (viewModelFactory != null) {
            viewModelFactory.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();

        // The factory the view model provider uses is built by DefaultViewModelFactories from the
        // base default factory.
        ViewModelProvider.Factory provided = DefaultViewModelFactories.getActivityFactory(this, factory);

        return provided;
    }
}
