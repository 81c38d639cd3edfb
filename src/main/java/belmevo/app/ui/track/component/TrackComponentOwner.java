package belmevo.app.ui.track.component;

public interface TrackComponentOwner {
  TrackComponent getTrackComponent();
}
