package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * 保存 SavedStateHandle，並為每個 ViewModel 建立對應的 SwitchingProvider。
 */
public final class ViewModelComponent implements
    Ra.d_2,
    Ta.a_2 {

  /**
   * The same SingletonComponentImpl is handed to every SwitchingProvider. That lets the bind
   * methods reach it either directly or through this field.
   */
  public final SingletonComponentImpl appComponent;
  public final SavedStateHandle savedStateHandle;

  /**
   * All 27 providers are created together with the component, and each holds only its id. No
   * ViewModel is built until that provider's get() is called.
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
    // Both fields are assigned before this is passed to the providers below. SwitchingProvider's
    // constructor only stores the reference, so no field is read before it is set.
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;
    // Each int must be the case label that builds the matching ViewModel in
    // SwitchingProvider.get(). A wrong number still inside 0..26 produces a different ViewModel
    // with no error at this point. A number outside that range fails only when get() is called.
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
}
