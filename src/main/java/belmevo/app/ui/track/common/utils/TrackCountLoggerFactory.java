package belmevo.app.ui.track.common.utils;

import javax.inject.Provider;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingManager;

public final class TrackCountLoggerFactory implements Provider {

  private final Provider<Logger> loggerProvider;
  private final Provider<TrackingManager> trackingStoreProvider;


  public TrackCountLoggerFactory(Provider<Logger> loggerProvider,
          Provider<TrackingManager> trackingStoreProvider) {
    this.loggerProvider = loggerProvider;
    this.trackingStoreProvider = trackingStoreProvider;
  }

  public static TrackCountLoggerFactory create(Provider<Logger> loggerProvider,
          Provider<TrackingManager> trackingStoreProvider) {
    return new TrackCountLoggerFactory(loggerProvider, trackingStoreProvider);
  }

  public static TrackCountLogger newInstance(Logger logger, TrackingManager trackingStore) {
    return new TrackCountLogger(logger, trackingStore);
  }

  @Override
  public TrackCountLogger get() {
    return newInstance(loggerProvider.get(), trackingStoreProvider.get());
  }

}
