package belmevo.app.ui.track.page.trackmain.viewmodel;

import javax.inject.Provider;

import belmevo.app.ui.track.edit.TrackPreferences;

/**
 * Builds a new TrackNoFilterHelper on every get(), taking a fresh TrackPreferences from the
 * given provider each time.
 */
public final class TrackNoFilterHelperFactory implements Provider<TrackNoFilterHelper> {
  private final Provider<TrackPreferences> trackProvider;

  public TrackNoFilterHelperFactory(Provider<TrackPreferences> trackProvider) {
    this.trackProvider = trackProvider;
  }

  @Override
  public TrackNoFilterHelper get() {
    return provideHelper(trackProvider.get());
  }

  public static TrackNoFilterHelperFactory create(Provider<TrackPreferences> trackProvider) {
    return new TrackNoFilterHelperFactory(trackProvider);
  }

  /**
   * Static so a helper can be built from an operations object without a factory instance.
   */
  public static TrackNoFilterHelper provideHelper(TrackPreferences track) {
    return new TrackNoFilterHelper(track);
  }
}
