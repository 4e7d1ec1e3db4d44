/*
 * Holds, for one view-model scope, the SavedStateHandle and one SwitchingProvider per view model,
 * and publishes them to Hilt's view model factory as a map keyed by class. The constructor builds
 * all 27 providers up front, each with this component and a fixed id from 0 to 26. No provider
 * builds a view model until its get() is called. When the factory asks for a class, the map lookup
 * yields the matching provider, whose bind method then reads savedStateHandle and appComponent
 * from this object.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import androidx.lifecycle.ViewModel;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

/**
 * 保存 SavedStateHandle，並為每個 ViewModel 建立對應的 SwitchingProvider。
 */
public final class ViewModelComponent implements
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent {

  /**
   * The singleton component that every SwitchingProvider built here reaches both directly and
   * through this field. It is assigned before any provider is created.
   */
  public final SingletonComponentImpl appComponent;
  /**
   * There is one handle per component, so every view model built here that takes a
   * SavedStateHandle receives this same instance.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * The provider fields are listed in id order. Each one's id must equal the case in
   * SwitchingProvider.get() for the class it is registered under in getHiltViewModelMap.
   */
  public final SwitchingProvider activeProductViewModelProvider;
  public final SwitchingProvider albumViewModelProvider;
  public final SwitchingProvider channelListViewModelProvider;
  public final SwitchingProvider chatViewModelProvider;
  public final SwitchingProvider completeEstimateViewModelProvider;
  public final SwitchingProvider contractInformationViewModelProvider;
  public final SwitchingProvider costManagementViewModelProvider;
  public final SwitchingProvider estimateViewModelProvider;
  public final SwitchingProvider eventViewModelProvider;
  public final SwitchingProvider imageViewerViewModelProvider;
  public final SwitchingProvider launcherViewModelProvider;
  public final SwitchingProvider loginViewModelProvider;
  public final SwitchingProvider mainViewModelProvider;
  public final SwitchingProvider memoViewModelProvider;
  public final SwitchingProvider moreViewModelProvider;
  public final SwitchingProvider newEstimateViewModelProvider;
  public final SwitchingProvider newsViewModelProvider;
  public final SwitchingProvider noticeViewModelProvider;
  public final SwitchingProvider notificationViewModelProvider;
  public final SwitchingProvider onBoardingViewModelProvider;
  public final SwitchingProvider ongoingViewModelProvider;
  public final SwitchingProvider productViewModelProvider;
  public final SwitchingProvider promotionViewModelProvider;
  public final SwitchingProvider settingsViewModelProvider;
  public final SwitchingProvider stopEstimateViewModelProvider;
  public final SwitchingProvider viewerViewModelProvider;
  public final SwitchingProvider wantedStyleViewModelProvider;

  public ViewModelComponent(
      SingletonComponentImpl appComponent
      , ActivityRetainedComponentImpl activityRetainedComponent
      , SavedStateHandle savedStateHandle) {
    // Fields are assigned before the providers are built. The providers only keep references, so
    // no view model or dependency is created while this constructor runs.
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;
    // Ids run from 0 to 26 in the alphabetical order of the view model names. For example,
    // mainViewModelProvider gets 12, and SwitchingProvider.get() maps 12 to bindMainViewModel.
    // Shifting one number would silently swap which view model a field produces.
    activeProductViewModelProvider = new SwitchingProvider(appComponent, this, 0);
    albumViewModelProvider = new SwitchingProvider(appComponent, this, 1);
    channelListViewModelProvider = new SwitchingProvider(appComponent, this, 2);
    chatViewModelProvider = new SwitchingProvider(appComponent, this, 3);
    completeEstimateViewModelProvider = new SwitchingProvider(appComponent, this, 4);
    contractInformationViewModelProvider = new SwitchingProvider(appComponent, this, 5);
    costManagementViewModelProvider = new SwitchingProvider(appComponent, this, 6);
    estimateViewModelProvider = new SwitchingProvider(appComponent, this, 7);
    eventViewModelProvider = new SwitchingProvider(appComponent, this, 8);
    imageViewerViewModelProvider = new SwitchingProvider(appComponent, this, 9);
    launcherViewModelProvider = new SwitchingProvider(appComponent, this, 10);
    loginViewModelProvider = new SwitchingProvider(appComponent, this, 11);
    mainViewModelProvider = new SwitchingProvider(appComponent, this, 12);
    memoViewModelProvider = new SwitchingProvider(appComponent, this, 13);
    moreViewModelProvider = new SwitchingProvider(appComponent, this, 14);
    newEstimateViewModelProvider = new SwitchingProvider(appComponent, this, 15);
    newsViewModelProvider = new SwitchingProvider(appComponent, this, 16);
    noticeViewModelProvider = new SwitchingProvider(appComponent, this, 17);
    notificationViewModelProvider = new SwitchingProvider(appComponent, this, 18);
    onBoardingViewModelProvider = new SwitchingProvider(appComponent, this, 19);
    ongoingViewModelProvider = new SwitchingProvider(appComponent, this, 20);
    productViewModelProvider = new SwitchingProvider(appComponent, this, 21);
    promotionViewModelProvider = new SwitchingProvider(appComponent, this, 22);
    settingsViewModelProvider = new SwitchingProvider(appComponent, this, 23);
    stopEstimateViewModelProvider = new SwitchingProvider(appComponent, this, 24);
    viewerViewModelProvider = new SwitchingProvider(appComponent, this, 25);
    wantedStyleViewModelProvider = new SwitchingProvider(appComponent, this, 26);
  }

  /**
   * Maps each view model class, by name, to its provider; HiltViewModelFactory looks the
   * requested class up here. The names are the ones AppComponent.viewModelClassNames() lists.
   */
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The builder is sized for the 27 entries below, one per provider field. Each key must be the
    // exact fully qualified class name: a typo still compiles but leaves that view model
    // unresolvable at lookup time.
    return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(27)
        .put("com.rendania.partners.ui.main.product.activeproduct.ActiveProductViewModel", activeProductViewModelProvider)
        .put("com.rendania.partners.ui.detail.contract.AlbumViewModel", albumViewModelProvider)
        .put("com.rendania.partners.ui.main.chat.ChannelListViewModel", channelListViewModelProvider)
        .put("com.rendania.partners.ui.main.chat.ChatViewModel", chatViewModelProvider)
        .put("com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel", completeEstimateViewModelProvider)
        .put("com.rendania.partners.ui.detail.contract.ContractInformationViewModel", contractInformationViewModelProvider)
        .put("com.rendania.partners.ui.main.product.costmanagement.CostManagementViewModel", costManagementViewModelProvider)
        .put("com.rendania.partners.ui.detail.estimate.EstimateViewModel", estimateViewModelProvider)
        .put("com.rendania.partners.ui.main.more.event.EventViewModel", eventViewModelProvider)
        .put("com.rendania.partners.ui.viewer.ImageViewerViewModel", imageViewerViewModelProvider)
        .put("com.rendania.partners.ui.LauncherViewModel", launcherViewModelProvider)
        .put("com.rendania.partners.ui.login.LoginViewModel", loginViewModelProvider)
        .put("com.rendania.partners.ui.main.MainViewModel", mainViewModelProvider)
        .put("com.rendania.partners.ui.detail.memo.MemoViewModel", memoViewModelProvider)
        .put("com.rendania.partners.ui.main.more.MoreViewModel", moreViewModelProvider)
        .put("com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel", newEstimateViewModelProvider)
        .put("com.rendania.partners.ui.main.more.news.NewsViewModel", newsViewModelProvider)
        .put("com.rendania.partners.ui.main.more.notice.NoticeViewModel", noticeViewModelProvider)
        .put("com.rendania.partners.ui.main.notification.NotificationViewModel", notificationViewModelProvider)
        .put("com.rendania.partners.ui.main.onboarding.OnBoardingViewModel", onBoardingViewModelProvider)
        .put("com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel", ongoingViewModelProvider)
        .put("com.rendania.partners.ui.main.product.ProductViewModel", productViewModelProvider)
        .put("com.rendania.partners.ui.main.product.promotion.PromotionViewModel", promotionViewModelProvider)
        .put("com.rendania.partners.ui.main.more.settings.SettingsViewModel", settingsViewModelProvider)
        .put("com.rendania.partners.ui.main.tab.stop.StopEstimateViewModel", stopEstimateViewModelProvider)
        .put("com.rendania.partners.ui.viewer.ViewerViewModel", viewerViewModelProvider)
        .put("com.rendania.partners.ui.main.tab.newly.WantedStyleViewModel", wantedStyleViewModelProvider)
        .build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model here uses assisted injection, so this map is always empty and every view model
    // comes from getHiltViewModelMap instead.
    return Collections.emptyMap();
  }
}
