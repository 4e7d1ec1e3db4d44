/*
 * Activity-level Hilt component that implements many screen injector interfaces and supplies what
 * HiltViewModelFactory needs. viewModelClassNames lists the view models known to the factory.
 * getViewModelKeys turns that list into a class-keyed map, and getHiltInternalFactoryFactory
 * combines the map with a new ViewModelComponentBuilder. The component holds no state of its own
 * beyond its singleton and activity-retained parents, which it passes to each view model component
 * builder.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import com.rendania.partners.ui.main.notification.NotificationActivity;
import com.rendania.partners.ui.main.notification.NotificationActivity_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SetBuilder;
import di.ViewModelComponentBuilderImpl;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AppComponent implements splash.SplashInjector, app.launcher.init.LauncherInjector,
        app.launcher.init.LauncherEntryPoint, app.album.AlbumInjector, app.album.AlbumEntryPoint, chat.ChatInjector,
        contract.ContractInjector, news.NewsInjector, event.EventInjector, viewer.ViewerInjector, login.LoginInjector,
        main.MainInjector, notice.NoticeInjector, memo.MemoInjector, more.MoreInjector,
        app.estimate.ui.EstimateInjector, settings.SettingsInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent,
        ActivityComponent, base.BaseActivityInjector, contract.ContractInformationInjector, estimate.EstimateActivityInjector,
        memo.MemoActivityInjector, notification.NotificationActivityInjector, settings.SettingsActivityInjector,
        app.viewer.PhotoViewerActivityInjector, NotificationActivity_GeneratedInjector {
    /**
     * Both parent references are final, so every builder created here shares the same singleton
     * and retained scopes.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * The parents arrive already built, and the component keeps only these two references.
     */
    public AppComponent(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    /**
     * Returns a new set on each call, holding the fully qualified names of all 27 view models. A
     * view model whose name is missing here is absent from the map that getViewModelKeys builds,
     * so a new view model must be added to this list.
     */
    public final Set viewModelClassNames() {
        SetBuilder<String> builder = SetBuilder.newSetBuilder(7);
        builder.add("com.rendania.partners.ui.main.product.activeproduct.ActiveProductViewModel");
        builder.add("com.rendania.partners.ui.detail.contract.AlbumViewModel");
        builder.add("com.rendania.partners.ui.main.chat.ChannelListViewModel");
        builder.add("com.rendania.partners.ui.main.chat.ChatViewModel");
        builder.add("com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel");
        builder.add("com.rendania.partners.ui.detail.contract.ContractInformationViewModel");
        builder.add("com.rendania.partners.ui.main.product.costmanagement.CostManagementViewModel");
        builder.add("com.rendania.partners.ui.detail.estimate.EstimateViewModel");
        builder.add("com.rendania.partners.ui.main.more.event.EventViewModel");
        builder.add("com.rendania.partners.ui.viewer.ImageViewerViewModel");
        builder.add("com.rendania.partners.ui.LauncherViewModel");
        builder.add("com.rendania.partners.ui.login.LoginViewModel");
        builder.add("com.rendania.partners.ui.main.MainViewModel");
        builder.add("com.rendania.partners.ui.detail.memo.MemoViewModel");
        builder.add("com.rendania.partners.ui.main.more.MoreViewModel");
        builder.add("com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel");
        builder.add("com.rendania.partners.ui.main.more.news.NewsViewModel");
        builder.add("com.rendania.partners.ui.main.more.notice.NoticeViewModel");
        builder.add("com.rendania.partners.ui.main.notification.NotificationViewModel");
        builder.add("com.rendania.partners.ui.main.onboarding.OnBoardingViewModel");
        builder.add("com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel");
        builder.add("com.rendania.partners.ui.main.product.ProductViewModel");
        builder.add("com.rendania.partners.ui.main.product.promotion.PromotionViewModel");
        builder.add("com.rendania.partners.ui.main.more.settings.SettingsViewModel");
        builder.add("com.rendania.partners.ui.main.tab.stop.StopEstimateViewModel");
        builder.add("com.rendania.partners.ui.viewer.ViewerViewModel");
        builder.add("com.rendania.partners.ui.main.tab.newly.WantedStyleViewModel");
        return builder.build();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory on each call from a freshly built key map and a new view model
        // component builder. Neither is cached.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * The names from viewModelClassNames(), each marked true, keyed so that HiltViewModelFactory
     * can look a view model class up by its name.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        Map<String, Boolean> keys = new HashMap<>();
        // Every value is TRUE, so the map acts as a set. A name listed twice would only overwrite
        // its own entry.
        for (Object name : viewModelClassNames()) {
            keys.put((String) name, Boolean.TRUE);
        }
        // LazyClassKeyMap matches Class keys by their names, so no view model class is loaded
        // while this map is built.
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on each call. Every builder carries the same two parents, so the
        // view models it builds can use both singleton and activity-retained bindings.
        return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
        // NotificationActivity has no injected fields.
    }
}
