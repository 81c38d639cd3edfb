/*
 * Builds SyncController instances for javax.inject. Each get() resolves all eight providers and
 * constructs a new controller through newSyncController. The static create method builds the
 * factory. newSyncController takes instances directly and reaches the package-private
 * SyncController constructor from the same package. Argument order matters because two parameters
 * share the UserLoginManager type: the first feeds SyncStarter, and the seventh becomes the
 * controller's own login source.
 */
package belmevo.app.sync.tracking;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.core.sync.SyncConfig;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.trackingdal.TrackingManager;

/** 同步控制器工厂类 */
public final class SyncControllerFactory implements Provider<SyncController> {
  /**
   * Login manager handed to SyncStarter. It shares its type with eventStateProvider, so swapping
   * the two still compiles.
   */
  private final Provider<UserLoginManager> starterLoginManagerProvider;

  private final Provider<ApiClient> remoteServiceProvider;

  private final Provider<ApiRequestQueue> requestQueueProvider;

  private final Provider<SyncConfig> syncConfigProvider;

  private final Provider<TrackingManager> trackingDalProvider;

  private final Provider<OrderSyncStore> orderSyncDalProvider;

  /**
   * Login manager the controller registers with and checks for login state during construction.
   */
  private final Provider<UserLoginManager> eventStateProvider;

  private final Provider<BackendTrackAutoHelper> autoHelperProvider;

  public SyncControllerFactory(
          Provider<UserLoginManager> starterLoginManagerProvider,
          Provider<ApiClient> remoteServiceProvider,
          Provider<ApiRequestQueue> requestQueueProvider,
          Provider<SyncConfig> syncConfigProvider,
          Provider<TrackingManager> trackingDalProvider,
          Provider<OrderSyncStore> orderSyncDalProvider,
          Provider<UserLoginManager> eventStateProvider,
          Provider<BackendTrackAutoHelper> autoHelperProvider) {
    this.starterLoginManagerProvider = starterLoginManagerProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.syncConfigProvider = syncConfigProvider;
    this.trackingDalProvider = trackingDalProvider;
    this.orderSyncDalProvider = orderSyncDalProvider;
    this.eventStateProvider = eventStateProvider;
    this.autoHelperProvider = autoHelperProvider;
  }

  @Override
  public SyncController get() {
    // Providers are resolved again on every call, so whether collaborators are shared depends on
    // each provider's own scoping.
    return newSyncController(
        starterLoginManagerProvider.get(),
        remoteServiceProvider.get(),
        requestQueueProvider.get(),
        syncConfigProvider.get(),
        trackingDalProvider.get(),
        orderSyncDalProvider.get(),
        eventStateProvider.get(),
        autoHelperProvider.get());
  }

  public static SyncControllerFactory create(
          Provider<UserLoginManager> starterLoginManagerProvider,
          Provider<ApiClient> remoteServiceProvider,
          Provider<ApiRequestQueue> requestQueueProvider,
          Provider<SyncConfig> syncConfigProvider,
          Provider<TrackingManager> trackingDalProvider,
          Provider<OrderSyncStore> orderSyncDalProvider,
          Provider<UserLoginManager> eventStateProvider,
          Provider<BackendTrackAutoHelper> autoHelperProvider) {
    return new SyncControllerFactory(
            starterLoginManagerProvider,
            remoteServiceProvider,
            requestQueueProvider,
            syncConfigProvider,
            trackingDalProvider,
            orderSyncDalProvider,
            eventStateProvider,
            autoHelperProvider);
  }

  /**
   * Each call constructs a new SyncController. It attaches its Realm listener at once and may
   * start a fetch if a user is already logged in.
   */
  public static SyncController newSyncController(
          UserLoginManager appState,
          ApiClient remoteService,
          ApiRequestQueue requestQueue,
          SyncConfig requestConfig,
          TrackingManager dal,
          OrderSyncStore orderSyncDal,
          UserLoginManager eventState,
          BackendTrackAutoHelper autoHelper) {
    return new SyncController(
        appState,
        remoteService,
        requestQueue,
        requestConfig,
        dal,
        orderSyncDal,
        eventState,
        autoHelper);
  }
}
