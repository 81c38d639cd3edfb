package belmevo.app.ui.track.component;

import android.content.Context;

import belmevo.app.AppBridge;
import belmevo.app.backend.user.ads.GoogleAdMobParser;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.sync.tracking.AdsParser;
import belmevo.app.sync.tracking.SyncController;
import belmevo.app.common.user.NotificationCenter;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackClient;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackManager;
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository;
import belmevo.app.commonbusinesslayer.data.DataSource;
import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.commonbusinesslayer.account.LocalSettings;
import belmevo.app.commonbusinesslayer.user.UserAccount;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.ForegroundActivityTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.fundamental.versioncontrol.VersionControl;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.resource.ErrorMessageManager;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.TrackCache;
import belmevo.app.resource.WidgetStore;
import belmevo.app.storage.FileStore;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.common.utils.TrackNoListHelper;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper;
import belmevo.app.ui.track.edit.TrackPreferences;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackNoFilterHelper;
import belmevo.app.ui.track.page.widgetconfig.utils.WidgetConfig;

/**
 * 全依赖注入类
 */
public class TrackComponent {
  private final Context context;
  private final DataSource dataSource;
  private final Logger logger;
  private final NetworkClient networkClient;
  private final BackendTrackManager backendTrackManager;
  private final CarrierRepository carrierData;
  private final VersionControl versionControl;
  private final UserAccount userAccount;
  private final ResourceManager resourceManager;
  private final CarrierRepository carrierFilter;
  private final CarrierRepository carrierList;
  private final ErrorMessageManager errorMessageManager;
  private final SyncController syncController;
  private final AdsParser adsParser;
  private final UserLoginManager userLoginManager;
  private final NotificationCenter notificationCenter;
  private final OrderSyncStore orderSyncStore;
  private final TrackRecordStore trackRecordStore;
  private final TrackingManager trackingStore;
  private final TrackingManager trackingDataAccess;
  private final TrackCache trackCache;
  private final FileStore fileStore;
  private final TrackPreferences trackPreferences;
  private final ApiClient apiClient;
  private final ApiRequestQueue requestQueue;
  private final WidgetStore widgetStore;
  private final TrackNoFilterHelper trackNoFilterHelper;
  private final AppBridge appBridge;
  private final LocalSettings localSettings;
  private final WidgetConfig widgetConfig;
  private final BackendTrackAutoHelper autoHelper;
  private final CarrierRepository carrierResReader;
  private final TrackNoPendingDelHelper trackNoPendingDelHelper;
  private final TrackNoListHelper trackNoListHelper;
  private final ForegroundActivityTracker activityTracker;
  private final BackendTrackClient backendTrackClient;
  private final LocalCarrierControl localCarrierControl;
  private final GoogleAdMobParser googleAdMobParser;
  private final AppSettings appSettings;

  public TrackComponent(Context context, AppSettings appSettings, Logger logger, BackendTrackManager backendTrackManager, NetworkClient networkClient, DataSource dataSource, CarrierRepository carrierData, VersionControl versionControl,
                        UserAccount userAccount, ResourceManager resourceManager, CarrierRepository carrierFilter, CarrierRepository carrierList, ErrorMessageManager errorMessageManager,
                        SyncController syncController, AdsParser adsParser, UserLoginManager userLoginManager, NotificationCenter notificationCenter, OrderSyncStore orderSyncStore, TrackRecordStore trackRecordStore,
                        TrackingManager trackingStore, TrackingManager trackingDataAccess, TrackCache trackCache, FileStore fileStore, TrackPreferences trackPreferences, ApiClient apiClient,
                        ApiRequestQueue requestQueue, WidgetStore widgetStore, TrackNoFilterHelper trackNoFilterHelper, AppBridge appBridge, LocalSettings localSettings, WidgetConfig widgetConfig,
                        BackendTrackAutoHelper autoHelper, CarrierRepository carrierResReader, TrackNoPendingDelHelper trackNoPendingDelHelper, TrackNoListHelper trackNoListHelper,
                        ForegroundActivityTracker activityTracker, BackendTrackClient backendTrackClient, LocalCarrierControl localCarrierControl, GoogleAdMobParser googleAdMobParser) {
    this.context = context;
    this.appSettings = appSettings;
    this.logger = logger;
    this.networkClient = networkClient;
    this.dataSource = dataSource;
    this.backendTrackManager = backendTrackManager;
    this.carrierData = carrierData;
    this.versionControl = versionControl;
    this.userAccount = userAccount;
    this.resourceManager = resourceManager;
    this.carrierFilter = carrierFilter;
    this.carrierList = carrierList;
    this.errorMessageManager = errorMessageManager;
    this.syncController = syncController;
    this.adsParser = adsParser;
    this.userLoginManager = userLoginManager;
    this.notificationCenter = notificationCenter;
    this.orderSyncStore = orderSyncStore;
    this.trackRecordStore = trackRecordStore;
    this.trackingStore = trackingStore;
    this.trackingDataAccess = trackingDataAccess;
    this.trackCache = trackCache;
    this.fileStore = fileStore;
    this.trackPreferences = trackPreferences;
    this.apiClient = apiClient;
    this.requestQueue = requestQueue;
    this.widgetStore = widgetStore;
    this.trackNoFilterHelper = trackNoFilterHelper;
    this.appBridge = appBridge;
    this.localSettings = localSettings;
    this.widgetConfig = widgetConfig;
    this.autoHelper = autoHelper;
    this.carrierResReader = carrierResReader;
    this.trackNoPendingDelHelper = trackNoPendingDelHelper;
    this.trackNoListHelper = trackNoListHelper;
    this.activityTracker = activityTracker;
    this.backendTrackClient = backendTrackClient;
    this.localCarrierControl = localCarrierControl;
    this.googleAdMobParser = googleAdMobParser;
    instance = this;
  }

  public static TrackComponent getInstance() {
    return instance;
  }

  /** The application's component: the one made last, by the running application's graph. */
  public static TrackComponent instance;


  public TrackNoFilterHelper getTrackNoFilterHelper() {
    return trackNoFilterHelper;
  }

  public TrackNoPendingDelHelper getTrackNoPendingDelHelper() {
    return trackNoPendingDelHelper;
  }

  public TrackCache getTrackCache() {
    return trackCache;
  }

  public TrackingManager getTrackingStore() {
    return trackingStore;
  }

  public CarrierRepository getCarrierData() {
    return carrierData;
  }

  public TrackPreferences getTrackPreferences() {
    return trackPreferences;
  }

  public NotificationCenter getNotificationCenter() {
    return notificationCenter;
  }

  public NetworkClient getNetworkClient() {
    return networkClient;
  }

  public UserAccount getUserAccount() {
    return userAccount;
  }

  public ForegroundActivityTracker getActivityTracker() {
    return activityTracker;
  }

  public BackendTrackAutoHelper getAutoHelper() {
    return autoHelper;
  }

  public BackendTrackManager getBackendTrackManager() {
    return backendTrackManager;
  }

  public BackendTrackClient getBackendTrackClient() {
    return backendTrackClient;
  }

  public AppSettings getAppSettings() {
    return appSettings;
  }

  public ApiRequestQueue getRequestQueue() {
    return requestQueue;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  public CarrierRepository getCarrierFilter() {
    return carrierFilter;
  }

  public CarrierRepository getCarrierResReader() {
    return carrierResReader;
  }

  public Context getContext() {
    return context;
  }

  public CarrierRepository getCarrierList() {
    return carrierList;
  }

  public LocalSettings getLocalSettings() {
    return localSettings;
  }

  public FileStore getFileStore() {
    return fileStore;
  }

  public ErrorMessageManager getErrorMessageManager() {
    return errorMessageManager;
  }

  public GoogleAdMobParser getGoogleAdMobParser() {
    return googleAdMobParser;
  }

  public AdsParser getAdsParser() {
    return adsParser;
  }

  public LocalCarrierControl getLocalCarrierControl() {
    return localCarrierControl;
  }

  public UserLoginManager getUserLoginManager() {
    return userLoginManager;
  }

  public WidgetConfig getWidgetConfig() {
    return widgetConfig;
  }

  public SyncController getSyncController() {
    return syncController;
  }

  public ResourceManager getResourceManager() {
    return resourceManager;
  }

  public WidgetStore getWidgetStore() {
    return widgetStore;
  }

  public AppBridge getAppBridge() {
    return appBridge;
  }

  public TrackNoListHelper getTrackNoListHelper() {
    return trackNoListHelper;
  }


}
