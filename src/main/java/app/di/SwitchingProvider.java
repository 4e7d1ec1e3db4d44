/*
 * Turns a numeric id into a freshly built view model, wiring each one's repositories, use cases,
 * context and saved state by hand. ViewModelComponent creates one instance per view model with ids
 * 0 to 26, and get() dispatches on that id to a private bind method. Those methods draw objects
 * from the numbered providers of the application component and wrap some of them in small use-case
 * objects. They also pass the SavedStateHandle held by the view-model component. Nothing is cached
 * here: every get() call runs the whole constructor chain again.
 */
package app.di;

import dagger.internal.Provider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import com.google.firebase.messaging.FirebaseMessaging;
import storage.AppPreferences;
import com.rendania.partners.data.ChatRepositoryImpl;
import com.rendania.partners.data.CompletedEstimateRepositoryImpl;
import com.rendania.partners.data.ContractRepositoryImpl;
import com.rendania.partners.data.EstimateRepositoryImpl;
import com.rendania.partners.data.EventRepositoryImpl;
import com.rendania.partners.data.LauncherRepositoryImpl;
import com.rendania.partners.data.LoginRepositoryImpl;
import com.rendania.partners.data.MainRepositoryImpl;
import com.rendania.partners.data.MainTabRepositoryImpl;
import com.rendania.partners.data.MemoRepositoryImpl;
import com.rendania.partners.data.NewsRepositoryImpl;
import com.rendania.partners.data.NoticeRepositoryImpl;
import com.rendania.partners.data.OngoingRepositoryImpl;
import com.rendania.partners.data.ProductRepositoryImpl;
import com.rendania.partners.data.SettingsRepositoryImpl;
import com.rendania.partners.data.StoppedEstimateRepositoryImpl;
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
   * This is the application-level component whose numbered providerN fields supply repositories,
   * preferences, FirebaseMessaging and the context module. The bind methods cast each result to
   * the concrete type they expect. If a cast points at the wrong provider number, it fails only at
   * run time with ClassCastException.
   */
  public final SingletonComponentImpl appComponent;
  /**
   * The owning view-model component, read for its savedStateHandle. Many bind methods also reach
   * providers through its appComponent field, which ViewModelComponent sets to the same object it
   * passes in as appComponent here.
   */
  public final ViewModelComponent viewModelComponent;
  /**
   * Fixed selector for get(). The numbering follows the alphabetical order of the view model class
   * names and must match the ids ViewModelComponent assigns; a mismatch would hand out the wrong
   * view model type under a class key.
   */
  public final int id;

  public SwitchingProvider(SingletonComponentImpl appComponent, ViewModelComponent viewModelComponent, int id) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    this.id = id;

  }

  @Override
  public final Object get() {
    // Each provider always builds the one type chosen by its id. For example, the provider made
    // with id 10 returns a new LauncherViewModel on every call. Adding a view model means adding a
    // case here and a bind method, plus the matching field, constructor line and map entry in
    // ViewModelComponent.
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
        // Any id outside 0 to 26 means the provider was built with a number no case knows. It
        // fails fast with an AssertionError carrying that id rather than returning null.
        throw new AssertionError(id);
    }
  }

  // 確認 Context 已提供後回傳
  private static Context requireContextNotNull(Context context) {
    // Dagger's check throws NullPointerException if the provided application context is null, so
    // no view model receives a null Context. Otherwise the same reference is returned unchanged.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  /**
   * Each bind method calls its view model's constructor positionally, so argument order must match
   * the constructor's parameters. Several arguments share a type and differ only by a trailing
   * number, and swapping them compiles but wires the wrong variant. Here the loader comes from
   * provider4 and the product repository from provider7, with the 2 passed into CostUseCase
   * unchanged.
   */
  private ActiveProductViewModel bindActiveProductViewModel() {
    return new ActiveProductViewModel(
        (ServiceInfoLoader) appComponent.provider4.get(),
        new CostUseCase((ProductRepositoryImpl) viewModelComponent.appComponent.provider7.get(),2)
    );
  }

  /**
   * Builds the album model from the null-checked application context and a gallery image source
   * bound to the Default coroutine dispatcher. It takes no saved state or repository.
   */
  private AlbumViewModel bindAlbumViewModel() {
    return new AlbumViewModel(
        requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule)), // Context
        new GalleryImagesSource(Dispatchers.getDefault()));
  }

  /**
   * Pairs the loader from provider4 with a ChatUseCase built over the chat repository from
   * provider9 and the number 1.
   */
  private ChannelListViewModel bindChannelListViewModel() {
    return new ChannelListViewModel(
        (ServiceInfoLoader) appComponent.provider4.get(),
        new ChatUseCase((ChatRepositoryImpl) viewModelComponent.appComponent.provider9.get(),1)
    );
  }

  /**
   * Of these nine positional arguments, three are ChatUseCase and two are ChatMediaWorker,
   * differing only in their trailing number, so the order of this call decides which variant each
   * parameter gets. provider9 and the application context are fetched again for every argument
   * that needs them.
   */
  private ChatViewModel bindChatViewModel() {
      return new ChatViewModel(
          viewModelComponent.savedStateHandle,                                         // SavedStateHandle
          new ChatUseCase((ChatRepositoryImpl) viewModelComponent.appComponent.provider9.get(), 0),
          new ChatMediaWorker(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)), 0),
          new ChatUseCase((ChatRepositoryImpl) viewModelComponent.appComponent.provider9.get(), 2),
          new ChatMediaWorker(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)), 3),
          (AppPreferences) appComponent.provider2.get(),
          new ChatUseCase((ChatRepositoryImpl) viewModelComponent.appComponent.provider9.get(), 3),
          new RepositoryUseCase((ChatRepositoryImpl) viewModelComponent.appComponent.provider9.get()),
          new RepositoryProducer(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)))
      );
  }

  /**
   * The completed-estimate repository from provider11 is passed twice, once directly and once
   * wrapped in a RepositoryUseCase. OngoingViewModel follows the same pattern with provider32.
   */
  private CompleteEstimateViewModel bindCompleteEstimateViewModel() {
    return new CompleteEstimateViewModel(
        (CompletedEstimateRepositoryImpl) appComponent.provider11.get(),
        new RepositoryUseCase((CompletedEstimateRepositoryImpl) viewModelComponent.appComponent.provider11.get())
    );
  }

  /**
   * Both ContractUseCase arguments wrap the contract repository from provider12, told apart only
   * by 0 then 1. They follow the shared SavedStateHandle.
   */
  private ContractInformationViewModel bindContractInformationViewModel() {
    return new ContractInformationViewModel(
        viewModelComponent.savedStateHandle,                                   // SavedStateHandle
        new ContractUseCase((ContractRepositoryImpl) viewModelComponent.appComponent.provider12.get(), 0),
        new ContractUseCase((ContractRepositoryImpl) viewModelComponent.appComponent.provider12.get(), 1)
    );
  }

  /**
   * Takes CostUseCase variants 0 and 2, in that order, over the product repository from provider7.
   * ActiveProductViewModel uses variant 2 alone.
   */
  private CostManagementViewModel bindCostManagementViewModel() {
    return new CostManagementViewModel(
        (ServiceInfoLoader) appComponent.provider4.get(),
        new CostUseCase((ProductRepositoryImpl) viewModelComponent.appComponent.provider7.get(),0),
        new CostUseCase((ProductRepositoryImpl) viewModelComponent.appComponent.provider7.get(),2)
    );
  }

  /**
   * The estimate repository from provider14 reaches the view model through a RepositoryProducer.
   * WantedStyleViewModel is wired the same way, also with the shared SavedStateHandle.
   */
  private EstimateViewModel bindEstimateViewModel() {
    return new EstimateViewModel(
        viewModelComponent.savedStateHandle,                  // SavedStateHandle
        new RepositoryProducer((EstimateRepositoryImpl) viewModelComponent.appComponent.provider14.get())
    );
  }

  /**
   * Receives the event repository from provider16 directly, with no use-case wrapper, as the news,
   * notice and stopped-estimate models do with their own repositories.
   */
  private EventViewModel bindEventViewModel() {
    return new EventViewModel((EventRepositoryImpl) appComponent.provider16.get());
  }

  private ImageViewerViewModel bindImageViewerViewModel() {
    return new ImageViewerViewModel(viewModelComponent.savedStateHandle); // SavedStateHandle
  }

  /**
   * These ten positional arguments mix four LauncherTask variants over provider5, a
   * RepositoryProducer, and AppSessionJob objects on the IO dispatcher, the Main dispatcher or
   * none given. Some fetch provider5 through viewModelComponent.appComponent and some through
   * appComponent; both reach the same component when ViewModelComponent built this provider.
   */
  private LauncherViewModel bindLauncherViewModel() {
    return new LauncherViewModel(
        new LauncherTask((LauncherRepositoryImpl) viewModelComponent.appComponent.provider5.get(),0)
            ,
        new AppSessionJob(Dispatchers.getIO(),4),
        new AppSessionJob(Dispatchers.getIO(),1),
        new LauncherTask((LauncherRepositoryImpl) viewModelComponent.appComponent.provider5.get(),3),
        new AppSessionJob(Dispatchers.getMain(),0)
            ,
        new RepositoryProducer((LauncherRepositoryImpl) viewModelComponent.appComponent.provider5.get()),
        new LauncherTask((LauncherRepositoryImpl) appComponent.provider5.get(),2)
            ,
        new LauncherTask((LauncherRepositoryImpl) appComponent.provider5.get(),1)
        ,
        new AppSessionJob(7),
        new AppSessionJob(3)
    );
  }

  /**
   * Ends with the same four arguments as the launcher model, in the same order: AppSessionJob 7
   * and 3, then LauncherTask 2 and 1. It adds FirebaseMessaging from provider18 and the login
   * repository from provider19.
   */
  private LoginViewModel bindLoginViewModel() {
    return new LoginViewModel(
        viewModelComponent.savedStateHandle,  // SavedStateHandle
        (FirebaseMessaging) appComponent.provider18.get(),  // FirebaseMessaging
        new RepositoryProducer((LoginRepositoryImpl) viewModelComponent.appComponent.provider19.get()),
        new RepositoryProducer((LauncherRepositoryImpl) viewModelComponent.appComponent.provider5.get())
        ,
        new AppSessionJob(Dispatchers.getDefault(),6),
        new AppSessionJob(7),
        new AppSessionJob(3),
        new LauncherTask((LauncherRepositoryImpl) appComponent.provider5.get(),2)
        ,
        new LauncherTask((LauncherRepositoryImpl) appComponent.provider5.get(),1)
    );
  }

  /**
   * Takes twelve arguments, including preferences from provider2 and the notice, event and
   * main-tab repositories, each wrapped in a RepositoryUseCase. The application context is fetched
   * and null-checked once per argument that needs it, three times here.
   */
  private MainViewModel bindMainViewModel() {
    return new MainViewModel(
        (ServiceInfoLoader) appComponent.provider4.get(),
        requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule)), // Context
        viewModelComponent.savedStateHandle,       // SavedStateHandle
        (AppPreferences) appComponent.provider2.get(),
        new LauncherTask((LauncherRepositoryImpl) viewModelComponent.appComponent.provider5.get(),0),
        new RepositoryUseCase((NoticeRepositoryImpl) viewModelComponent.appComponent.provider21.get()),
        new RepositoryUseCase((EventRepositoryImpl) viewModelComponent.appComponent.provider16.get()),
        new RepositoryUseCase((MainTabRepositoryImpl) viewModelComponent.appComponent.provider24.get()),
        new ChatUseCase((ChatRepositoryImpl) viewModelComponent.appComponent.provider9.get(), 2),
        new ChatMediaWorker(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)), 3),
        new ChatMediaWorker(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)), 1),
        new CostUseCase((ProductRepositoryImpl) viewModelComponent.appComponent.provider7.get(), 1)
    );
  }

  private MemoViewModel bindMemoViewModel() {
    return new MemoViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        new RepositoryProducer((MemoRepositoryImpl) viewModelComponent.appComponent.provider26.get())
    );
  }

  /**
   * MoreViewModel and OnBoardingViewModel take no arguments, so their providers only construct
   * them.
   */
  private MoreViewModel bindMoreViewModel() {
    return new MoreViewModel();
  }

  /**
   * Three MainTabUseCase variants over provider24 are passed in the order 2, 0, then 1, with a
   * RepositoryProducer over provider28 before the last. Reordering them compiles but changes which
   * variant each parameter receives.
   */
  private NewEstimateViewModel bindNewEstimateViewModel() {
    return new NewEstimateViewModel(
        (AppPreferences) appComponent.provider2.get(),
        new MainTabUseCase((MainTabRepositoryImpl) viewModelComponent.appComponent.provider24.get(), 2),
        new MainTabUseCase((MainTabRepositoryImpl) viewModelComponent.appComponent.provider24.get(), 0),
        new RepositoryProducer((MainRepositoryImpl) viewModelComponent.appComponent.provider28.get()),
        new MainTabUseCase((MainTabRepositoryImpl) viewModelComponent.appComponent.provider24.get(), 1)
    );
  }

  private NewsViewModel bindNewsViewModel() {
    return new NewsViewModel(
        (NewsRepositoryImpl) appComponent.provider30.get()                     // NewsRepository
    );
  }

  private NoticeViewModel bindNoticeViewModel() {
    return new NoticeViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        (NoticeRepositoryImpl) appComponent.provider21.get()
    );
  }

  /**
   * Preferences from provider2 plus an AppSessionJob with number 2 on the Default dispatcher.
   */
  private NotificationViewModel bindNotificationViewModel() {
    return new NotificationViewModel(
        (AppPreferences) appComponent.provider2.get(),
        new AppSessionJob(Dispatchers.getDefault(),2)
    );
  }

  private OnBoardingViewModel bindOnBoardingViewModel() {
      return new OnBoardingViewModel();
  }

  private OngoingViewModel bindOngoingViewModel() {
    return new OngoingViewModel(
        (OngoingRepositoryImpl) appComponent.provider32.get(),
        new RepositoryUseCase((OngoingRepositoryImpl) viewModelComponent.appComponent.provider32.get())
    );
  }

  private ProductViewModel bindProductViewModel() {
    return new ProductViewModel(
        viewModelComponent.savedStateHandle                                               // SavedStateHandle
    );
  }

  private PromotionViewModel bindPromotionViewModel() {
    return new PromotionViewModel(
        (ServiceInfoLoader) appComponent.provider4.get(),
        new CostUseCase((ProductRepositoryImpl) viewModelComponent.appComponent.provider7.get(), 1)
    );
  }

  /**
   * Takes twelve positional arguments. Among them are three AccountActions, two
   * AlarmSetupProducer, two ThemeModeSource and two ChatMediaWorker objects that differ only by
   * number. This argument order alone maps each variant to its constructor parameter.
   */
  private SettingsViewModel bindSettingsViewModel() {
    return new SettingsViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        (AppPreferences) appComponent.provider2.get(),
        new AccountActions((SettingsRepositoryImpl) viewModelComponent.appComponent.provider33.get(), 0),
        new AlarmSetupProducer((SettingsRepositoryImpl) viewModelComponent.appComponent.provider33.get(), 0),
        new AppSessionJob(Dispatchers.getDefault(),5),
        new AlarmSetupProducer((SettingsRepositoryImpl) viewModelComponent.appComponent.provider33.get(), 1),
        new ThemeModeSource((AppPreferences) viewModelComponent.appComponent.provider2.get(),1)
        ,
        new ThemeModeSource((AppPreferences) viewModelComponent.appComponent.provider2.get(),0)
        ,
        new ChatMediaWorker(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)),1),
        new ChatMediaWorker(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)),2),
        new AccountActions((SettingsRepositoryImpl) viewModelComponent.appComponent.provider33.get(), 2)
        ,
        new AccountActions((SettingsRepositoryImpl) viewModelComponent.appComponent.provider33.get(), 1)
    );
  }

  private StopEstimateViewModel bindStopEstimateViewModel() {
    return new StopEstimateViewModel(
        (StoppedEstimateRepositoryImpl) appComponent.provider35.get()
    );
  }

  /**
   * Needs only a ChatMediaWorker with number 4 over the null-checked application context.
   */
  private ViewerViewModel bindViewerViewModel() {
    return new ViewerViewModel(
        new ChatMediaWorker(requireContextNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.contextModule)), 4)
    );
  }

  private WantedStyleViewModel bindWantedStyleViewModel() {
    return new WantedStyleViewModel(
        viewModelComponent.savedStateHandle,                                       // SavedStateHandle
        new RepositoryProducer((EstimateRepositoryImpl) viewModelComponent.appComponent.provider14.get())
    );
  }
}
