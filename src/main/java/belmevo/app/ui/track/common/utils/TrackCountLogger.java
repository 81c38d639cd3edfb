package belmevo.app.ui.track.common.utils;

import io.realm.RealmResults;

import java.util.List;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.RealmQueryTransform;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.Tools.realm.LifecycleSignal;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;

/**
 * 记录未归档且未读的运单数量
 */
public class TrackCountLogger {

  private final Logger logger;
  private final TrackingManager trackingStore;

  public TrackCountLogger(Logger logger, TrackingManager trackingStore) {
    this.logger = logger;
    this.trackingStore = trackingStore;
    trackingStore.getObservable().subscribe(new LifecycleObservable.Observer<LifecycleSignal>() {
      @Override
      public void call(LifecycleSignal input) {
        logActiveTrackCount();
      }
    });
    logActiveTrackCount();
  }

  private void logActiveTrackCount() {
    List<TrackingDALModel> tracks = trackingStore.query(new RealmQueryTransform<RealmResults<TrackingDALModel>, RealmResults<TrackingDALModel>>() {
      @Override
      public RealmResults<TrackingDALModel> call(RealmResults<TrackingDALModel> trackingDALModels) {
        return trackingDALModels.where().equalTo("isArchived", false).equalTo("hadRead", false).findAll();
      }
    });
    logger.logEvent("Track", "单号更新", null, tracks.size());
  }
}
