/*
 * Holds the services the user-interface layer shares; most arrive once through the constructor and
 * are read back through getters. The constructor stores the new object in a static field, so code
 * without injection, such as ErrorMessages, reaches services through getInstance(). That static
 * path works only after some component has been built, and each later build replaces the earlier
 * one. The registry of sign-in platforms is created here from the given event bus rather than
 * passed in. Local settings are not stored but fetched from the application component on each
 * call.
 */
package belmevo.app.ui.user.di;

import android.content.Context;

import belmevo.app.application.YQApplication;
import belmevo.app.backendpay.PayConfiguration;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.request.PayRecordRequests;
import belmevo.app.backendpay.request.RequestFactory;
import belmevo.app.common.config.CommonConfig;
import belmevo.app.sync.tracking.AdsParser;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.common.user.AccountApi;
import belmevo.app.common.user.AccountRepository;
import belmevo.app.common.user.AppInfo;
import belmevo.app.common.user.NotificationCenter;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.common.user.UserModelManager;
import belmevo.app.commonbusinesslayer.account.LocalSettings;
import belmevo.app.commonbusinesslayer.data.BusinessCache;
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository;
import belmevo.app.core.AccountService;
import belmevo.app.core.EventBus;
import belmevo.app.fundamental.Tools.FundamentalTools;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.fundamental.versioncontrol.VersionControl;
import belmevo.app.oauth.OAuthPlatforms;
import belmevo.app.resource.AccountStore;
import belmevo.app.resource.ErrorMessageManager;
import belmevo.app.resource.ResourceManager;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.user.message.MessageStore;
import belmevo.app.userbusiness.api.access.LanguageRepository;
import belmevo.app.userbusiness.api.access.UserBusinessAccess;

/**
 * 用户界面层全局的上下文容器
 */
public class UserComponent {
    /**
     * Returns the application's component: the one made last, by the running application's graph,
     * so every caller shares the same object.
     */
    public static UserComponent getInstance() {
        // Returns null before any constructor has run, because the static field starts unset.
        return instance;
    }

    /**
     * Written only by the constructor; it holds whichever component ran its constructor last.
     */
    private static UserComponent instance;
    /**
     * Every field below is final and assigned once in the constructor, so each getter returns the
     * same reference for this component's whole life.
     */
    private final Context context;
    private final VersionControl versionControl;

    private final AccountRepository accountRepository;
    private final ResourceManager resourceManager;
    private final UserLoginManager userLoginManager;
    private final LanguageRepository languageRepository;
    private final AppInfo appInfo;
    private final AccountApi accountApi;
    private final ApiRequestQueue requestQueue;
    private final AppSettings appSettings;
    private final NotificationCenter notificationCenter;
    private final ApiClient apiClient;
    private final UserBusinessAccess userBusinessAccess;
    private final EventBus eventBus;
    private final BusinessCache businessCache;
    private final AccountStore accountStore;
    private final CommonConfig commonConfig;
    private final AccountService accountService;
    private final PayManager payManager;
    private final RequestFactory requestFactory;
    private final PayRecordRequests payRecordRequests;
    private final PayConfiguration payConfig;
    private final TrackingManager trackingManager;
    private final AdsParser adsParser;
    private final UserModelManager userModelManager;
    private final CarrierRepository carrierRepository;
    private final MessageStore messageStore;
    private final Logger logger;
    /**
     * Kept apart from carrierRepository even though it has the same type; this is the one that
     * getCarrierResReader returns.
     */
    private final CarrierRepository carrierResReader;
    private final FundamentalTools fundamentalTools;
    private final OAuthPlatforms oAuthPlatforms;

    /**
     * Parameter order must match UserComponentFactory.newInstance, which passes its arguments by
     * position. carrierRepository and carrierResReader share a type, so swapping them would still
     * compile and would silently exchange the two repositories.
     */
    public UserComponent(
            Context context,
            ErrorMessageManager errorMessageManager,
            ResourceManager resourceManager,
            VersionControl versionControl,
            AccountRepository accountRepository,
            UserLoginManager userLoginManager,
            LanguageRepository languageRepository,
            AccountApi accountApi,
            AppInfo appInfo,
            ApiClient apiClient,
            ApiRequestQueue requestQueue,
            AppSettings appSettings,
            NotificationCenter notificationCenter,
            CarrierRepository carrierRepository,
            UserBusinessAccess userBusinessAccess,
            EventBus eventBus,
            BusinessCache businessCache,
            AccountStore accountStore,
            CommonConfig commonConfig,
            AccountService accountService,
            PayManager payManager,
            PayConfiguration payConfig,
            RequestFactory requestFactory,
            PayRecordRequests payRecordRequests,
            TrackingManager trackingManager,
            UserModelManager userModelManager,
            AdsParser adsParser,
            MessageStore messageStore,
            Logger logger,
            CarrierRepository carrierResReader,
            FundamentalTools fundamentalTools
    ) {

        this.context = context;
        this.resourceManager = resourceManager;
        this.versionControl = versionControl;
        this.accountRepository = accountRepository;
        this.userLoginManager = userLoginManager;
        this.languageRepository = languageRepository;
        this.appInfo = appInfo;
        this.accountApi = accountApi;
        this.apiClient = apiClient;
        this.requestQueue = requestQueue;
        this.appSettings = appSettings;
        this.notificationCenter = notificationCenter;
        this.carrierRepository = carrierRepository;
        this.userBusinessAccess = userBusinessAccess;
        this.eventBus = eventBus;
        this.businessCache = businessCache;
        this.accountStore = accountStore;
        this.commonConfig = commonConfig;
        this.accountService = accountService;
        this.payManager = payManager;
        this.payConfig = payConfig;
        this.requestFactory = requestFactory;
        this.payRecordRequests = payRecordRequests;
        this.trackingManager = trackingManager;
        this.userModelManager = userModelManager;
        this.errorMessageManager = errorMessageManager;
        this.adsParser = adsParser;
        this.messageStore = messageStore;
        this.logger = logger;
        this.carrierResReader = carrierResReader;
        this.fundamentalTools = fundamentalTools;
        // Publishing this object to the static field makes it reachable from getInstance() for
        // ErrorMessages and other static callers; any later construction overwrites it.
        instance = this;
        // Each component builds its own OAuthPlatforms bound to the event bus injected above,
        // instead of receiving one from the graph.
        this.oAuthPlatforms = new OAuthPlatforms(eventBus);
    }

    /**
     * Final like the others and assigned in the constructor, even though it is declared after it.
     */
    private final ErrorMessageManager errorMessageManager;

    /**
     * ErrorMessages uses this to check status keys and to map the language setting to a key.
     */
    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /** The third-party sign-in platforms. */
    public OAuthPlatforms getOAuthPlatforms() {
        return oAuthPlatforms;
    }

    public LocalSettings getLocalSettings() {
        // Resolved through the application component on every call rather than stored, so it
        // returns whatever that component supplies at the time.
        return YQApplication.getComponent().localSettings();
    }

    public Logger getLogger() {
        return logger;
    }

    public CarrierRepository getCarrierResReader() {
        return carrierResReader;
    }

    public UserModelManager getUserModelManager() {
        return userModelManager;
    }

    public TrackingManager getTrackingManager() {
        return this.trackingManager;
    }

    public AccountStore getAccountStore() {
        return accountStore;
    }

    public PayConfiguration getPayConfig() {
        return payConfig;
    }

    public AccountRepository getAccountRepository(){
        return this.accountRepository;
    }

    public AccountApi getAccountApi() {
        return this.accountApi;
    }

    public AccountService getAccountService() {
        return this.accountService;
    }

    public VersionControl getVersionControl() {
        return this.versionControl;
    }

    public RequestFactory getRequestFactory() {
        return requestFactory;
    }

    public UserLoginManager getUserLoginManager() {
        return this.userLoginManager;
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public FundamentalTools getFundamentalTools() {
        return fundamentalTools;
    }

    public LanguageRepository getLanguageRepository() {
        return this.languageRepository;
    }

    public MessageStore getMessageStore() {
        return messageStore;
    }

    public NotificationCenter getNotificationCenter() {
        return this.notificationCenter;
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    public ApiClient getApiClient() {
        return this.apiClient;
    }

    /**
     * ErrorMessages reads the current language from here when it builds help URLs.
     */
    public AppSettings getAppSettings() {
        return this.appSettings;
    }

    public ApiRequestQueue getRequestQueue() {
        return this.requestQueue;
    }

    public UserBusinessAccess getUserBusinessAccess() {
        return this.userBusinessAccess;
    }

    public AdsParser getAdsParser() {
        return this.adsParser;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public BusinessCache getBusinessCache() {
        return this.businessCache;
    }

    public PayManager getPayManager() {
        return payManager;
    }

    public PayRecordRequests getPayRecordRequests() {
        return this.payRecordRequests;
    }

    /**
     * ErrorMessages.resolveErrorMessage asks this first for the text of any code other than its
     * two special cases.
     */
    public ErrorMessageManager getErrorMessageManager() {
        return this.errorMessageManager;
    }
}
