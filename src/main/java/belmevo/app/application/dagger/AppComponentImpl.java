/*
 * Builds and holds the app-wide object graph. Field initialisers create the services that need no
 * context, in declaration order. The constructor then creates the context-bound ones and wires the
 * track and user components from the shared instances. Every getter returns the instance made
 * here, so all screens share state such as the login manager, request queue and tracking manager.
 * YQApplication.onCreate constructs it, and nothing is created lazily.
 */
package belmevo.app.application.dagger;

import android.app.Application;
import android.content.Context;

import belmevo.app.AppBridge;
import belmevo.app.backend.user.ads.GoogleAdMobParser;
import belmevo.app.backendpay.PayConfiguration;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.request.PayRecordRequests;
import belmevo.app.backendpay.request.RequestFactory;
import belmevo.app.businesslayer.appindexing.IndexingService;
import belmevo.app.businesslayer.fcm.FcmClient;
import belmevo.app.common.config.CommonConfig;
import belmevo.app.common.user.AccountApi;
import belmevo.app.common.user.AccountRepository;
import belmevo.app.common.user.AppInfo;
import belmevo.app.common.user.NotificationCenter;
import belmevo.app.common.user.UserModelManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackClient;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackManager;
import belmevo.app.commonbusinesslayer.account.LocalSettings;
import belmevo.app.commonbusinesslayer.auth.AccountManager;
import belmevo.app.commonbusinesslayer.carrier.CarrierGateway;
import belmevo.app.commonbusinesslayer.common.CommonSettings;
import belmevo.app.commonbusinesslayer.data.BusinessCache;
import belmevo.app.commonbusinesslayer.data.DataSource;
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository;
import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.commonbusinesslayer.user.UserAccount;
import belmevo.app.core.AccountService;
import belmevo.app.core.EventBus;
import belmevo.app.core.sync.SyncConfig;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.ForegroundActivityTracker;
import belmevo.app.fundamental.Tools.FundamentalTools;
import belmevo.app.fundamental.Tools.TimeUtils;
import belmevo.app.fundamental.analytics.Analytics;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.fundamental.versioncontrol.VersionControl;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.platform.net.client.ImageLoader;
import belmevo.app.platform.net.client.page.PageLoader;
import belmevo.app.resource.AccountStore;
import belmevo.app.resource.ErrorMessageManager;
import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.TrackCache;
import belmevo.app.resource.WidgetStore;
import belmevo.app.storage.FileStore;
import belmevo.app.sync.data.store.FetchScheduler;
import belmevo.app.sync.data.store.RemoteService;
import belmevo.app.sync.data.store.StateStore;
import belmevo.app.sync.data.store.SyncHelper;
import belmevo.app.sync.data.store.SyncQueue;
import belmevo.app.sync.data.store.SyncStore;
import belmevo.app.sync.data.store.UiBaseSharedPreferences;
import belmevo.app.sync.tracking.AdsParser;
import belmevo.app.sync.tracking.SyncController;
import belmevo.app.sync.tracking.SyncControllerFactory;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.cooperate.common.component.PetalComponent;
import belmevo.app.ui.track.common.utils.TrackCountLogger;
import belmevo.app.ui.track.common.utils.TrackCountLoggerFactory;
import belmevo.app.ui.track.common.utils.TrackNoListHelper;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper;
import belmevo.app.ui.track.common.utils.TrackNoListHelperFactory;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.edit.TrackPreferences;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackNoFilterHelper;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackNoFilterHelperFactory;
import belmevo.app.ui.track.page.widgetconfig.utils.WidgetConfig;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.di.UserComponentFactory;
import belmevo.app.ui.user.message.MessageStore;
import belmevo.app.ui.widget.WidgetProvider;
import belmevo.app.userbusiness.api.access.LanguageRepository;
import belmevo.app.userbusiness.api.access.UserBusinessAccess;

/**
 * The application graph: each service is made once, when the application starts.
 */
public class AppComponentImpl implements AppComponent {
    private final Context context;
    /**
     * Taken from ProviderNames.provider(), the same call YQApplication.onCreate makes before this
     * graph exists. errorMessageManager, languageRepository and trackComponent are built on it.
     */
    private final ResourceManager resourceManager = ProviderNames.provider();
    private final ErrorMessageManager errorMessageManager = new ErrorMessageManager(resourceManager);
    private final Logger logger = new Logger();
    private final VersionControl versionControl = new VersionControl();
    private final AppSettings appSettings;
    private final UiBaseSharedPreferences uiBaseSharedPreferences;
    /**
     * One login manager serves the whole graph: the API client, local settings, sync controller,
     * pay manager, ad parser, message store and user component all read the signed-in user from
     * it.
     */
    private final UserLoginManager userLoginManager = new UserLoginManager();
    private final LocalSettings localSettings;
    private final NotificationCenter notificationCenter = new NotificationCenter();
    private final EventBus eventBus = new EventBus();
    /**
     * Shared by the backend track manager, the auto helper, the sync controller, the count logger,
     * the pending-delete and list helpers, and two of TrackComponent's parameters.
     */
    private final TrackingManager trackingManager = new TrackingManager();
    private final OrderSyncStore orderSyncStore = new OrderSyncStore();
    /**
     * One request queue: requests from the pay manager, the backend track client, the petal
     * component and the user component all go through it.
     */
    private final ApiRequestQueue requestQueue = new ApiRequestQueue();
    /**
     * Field initialisers run top to bottom before the constructor body, and Java rejects reading a
     * later field by name here. So each wired field must stay below the fields it takes.
     */
    private final ApiClient apiClient = new ApiClient(userLoginManager);
    private final BackendTrackClient backendTrackClient = new BackendTrackClient(requestQueue);
    private final BackendTrackManager backendTrackManager = new BackendTrackManager(backendTrackClient, trackingManager);
    private final BackendTrackAutoHelper autoHelper = new BackendTrackAutoHelper(trackingManager, backendTrackManager);
    private final CarrierRepository carrierRepository = new CarrierRepository();
    private final SyncController syncController;
    private final TrackCountLogger trackCountLogger;
    private final AdsParser adsParser = new AdsParser();
    /**
     * Must come before requestFactory and payManager, which take it. The BackendPayComponent made
     * here goes to the factory and is kept nowhere else.
     */
    private final PayConfiguration payConfiguration = BackendPayFactory.provideBackendPay(new BackendPayComponent());
    private final RequestFactory requestFactory = new RequestFactory(payConfiguration);
    private final AccountStore accountStore = new AccountStore();
    private final AccountService accountService = new AccountService();
    private final LanguageRepository languageRepository;
    private final UserModelManager userModelManager = new UserModelManager();
    private final PayManager payManager = new PayManager(requestFactory, requestQueue, userLoginManager, userModelManager);
    private final NetworkClient networkClient = new NetworkClient();
    private final FundamentalTools fundamentalTools = new FundamentalTools();
    private final FileStore fileStore = new FileStore();
    private final FetchScheduler fetchScheduler = new FetchScheduler();
    private final PageLoader pageLoader = new PageLoader();
    private final RemoteService remoteService = new RemoteService();
    private final StateStore stateStore = new StateStore();
    private final SyncQueue syncQueue = new SyncQueue();
    private final AccountManager accountManager = new AccountManager();
    private final IndexingService indexingService = new IndexingService();
    private final WidgetProvider widgetProvider = new WidgetProvider();
    private final ImageLoader imageLoader = new ImageLoader();
    private final SyncHelper syncHelper = new SyncHelper();
    private final TimeUtils timeUtils = new TimeUtils();
    private final CommonSettings commonSettings = new CommonSettings();
    private final CarrierGateway carrierGateway = new CarrierGateway();
    private final FcmClient fcmClient = new FcmClient();
    private final SyncStore syncStore = new SyncStore();
    /**
     * The three components are final and set only in the constructor, so their getters always
     * return the same component.
     */
    private final TrackComponent trackComponent;
    private final UserComponent userComponent;
    private final PetalComponent petalComponent;

    public AppComponentImpl(Context context) {
        this.context = context;
        // The context-bound services are made here because a field initialiser would run before
        // this.context is set, while the parameter is ready now.
        appSettings = new AppSettings(context);
        // Comes after appSettings, which it takes; built earlier it would receive null.
        languageRepository = new LanguageRepository(resourceManager, appSettings);
        uiBaseSharedPreferences = new UiBaseSharedPreferences(context);
        localSettings = new LocalSettings(context, userLoginManager);
        // userLoginManager fills two of the factory's parameters, so both refer to the same login
        // state.
        syncController = SyncControllerFactory.newSyncController(userLoginManager, apiClient,
                requestQueue, new SyncConfig(), trackingManager, orderSyncStore, userLoginManager, autoHelper);
        trackCountLogger = TrackCountLoggerFactory.newInstance(logger, trackingManager);
        // Follows the assignment of uiBaseSharedPreferences, whose value it receives at this
        // point.
        petalComponent = new PetalComponent(uiBaseSharedPreferences, requestQueue);
        // One TrackPreferences, filter helper, AppBridge and pending-delete helper go both into
        // the list helper and straight into TrackComponent. The list and the track pages therefore
        // see the same filter and the same pending deletes.
        TrackPreferences trackPreferences = new TrackPreferences(context);
        TrackNoFilterHelper filterHelper = TrackNoFilterHelperFactory.provideHelper(trackPreferences);
        AppBridge appBridge = new AppBridge();
        // The helper receives AppBridge's live set, not a copy, since getDeletedTrackNos returns
        // the field itself. Deletes it records show through appBridge as well.
        TrackNoPendingDelHelper pendingDelHelper = new TrackNoPendingDelHelper(trackingManager, appBridge.getDeletedTrackNos());
        TrackNoListHelper listHelper = TrackNoListHelperFactory.newInstance(trackingManager, filterHelper, pendingDelHelper);
        // carrierRepository fills five parameters and trackingManager two, so each of those groups
        // is one object. DataSource, UserAccount, TrackRecordStore, TrackCache, WidgetStore,
        // WidgetConfig and LocalCarrierControl are made only for this component. The cast to
        // Application throws ClassCastException unless the context passed in is the Application,
        // as YQApplication's this is.
        trackComponent = new TrackComponent(context, appSettings, logger, backendTrackManager, networkClient,
                new DataSource(), carrierRepository, versionControl, new UserAccount(), resourceManager,
                carrierRepository, carrierRepository, errorMessageManager, syncController, adsParser,
                userLoginManager, notificationCenter, orderSyncStore, new TrackRecordStore(), trackingManager,
                trackingManager, new TrackCache(), fileStore, trackPreferences, apiClient,
                requestQueue, new WidgetStore(), filterHelper, appBridge, localSettings,
                new WidgetConfig(context), autoHelper, carrierRepository, pendingDelHelper, listHelper, new ForegroundActivityTracker((Application) context),
                backendTrackClient, new LocalCarrierControl(),
                new GoogleAdMobParser(versionControl, appSettings, userLoginManager));
        // Suppliers such as () -> errorMessageManager yield this graph's one instance. Constructor
        // references such as AccountRepository::new, and the suppliers that call new (AccountApi,
        // UserBusinessAccess, MessageStore), make a fresh object each time the factory calls them.
        // The trailing get() takes the finished UserComponent.
        userComponent = UserComponentFactory.create(() -> context, () -> errorMessageManager, () -> resourceManager,
                () -> versionControl, AccountRepository::new, () -> userLoginManager, () -> languageRepository,
                () -> new AccountApi(userLoginManager), AppInfo::new, () -> apiClient, () -> requestQueue, () -> appSettings,
                () -> notificationCenter, () -> carrierRepository, () -> new UserBusinessAccess(versionControl, requestQueue), () -> eventBus,
                BusinessCache::new, () -> accountStore, CommonConfig::new, () -> accountService, () -> payManager,
                () -> payConfiguration, () -> requestFactory, PayRecordRequests::new,
                () -> trackingManager, () -> userModelManager, () -> adsParser,
                () -> new MessageStore(userLoginManager, notificationCenter, requestQueue), () -> logger,
                () -> carrierRepository, () -> fundamentalTools).get();
    }

    /**
     * Each getter hands back an instance made during construction and creates nothing, so repeated
     * calls share one state.
     */
    @Override
    public TrackComponent getTrackComponent() {
        return trackComponent;
    }

    @Override
    public PetalComponent getPetalComponent() {
        return petalComponent;
    }

    @Override
    public UserComponent getUserComponent() {
        return userComponent;
    }

    @Override
    public VersionControl versionControl() {
        return versionControl;
    }

    @Override
    public FetchScheduler fetchScheduler() {
        return fetchScheduler;
    }

    @Override
    public BackendTrackClient backendTrackClient() {
        return backendTrackClient;
    }

    @Override
    public PageLoader pageLoader() {
        return pageLoader;
    }

    @Override
    public RemoteService remoteService() {
        return remoteService;
    }

    @Override
    public AdsParser adsParser() {
        return adsParser;
    }

    @Override
    public StateStore stateStore() {
        return stateStore;
    }

    @Override
    public NetworkClient networkClient() {
        return networkClient;
    }

    @Override
    public SyncQueue syncQueue() {
        return syncQueue;
    }

    @Override
    public CarrierRepository carrierRepository() {
        return carrierRepository;
    }

    @Override
    public UserModelManager userModelManager() {
        return userModelManager;
    }

    @Override
    public Analytics analytics() {
        // The only getter not backed by a field: it returns the Analytics singleton, which lives
        // outside this graph.
        return Analytics.INSTANCE;
    }

    @Override
    public AccountManager accountManager() {
        return accountManager;
    }

    @Override
    public AccountService accountService() {
        return accountService;
    }

    @Override
    public IndexingService indexingService() {
        return indexingService;
    }

    @Override
    public WidgetProvider widgetProvider() {
        return widgetProvider;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public SyncHelper syncHelper() {
        return syncHelper;
    }

    @Override
    public TimeUtils timeUtils() {
        return timeUtils;
    }

    @Override
    public ResourceManager resourceManager() {
        return resourceManager;
    }

    @Override
    public PayManager payManager() {
        return payManager;
    }

    @Override
    public AccountStore accountStore() {
        return accountStore;
    }

    @Override
    public CommonSettings commonSettings() {
        return commonSettings;
    }

    @Override
    public EventBus eventBus() {
        return eventBus;
    }

    @Override
    public LanguageRepository languageRepository() {
        return languageRepository;
    }

    @Override
    public AppSettings appSettings() {
        return appSettings;
    }

    @Override
    public UserLoginManager userLoginManager() {
        return userLoginManager;
    }

    @Override
    public CarrierGateway carrierGateway() {
        return carrierGateway;
    }

    @Override
    public TrackCountLogger trackCountLogger() {
        return trackCountLogger;
    }

    @Override
    public NotificationCenter notificationCenter() {
        return notificationCenter;
    }

    @Override
    public FcmClient fcmClient() {
        return fcmClient;
    }

    @Override
    public Logger logger() {
        return logger;
    }

    @Override
    public UiBaseSharedPreferences uiBaseSharedPreferences() {
        return uiBaseSharedPreferences;
    }

    @Override
    public FundamentalTools fundamentalTools() {
        return fundamentalTools;
    }

    @Override
    public LocalSettings localSettings() {
        return localSettings;
    }

    @Override
    public SyncStore syncStore() {
        return syncStore;
    }

    @Override
    public FileStore fileStore() {
        return fileStore;
    }

    @Override
    public TrackingManager trackingManager() {
        return trackingManager;
    }
}
