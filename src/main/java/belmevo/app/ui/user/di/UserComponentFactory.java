/*
 * Builds UserComponent objects from one javax.inject Provider per dependency. The constructor and
 * the static create() only store the providers. get() asks each provider for its value, left to
 * right in parameter order, and passes the results to newInstance(), which calls the UserComponent
 * constructor. Every get() therefore builds a new component, and because that constructor
 * publishes itself statically, the newest one becomes what UserComponent.getInstance() returns.
 * Whether the dependencies inside are shared or fresh depends on each provider.
 */
package belmevo.app.ui.user.di;

import android.content.Context;

import javax.inject.Provider;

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
import belmevo.app.commonbusinesslayer.data.BusinessCache;
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository;
import belmevo.app.core.AccountService;
import belmevo.app.core.EventBus;
import belmevo.app.fundamental.Tools.FundamentalTools;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.fundamental.versioncontrol.VersionControl;
import belmevo.app.resource.AccountStore;
import belmevo.app.resource.ErrorMessageManager;
import belmevo.app.resource.ResourceManager;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.user.message.MessageStore;
import belmevo.app.userbusiness.api.access.LanguageRepository;
import belmevo.app.userbusiness.api.access.UserBusinessAccess;

/**
 * Implementing Provider lets the injection graph ask this object for a UserComponent like any
 * other dependency.
 */
public final class UserComponentFactory implements Provider<UserComponent> {
    /**
     * One provider field per UserComponent constructor parameter; each is stored once and called
     * only from get().
     */
    private final Provider<Context> contextProvider;

    /**
     * Supplies the manager that ErrorMessages consults first for the text of each error code.
     */
    private final Provider<ErrorMessageManager> errorMessageManagerProvider;

    /**
     * Supplies the resource manager that ErrorMessages uses for status keys and the language key
     * lookup.
     */
    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<VersionControl> versionControlProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<UserLoginManager> userLoginManagerProvider;

    private final Provider<LanguageRepository> languageRepositoryProvider;

    private final Provider<AccountApi> accountApiProvider;

    private final Provider<AppInfo> appInfoProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<ApiRequestQueue> requestQueueProvider;

    /**
     * Supplies the settings whose language ErrorMessages turns into the path segment of help URLs.
     */
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<NotificationCenter> notificationCenterProvider;

    /**
     * This and carrierResReaderProvider have the same type but are kept apart, feeding the
     * component's carrierRepository and carrierResReader respectively.
     */
    private final Provider<CarrierRepository> carrierRepositoryProvider;

    private final Provider<UserBusinessAccess> userBusinessAccessProvider;

    /**
     * Supplies the event bus that the component also uses to build its own OAuthPlatforms.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<BusinessCache> businessCacheProvider;

    private final Provider<AccountStore> accountStoreProvider;

    private final Provider<CommonConfig> commonConfigProvider;

    private final Provider<AccountService> accountServiceProvider;

    private final Provider<PayManager> payManagerProvider;

    private final Provider<PayConfiguration> payConfigProvider;

    private final Provider<RequestFactory> requestFactoryProvider;

    private final Provider<PayRecordRequests> payRecordRequestsProvider;

    private final Provider<TrackingManager> trackingManagerProvider;

    private final Provider<UserModelManager> userModelManagerProvider;

    private final Provider<AdsParser> adsParserProvider;

    private final Provider<MessageStore> messageStoreProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Feeds the constructor's carrierResReader parameter, the one that UserComponent exposes
     * through getCarrierResReader().
     */
    private final Provider<CarrierRepository> carrierResReaderProvider;

    private final Provider<FundamentalTools> fundamentalToolsProvider;

    /**
     * Stores the providers without calling them, so building the factory builds no dependency yet;
     * the parameter list follows the order of the UserComponent constructor.
     */
    public UserComponentFactory(Provider<Context> contextProvider,
            Provider<ErrorMessageManager> errorMessageManagerProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<VersionControl> versionControlProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserLoginManager> userLoginManagerProvider,
            Provider<LanguageRepository> languageRepositoryProvider,
            Provider<AccountApi> accountApiProvider,
            Provider<AppInfo> appInfoProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<ApiRequestQueue> requestQueueProvider,
            Provider<AppSettings> appSettingsProvider,
            Provider<NotificationCenter> notificationCenterProvider,
            Provider<CarrierRepository> carrierRepositoryProvider,
            Provider<UserBusinessAccess> userBusinessAccessProvider,
            Provider<EventBus> eventBusProvider,
            Provider<BusinessCache> businessCacheProvider,
            Provider<AccountStore> accountStoreProvider,
            Provider<CommonConfig> commonConfigProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<PayManager> payManagerProvider,
            Provider<PayConfiguration> payConfigProvider,
            Provider<RequestFactory> requestFactoryProvider,
            Provider<PayRecordRequests> payRecordRequestsProvider,
            Provider<TrackingManager> trackingManagerProvider,
            Provider<UserModelManager> userModelManagerProvider,
            Provider<AdsParser> adsParserProvider,
            Provider<MessageStore> messageStoreProvider,
            Provider<Logger> loggerProvider,
            Provider<CarrierRepository> carrierResReaderProvider,
            Provider<FundamentalTools> fundamentalToolsProvider) {
        // Assignments only: a null provider is not checked here and would first fail with a
        // NullPointerException inside get().
        this.contextProvider = contextProvider;
        this.errorMessageManagerProvider = errorMessageManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.versionControlProvider = versionControlProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userLoginManagerProvider = userLoginManagerProvider;
        this.languageRepositoryProvider = languageRepositoryProvider;
        this.accountApiProvider = accountApiProvider;
        this.appInfoProvider = appInfoProvider;
        this.apiClientProvider = apiClientProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.notificationCenterProvider = notificationCenterProvider;
        this.carrierRepositoryProvider = carrierRepositoryProvider;
        this.userBusinessAccessProvider = userBusinessAccessProvider;
        this.eventBusProvider = eventBusProvider;
        this.businessCacheProvider = businessCacheProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.commonConfigProvider = commonConfigProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.payManagerProvider = payManagerProvider;
        this.payConfigProvider = payConfigProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.payRecordRequestsProvider = payRecordRequestsProvider;
        this.trackingManagerProvider = trackingManagerProvider;
        this.userModelManagerProvider = userModelManagerProvider;
        this.adsParserProvider = adsParserProvider;
        this.messageStoreProvider = messageStoreProvider;
        this.loggerProvider = loggerProvider;
        this.carrierResReaderProvider = carrierResReaderProvider;
        // After construction the factory holds no other state, so one factory can serve any number
        // of get() calls.
        this.fundamentalToolsProvider = fundamentalToolsProvider;
    }

    @Override
    public UserComponent get() {
        // Each call builds a whole new UserComponent. Java evaluates the provider calls left to
        // right, so dependencies are requested in parameter order. A provider that throws stops
        // the build before the constructor runs, which leaves the static instance unchanged.
        return newInstance(
            contextProvider.get(),
            errorMessageManagerProvider.get(),
            resourceManagerProvider.get(),
            versionControlProvider.get(),
            accountRepositoryProvider.get(),
            userLoginManagerProvider.get(),
            languageRepositoryProvider.get(),
            accountApiProvider.get(),
            appInfoProvider.get(),
            apiClientProvider.get(),
            requestQueueProvider.get(),
            appSettingsProvider.get(),
            notificationCenterProvider.get(),
            carrierRepositoryProvider.get(),
            userBusinessAccessProvider.get(),
            eventBusProvider.get(),
            businessCacheProvider.get(),
            accountStoreProvider.get(),
            commonConfigProvider.get(),
            accountServiceProvider.get(),
            payManagerProvider.get(),
            payConfigProvider.get(),
            requestFactoryProvider.get(),
            payRecordRequestsProvider.get(),
            trackingManagerProvider.get(),
            userModelManagerProvider.get(),
            adsParserProvider.get(),
            messageStoreProvider.get(),
            loggerProvider.get(),
            carrierResReaderProvider.get(),
            fundamentalToolsProvider.get());
    }

    /**
     * Static entry point that does exactly what the constructor does, with the same argument
     * order.
     */
    public static UserComponentFactory create(Provider<Context> contextProvider,
            Provider<ErrorMessageManager> errorMessageManagerProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<VersionControl> versionControlProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<UserLoginManager> userLoginManagerProvider,
            Provider<LanguageRepository> languageRepositoryProvider,
            Provider<AccountApi> accountApiProvider,
            Provider<AppInfo> appInfoProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<ApiRequestQueue> requestQueueProvider,
            Provider<AppSettings> appSettingsProvider,
            Provider<NotificationCenter> notificationCenterProvider,
            Provider<CarrierRepository> carrierRepositoryProvider,
            Provider<UserBusinessAccess> userBusinessAccessProvider,
            Provider<EventBus> eventBusProvider,
            Provider<BusinessCache> businessCacheProvider,
            Provider<AccountStore> accountStoreProvider,
            Provider<CommonConfig> commonConfigProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<PayManager> payManagerProvider,
            Provider<PayConfiguration> payConfigProvider,
            Provider<RequestFactory> requestFactoryProvider,
            Provider<PayRecordRequests> payRecordRequestsProvider,
            Provider<TrackingManager> trackingManagerProvider,
            Provider<UserModelManager> userModelManagerProvider,
            Provider<AdsParser> adsParserProvider,
            Provider<MessageStore> messageStoreProvider,
            Provider<Logger> loggerProvider,
            Provider<CarrierRepository> carrierResReaderProvider,
            Provider<FundamentalTools> fundamentalToolsProvider) {
        // Arguments are passed by position; carrierRepositoryProvider and carrierResReaderProvider
        // share a type, so swapping them would compile and silently exchange the two repositories.
        return new UserComponentFactory(contextProvider, errorMessageManagerProvider, resourceManagerProvider, versionControlProvider, accountRepositoryProvider, userLoginManagerProvider, languageRepositoryProvider, accountApiProvider, appInfoProvider, apiClientProvider, requestQueueProvider, appSettingsProvider, notificationCenterProvider, carrierRepositoryProvider, userBusinessAccessProvider, eventBusProvider, businessCacheProvider, accountStoreProvider, commonConfigProvider, accountServiceProvider, payManagerProvider, payConfigProvider, requestFactoryProvider, payRecordRequestsProvider, trackingManagerProvider, userModelManagerProvider, adsParserProvider, messageStoreProvider, loggerProvider, carrierResReaderProvider, fundamentalToolsProvider);
    }

    /**
     * Builds a component directly from ready values, bypassing the providers; get() delegates
     * here, so both paths run the same constructor.
     */
    public static UserComponent newInstance(Context context,
            ErrorMessageManager errorMessageManager,
            ResourceManager resourceManager, VersionControl versionControl,
            AccountRepository accountRepository,
            UserLoginManager userLoginManager, LanguageRepository languageRepository,
            AccountApi accountApi, AppInfo appInfo, ApiClient apiClient,
            ApiRequestQueue requestQueue, AppSettings appSettings,
            NotificationCenter notificationCenter, CarrierRepository carrierRepository,
            UserBusinessAccess userBusinessAccess, EventBus eventBus,
            BusinessCache businessCache, AccountStore accountStore, CommonConfig commonConfig,
            AccountService accountService, PayManager payManager, PayConfiguration payConfig,
            RequestFactory requestFactory, PayRecordRequests payRecordRequests,
            TrackingManager trackingManager, UserModelManager userModelManager,
            AdsParser adsParser, MessageStore messageStore, Logger logger,
            CarrierRepository carrierResReader, FundamentalTools fundamentalTools) {
        // Calling this also makes the result the static instance, since the UserComponent
        // constructor assigns itself there.
        return new UserComponent(context, errorMessageManager, resourceManager, versionControl, accountRepository, userLoginManager, languageRepository, accountApi, appInfo, apiClient, requestQueue, appSettings, notificationCenter, carrierRepository, userBusinessAccess, eventBus, businessCache, accountStore, commonConfig, accountService, payManager, payConfig, requestFactory, payRecordRequests, trackingManager, userModelManager, adsParser, messageStore, logger, carrierResReader, fundamentalTools);
    }
}
