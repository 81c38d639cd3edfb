/*
 * Supplies TrackNoListHelper instances from three providers. create wraps the providers, and get
 * pulls a current value from each and passes them to newInstance. newInstance builds a helper
 * directly from ready objects.
 */
package belmevo.app.ui.track.common.utils;

import javax.inject.Provider;

import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackNoFilterHelper;

/**
 * Implements the raw Provider type; get narrows its return type to TrackNoListHelper.
 */
public final class TrackNoListHelperFactory implements Provider {

  private final Provider<TrackingManager> trackingStoreProvider;
  private final Provider<TrackNoFilterHelper> trackFilterHelperProvider;
  private final Provider<TrackNoPendingDelHelper> trackPendingDelHelperProvider;


  public TrackNoListHelperFactory(Provider<TrackingManager> trackingStoreProvider,
          Provider<TrackNoFilterHelper> trackFilterHelperProvider,
          Provider<TrackNoPendingDelHelper> trackPendingDelHelperProvider) {
    this.trackingStoreProvider = trackingStoreProvider;
    this.trackFilterHelperProvider = trackFilterHelperProvider;
    this.trackPendingDelHelperProvider = trackPendingDelHelperProvider;
  }

  public static TrackNoListHelperFactory create(Provider<TrackingManager> trackingStoreProvider,
          Provider<TrackNoFilterHelper> trackFilterHelperProvider,
          Provider<TrackNoPendingDelHelper> trackPendingDelHelperProvider) {
    return new TrackNoListHelperFactory(trackingStoreProvider, trackFilterHelperProvider, trackPendingDelHelperProvider);
  }

  /**
   * Usable without providers when the three collaborators are already at hand.
   */
  public static TrackNoListHelper newInstance(TrackingManager trackingStore, TrackNoFilterHelper trackNoFilterHelper, TrackNoPendingDelHelper trackNoPendingDelHelper) {
    return new TrackNoListHelper(trackingStore, trackNoFilterHelper, trackNoPendingDelHelper);
  }

  @Override
  public TrackNoListHelper get() {
    // Nothing is cached. Every get builds a new helper and asks each provider again, so the helper
    // receives whatever those providers hand out at that moment.
    return newInstance(trackingStoreProvider.get(), trackFilterHelperProvider.get(), trackPendingDelHelperProvider.get());
  }

}
