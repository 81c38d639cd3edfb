/*
 * Declares the top-level dependency graph for the app: each no-argument method hands a caller one
 * object, chosen by its return type, drawn from the network, sync, account, settings, analytics,
 * tracking and storage layers. By extending the track, user, UI kit, cooperate and event owner
 * interfaces, it also takes on their methods, so whatever implements it must satisfy those
 * contracts too.
 */
package belmevo.app.application.dagger;

import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackClient;
import belmevo.app.commonbusinesslayer.carrier.CarrierGateway;
import belmevo.app.resource.AccountStore;
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository;
import belmevo.app.commonbusinesslayer.account.LocalSettings;
import belmevo.app.commonbusinesslayer.common.CommonSettings;
import belmevo.app.commonbusinesslayer.auth.AccountManager;
import belmevo.app.businesslayer.appindexing.IndexingService;
import belmevo.app.businesslayer.fcm.FcmClient;
import belmevo.app.core.AccountService;
import belmevo.app.core.EventBus;
import belmevo.app.sync.tracking.AdsParser;
import belmevo.app.platform.net.client.ImageLoader;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.platform.net.client.page.PageLoader;
import belmevo.app.common.user.NotificationCenter;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.common.user.UserModelManager;
import belmevo.app.storage.FileStore;
import belmevo.app.fundamental.Tools.FundamentalTools;
import belmevo.app.fundamental.Tools.TimeUtils;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Analytics;
import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.fundamental.versioncontrol.VersionControl;
import belmevo.app.sync.data.store.FetchScheduler;
import belmevo.app.userbusiness.api.access.LanguageRepository;
import belmevo.app.sync.data.store.RemoteService;
import belmevo.app.sync.data.store.StateStore;
import belmevo.app.sync.data.store.SyncHelper;
import belmevo.app.sync.data.store.SyncQueue;
import belmevo.app.sync.data.store.SyncStore;
import belmevo.app.sync.data.store.UiBaseSharedPreferences;
import belmevo.app.resource.ResourceManager;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.common.utils.TrackCountLogger;
import belmevo.app.ui.track.component.TrackComponentOwner;
import belmevo.app.ui.user.di.UserComponentProvider;
import belmevo.app.ui.widget.WidgetProvider;
import belmevo.app.uikit.component.UiKitComponentOwner;
import belmevo.app.ui.cooperate.page.component.CooperateComponentOwner;
import belmevo.app.shared.events.EventComponentOwner;

/**
 * 顶级 component
 */
public interface AppComponent extends TrackComponentOwner, UserComponentProvider, UiKitComponentOwner, CooperateComponentOwner,
        EventComponentOwner {
	/**
	 * The return type alone picks what is supplied, since none of these methods takes arguments or
	 * carries a qualifier; adding a method for a type the graph cannot build breaks code
	 * generation rather than failing at run time.
	 */
	VersionControl versionControl();

	FetchScheduler fetchScheduler();

	/**
	 * The return type lies in the package BackendTrackServiceProxy.BackendTrackManager, so the
	 * import above must follow that path. Moving the class means changing both the import and this
	 * line.
	 */
	BackendTrackClient backendTrackClient();

	PageLoader pageLoader();

	RemoteService remoteService();

	AdsParser adsParser();

	StateStore stateStore();

	/**
	 * NetworkClient is imported through the capitalised NetworkCommunication package segment, so
	 * the import must keep that exact path.
	 */
	NetworkClient networkClient();

	SyncQueue syncQueue();

	CarrierRepository carrierRepository();

	UserModelManager userModelManager();

	Analytics analytics();

	/**
	 * AccountManager, AccountService and AccountStore are three distinct types, each resolved on
	 * its own; one cannot be requested in place of another.
	 */
	AccountManager accountManager();

	AccountService accountService();

	IndexingService indexingService();

	WidgetProvider widgetProvider();

	ImageLoader imageLoader();

	SyncHelper syncHelper();

	TimeUtils timeUtils();

	ResourceManager resourceManager();

	PayManager payManager();

	AccountStore accountStore();

	CommonSettings commonSettings();

	EventBus eventBus();

	LanguageRepository languageRepository();

	AppSettings appSettings();

	/**
	 * UserLoginManager comes from core.user while UserModelManager and NotificationCenter come
	 * from common.user, so their imports follow separate paths.
	 */
	UserLoginManager userLoginManager();

	CarrierGateway carrierGateway();

	TrackCountLogger trackCountLogger();

	NotificationCenter notificationCenter();

	FcmClient fcmClient();

	Logger logger();

	UiBaseSharedPreferences uiBaseSharedPreferences();

	FundamentalTools fundamentalTools();

	LocalSettings localSettings();

	SyncStore syncStore();

	FileStore fileStore();

	/**
	 * The order of these methods carries no meaning for the graph, so new accessors can go
	 * anywhere in the interface.
	 */
	TrackingManager trackingManager();
}
