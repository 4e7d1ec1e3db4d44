package app.di;

import dagger.internal.Provider;
import kotlinx.coroutines.Dispatchers;
import app.chat.media.AccountActions;
import app.chat.media.AlarmSetupProducer;
import app.chat.media.AppSessionJob;
import app.chat.media.ChatMediaWorker;
import app.chat.media.ChatUseCase;
import app.chat.media.ContractUseCase;
import app.chat.media.CostUseCase;
import app.chat.media.GalleryImagesSource;
import app.chat.media.LauncherTask;
import app.chat.media.MainTabUseCase;
import app.chat.media.RepositoryProducer;
import app.chat.media.RepositoryUseCase;
import app.chat.media.ThemeModeSource;

import android.content.Context;

import com.rendania.partners.ui.LauncherViewModel;
import com.rendania.partners.ui.detail.contract.AlbumViewModel;
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel;
import com.rendania.partners.ui.detail.estimate.EstimateViewModel;
import com.rendania.partners.ui.detail.memo.MemoViewModel;
import com.rendania.partners.ui.login.LoginViewModel;
import com.rendania.partners.ui.main.MainViewModel;
import com.rendania.partners.ui.main.chat.ChannelListViewModel;
import com.rendania.partners.ui.main.chat.ChatViewModel;
import com.rendania.partners.ui.main.more.MoreViewModel;
import com.rendania.partners.ui.main.more.event.EventViewModel;
import com.rendania.partners.ui.main.more.news.NewsViewModel;
import com.rendania.partners.ui.main.more.notice.NoticeViewModel;
import com.rendania.partners.ui.main.more.settings.SettingsViewModel;
import com.rendania.partners.ui.main.notification.NotificationViewModel;
import com.rendania.partners.ui.main.onboarding.OnBoardingViewModel;
import com.rendania.partners.ui.main.product.ProductViewModel;
import com.rendania.partners.ui.main.product.activeproduct.ActiveProductViewModel;
import com.rendania.partners.ui.main.product.costmanagement.CostManagementViewModel;
import com.rendania.partners.ui.main.product.promotion.PromotionViewModel;
import com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel;
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel;
import com.rendania.partners.ui.main.tab.newly.WantedStyleViewModel;
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel;
import com.rendania.partners.ui.main.tab.stop.StopEstimateViewModel;
import com.rendania.partners.ui.viewer.ImageViewerViewModel;
import com.rendania.partners.ui.viewer.ViewerViewModel;

/**
 * 依 id 建立對應的 ViewModel。
 */
public final class SwitchingProvider implements Provider {

  /**
   * For providers built by ViewModelComponent, this is the same object as
   * viewModelComponent.appComponent. The bind methods below reach the same component's providers
   * whichever of the two paths they use.
   */
  public final SingletonComponentImpl appComponent;
  public final ViewModelComponent viewModelComponent;
  public final int id;

  public SwitchingProvider(SingletonComponentImpl appComponent, ViewModelComponent viewModelComponent, int id) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    this.id = id;

  }

  /**
   * Every call builds a new ViewModel and new use-case wrappers. Nothing in this class keeps a
   * result for the next call.
   */
  @Override
  public final Object get() {
    // Each id must equal the one ViewModelComponent passes to the matching provider field. The
    // cases run 0 to 26 in the alphabetical order of the ViewModel names. If that order is kept, a
    // ViewModel inserted in the middle shifts every later id, and both files have to change
    // together.
    switch (id) {
      case 0: // ActiveProductViewModel
        return bindActiveProductViewModel();
      case 1: // AlbumViewModel
        return bindAlbumViewModel();
      case 2: // ChannelListViewModel
        return bindChannelListViewModel();
      case 3: // ChatViewModel
        return bindChatViewModel();
      case 4: // CompleteEstimateViewModel
        return bindCompleteEstimateViewModel();
      case 5: // ContractInformationViewModel
        return bindContractInformationViewModel();
      case 6: // CostManagementViewModel
        return bindCostManagementViewModel();
      case 7: // EstimateViewModel
        return bindEstimateViewModel();
      case 8: // EventViewModel
        return bindEventViewModel();
      case 9: // ImageViewerViewModel
        return bindImageViewerViewModel();
      case 10: // LauncherViewModel
        return bindLauncherViewModel();
      case 11: // LoginViewModel
        return bindLoginViewModel();
      case 12: // MainViewModel
        return bindMainViewModel();
      case 13: // MemoViewModel
        return bindMemoViewModel();
      case 14: // MoreViewModel
        return bindMoreViewModel();
      case 15: // NewEstimateViewModel
        return bindNewEstimateViewModel();
      case 16: // NewsViewModel
        return bindNewsViewModel();
      case 17: // NoticeViewModel
        return bindNoticeViewModel();
      case 18: // NotificationViewModel
        return bindNotificationViewModel();
      case 19: // OnBoardingViewModel
        return bindOnBoardingViewModel();
      case 20: // OngoingViewModel
        return bindOngoingViewModel();
      case 21: // ProductViewModel
        return bindProductViewModel();
      case 22: // PromotionViewModel
        return bindPromotionViewModel();
      case 23: // SettingsViewModel
        return bindSettingsViewModel();
      case 24: // StopEstimateViewModel
        return bindStopEstimateViewModel();
      case 25: // ViewerViewModel
        return bindViewerViewModel();
      case 26: // WantedStyleViewModel
        return bindWantedStyleViewModel();
      default:
        // An id outside 0..26 is caught only here, when get() runs, not when the provider is
        // constructed.
        throw new AssertionError(id);
    }
  }

  // 確認 Context 已提供後回傳
  private static Context requireContextNotNull(Context context) {
    a9.f_2.l(context);
    // Returns the same reference, so the check can sit inline inside the constructor argument
    // lists below. Every Context handed to a ViewModel or worker in this class passes through it.
    return context;
  }

  private ActiveProductViewModel bindActiveProductViewModel() {
    return new ActiveProductViewModel(
        appComponent.serviceInfoLoaderProvider.get(),
        new CostUseCase(viewModelComponent.appComponent.productRepositoryProvider.get(),2)
    );
  }

  private AlbumViewModel bindAlbumViewModel() {
    return new AlbumViewModel(
        requireContextNotNull(appComponent.activityContext.context), // Context
        new GalleryImagesSource(Dispatchers.getDefault()));
  }

  private ChannelListViewModel bindChannelListViewModel() {
    return new ChannelListViewModel(
        appComponent.serviceInfoLoaderProvider.get(),
        new ChatUseCase(viewModelComponent.appComponent.chatRepositoryProvider.get(),1)
    );
  }

  private ChatViewModel bindChatViewModel() {
      // Several arguments share a type and differ only by the int flag: ChatUseCase 0, 2 and 3,
      // and ChatMediaWorker 0 and 3. The constructor tells them apart by position alone, so
      // swapping two of them still compiles. Here RepositoryProducer is built from a Context,
      // while the other ViewModels build it from a repository.
      return new ChatViewModel(
          viewModelComponent.savedStateHandle,                                         // SavedStateHandle
          new ChatUseCase(viewModelComponent.appComponent.chatRepositoryProvider.get(), 0),
          new ChatMediaWorker(requireContextNotNull(viewModelComponent.appComponent.activityContext.context), 0),
          new ChatUseCase(viewModelComponent.appComponent.chatRepositoryProvider.get(), 2),
          new ChatMediaWorker(requireContextNotNull(viewModelComponent.appComponent.activityContext.context), 3),
          appComponent.appPreferencesProvider.get(),
          new ChatUseCase(viewModelComponent.appComponent.chatRepositoryProvider.get(), 3),
          new RepositoryUseCase(viewModelComponent.appComponent.chatRepositoryProvider.get()),
          new RepositoryProducer(requireContextNotNull(viewModelComponent.appComponent.activityContext.context))
      );
  }

  private CompleteEstimateViewModel bindCompleteEstimateViewModel() {
    // Takes the repository both directly and wrapped in RepositoryUseCase, each from its own get()
    // call on the same provider. OngoingViewModel follows the same pattern.
    return new CompleteEstimateViewModel(
        appComponent.completedEstimateRepositoryProvider.get(),
        new RepositoryUseCase(viewModelComponent.appComponent.completedEstimateRepositoryProvider.get())
    );
  }

  private ContractInformationViewModel bindContractInformationViewModel() {
    return new ContractInformationViewModel(
        viewModelComponent.savedStateHandle,                                   // SavedStateHandle
        new ContractUseCase(viewModelComponent.appComponent.contractRepositoryProvider.get(), 0),
        new ContractUseCase(viewModelComponent.appComponent.contractRepositoryProvider.get(), 1)
    );
  }

  private CostManagementViewModel bindCostManagementViewModel() {
    // CostUseCase flag 2 is also what ActiveProductViewModel receives. Here it comes after flag 0,
    // matching the constructor's parameter order.
    return new CostManagementViewModel(
        appComponent.serviceInfoLoaderProvider.get(),
        new CostUseCase(viewModelComponent.appComponent.productRepositoryProvider.get(),0),
        new CostUseCase(viewModelComponent.appComponent.productRepositoryProvider.get(),2)
    );
  }

  private EstimateViewModel bindEstimateViewModel() {
    return new EstimateViewModel(
        viewModelComponent.savedStateHandle,                  // SavedStateHandle
        new RepositoryProducer(viewModelComponent.appComponent.estimateRepositoryProvider.get())
    );
  }

  private EventViewModel bindEventViewModel() {
    return new EventViewModel(appComponent.eventRepositoryProvider.get());
  }

  private ImageViewerViewModel bindImageViewerViewModel() {
    return new ImageViewerViewModel(viewModelComponent.savedStateHandle); // SavedStateHandle
  }

  private LauncherViewModel bindLauncherViewModel() {
    // The same types repeat with different flags in no sorted order, for example LauncherTask 0,
    // 3, 2, 1. Each argument has to stay at its position, because the compiler cannot catch a swap
    // between two arguments of one type.
    return new LauncherViewModel(
        new LauncherTask(viewModelComponent.appComponent.launcherRepositoryProvider.get(),0)
            ,
        new AppSessionJob(Dispatchers.getIO(),4),
        new AppSessionJob(Dispatchers.getIO(),1),
        new LauncherTask(viewModelComponent.appComponent.launcherRepositoryProvider.get(),3),
        new AppSessionJob(Dispatchers.getMain(),0)
            ,
        new RepositoryProducer(viewModelComponent.appComponent.launcherRepositoryProvider.get()),
        new LauncherTask(appComponent.launcherRepositoryProvider.get(),2)
            ,
        new LauncherTask(appComponent.launcherRepositoryProvider.get(),1)
        ,
        new AppSessionJob(7),
        new AppSessionJob(3)
    );
  }

  private LoginViewModel bindLoginViewModel() {
    // The last four arguments match the end of LauncherViewModel's list, in the same order:
    // AppSessionJob 7 and 3, then LauncherTask 2 and 1. Changing the flags in one method does not
    // change them in the other.
    return new LoginViewModel(
        viewModelComponent.savedStateHandle,  // SavedStateHandle
        appComponent.firebaseMessagingProvider.get(),  // FirebaseMessaging
        new RepositoryProducer(viewModelComponent.appComponent.loginRepositoryProvider.get()),
        new RepositoryProducer(viewModelComponent.appComponent.launcherRepositoryProvider.get())
        ,
        new AppSessionJob(Dispatchers.getDefault(),6),
        new AppSessionJob(7),
        new AppSessionJob(3),
        new LauncherTask(appComponent.launcherRepositoryProvider.get(),2)
        ,
        new LauncherTask(appComponent.launcherRepositoryProvider.get(),1)
    );
  }

  private MainViewModel bindMainViewModel() {
    // Uses ChatUseCase flag 2 and ChatMediaWorker flag 3, as ChatViewModel does, and CostUseCase
    // flag 1, as PromotionViewModel does. Each ViewModel still gets its own new instance.
    return new MainViewModel(
        appComponent.serviceInfoLoaderProvider.get(),
        requireContextNotNull(appComponent.activityContext.context), // Context
        viewModelComponent.savedStateHandle,       // SavedStateHandle
        appComponent.appPreferencesProvider.get(),
        new LauncherTask(viewModelComponent.appComponent.launcherRepositoryProvider.get(),0),
        new RepositoryUseCase(viewModelComponent.appComponent.noticeRepositoryProvider.get()),
        new RepositoryUseCase(viewModelComponent.appComponent.eventRepositoryProvider.get()),
        new RepositoryUseCase(viewModelComponent.appComponent.mainTabRepositoryProvider.get()),
        new ChatUseCase(viewModelComponent.appComponent.chatRepositoryProvider.get(), 2),
        new ChatMediaWorker(requireContextNotNull(viewModelComponent.appComponent.activityContext.context), 3),
        new ChatMediaWorker(requireContextNotNull(viewModelComponent.appComponent.activityContext.context), 1),
        new CostUseCase(viewModelComponent.appComponent.productRepositoryProvider.get(), 1)
    );
  }

  private MemoViewModel bindMemoViewModel() {
    return new MemoViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        new RepositoryProducer(viewModelComponent.appComponent.memoRepositoryProvider.get())
    );
  }

  private MoreViewModel bindMoreViewModel() {
    return new MoreViewModel();
  }

  private NewEstimateViewModel bindNewEstimateViewModel() {
    return new NewEstimateViewModel(
        appComponent.appPreferencesProvider.get(),
        new MainTabUseCase(viewModelComponent.appComponent.mainTabRepositoryProvider.get(), 2),
        new MainTabUseCase(viewModelComponent.appComponent.mainTabRepositoryProvider.get(), 0),
        new RepositoryProducer(viewModelComponent.appComponent.mainRepositoryProvider.get()),
        new MainTabUseCase(viewModelComponent.appComponent.mainTabRepositoryProvider.get(), 1)
    );
  }

  private NewsViewModel bindNewsViewModel() {
    return new NewsViewModel(
        appComponent.newsRepositoryProvider.get()                     // NewsRepository
    );
  }

  private NoticeViewModel bindNoticeViewModel() {
    return new NoticeViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        appComponent.noticeRepositoryProvider.get()
    );
  }

  private NotificationViewModel bindNotificationViewModel() {
    return new NotificationViewModel(
        appComponent.appPreferencesProvider.get(),
        new AppSessionJob(Dispatchers.getDefault(),2)
    );
  }

  private OnBoardingViewModel bindOnBoardingViewModel() {
      return new OnBoardingViewModel();
  }

  private OngoingViewModel bindOngoingViewModel() {
    return new OngoingViewModel(
        appComponent.ongoingRepositoryProvider.get(),
        new RepositoryUseCase(viewModelComponent.appComponent.ongoingRepositoryProvider.get())
    );
  }

  private ProductViewModel bindProductViewModel() {
    return new ProductViewModel(
        viewModelComponent.savedStateHandle                                               // SavedStateHandle
    );
  }

  private PromotionViewModel bindPromotionViewModel() {
    return new PromotionViewModel(
        appComponent.serviceInfoLoaderProvider.get(),
        new CostUseCase(viewModelComponent.appComponent.productRepositoryProvider.get(), 1)
    );
  }

  private SettingsViewModel bindSettingsViewModel() {
    // The argument order is not sorted by flag: ThemeModeSource 1 comes before 0, and
    // AccountActions 0 is followed by 2, then 1. It must match the constructor's parameter order
    // exactly.
    return new SettingsViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        appComponent.appPreferencesProvider.get(),
        new AccountActions(viewModelComponent.appComponent.settingsRepositoryProvider.get(), 0),
        new AlarmSetupProducer(viewModelComponent.appComponent.settingsRepositoryProvider.get(), 0),
        new AppSessionJob(Dispatchers.getDefault(),5),
        new AlarmSetupProducer(viewModelComponent.appComponent.settingsRepositoryProvider.get(), 1),
        new ThemeModeSource(viewModelComponent.appComponent.appPreferencesProvider.get(),1)
        ,
        new ThemeModeSource(viewModelComponent.appComponent.appPreferencesProvider.get(),0)
        ,
        new ChatMediaWorker(requireContextNotNull(viewModelComponent.appComponent.activityContext.context),1),
        new ChatMediaWorker(requireContextNotNull(viewModelComponent.appComponent.activityContext.context),2),
        new AccountActions(viewModelComponent.appComponent.settingsRepositoryProvider.get(), 2)
        ,
        new AccountActions(viewModelComponent.appComponent.settingsRepositoryProvider.get(), 1)
    );
  }

  private StopEstimateViewModel bindStopEstimateViewModel() {
    return new StopEstimateViewModel(
        appComponent.stoppedEstimateRepositoryProvider.get()
    );
  }

  private ViewerViewModel bindViewerViewModel() {
    return new ViewerViewModel(
        new ChatMediaWorker(requireContextNotNull(viewModelComponent.appComponent.activityContext.context), 4)
    );
  }

  private WantedStyleViewModel bindWantedStyleViewModel() {
    return new WantedStyleViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        new RepositoryProducer(viewModelComponent.appComponent.estimateRepositoryProvider.get())
    );
  }
}
