/*
 * Every lookup starts from one live query over all TrackingDALModel rows and narrows it, so reads
 * see the current committed data. Each write runs in its own transaction. LocalSubmitter uses
 * getModelByTrackNo, resetState, findByTrackNos, saveModels and delete, in that order, to apply a
 * synced batch.
 */
package belmevo.app.trackingdal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import belmevo.app.fundamental.Tools.RealmQueryTransform;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSender;
import belmevo.app.fundamental.Tools.realm.LifecycleSignal;
import belmevo.app.fundamental.Tools.realm.RealmManager;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The store of tracking numbers. Reads hand out copies: a caller changes a copy and saves it.
 * Each save or delete is sent on the observable.
 */
public class TrackingManager {
    /**
     * Realm instances are confined to the thread that opened them, so every method must run on the
     * thread that built this manager.
     */
    private final Realm realm = Realm.getInstance(RealmManager.getRealm());
    private final RealmResults<TrackingDALModel> liveResults = realm.where(TrackingDALModel.class).findAll();
    private final LifecycleSender<LifecycleSignal> sender = new LifecycleSender<>();

    public ArrayList<TrackingDALModel> queryAll() {
        return new ArrayList<>(realm.copyFromRealm(liveResults));
    }

    /** Follows the store; its change listeners hear of every committed change. */
    public RealmResults<TrackingDALModel> getLiveResults() {
        return liveResults;
    }

    public TrackingDALModel getModelByTrackNo(String trackNo) {
        TrackingDALModel model = liveResults.where().equalTo("trackNo", trackNo).findFirst();
        // A missing number returns null instead of a copy; LocalSubmitter treats that null as a
        // new number.
        return model == null ? null : realm.copyFromRealm(model);
    }

    public List<TrackingDALModel> findByTrackNos(List<String> trackNos) {
        // Numbers with no stored row are simply absent from the result, so the list can be shorter
        // than trackNos.
        return realm.copyFromRealm(liveResults.where().in("trackNo", trackNos.toArray(new String[0])).findAll());
    }

    public List<TrackingDALModel> getActiveModels() {
        return realm.copyFromRealm(liveResults.where().equalTo("isArchived", false).findAll());
    }

    public List<TrackingDALModel> query(RealmQueryTransform<RealmResults<TrackingDALModel>, RealmResults<TrackingDALModel>> transform) {
        return realm.copyFromRealm(transform.call(liveResults));
    }

    /** Makes a number look newly added: active, unread and updated now. The caller saves it. */
    public void resetState(TrackingDALModel model) {
        model.setArchived(false);
        model.setHadRead(false);
        model.setLatestUpdateTime(new Date());
    }

    /** Inserts each number, or replaces the stored one with the same number. */
    public void saveModels(TrackingDALModel... models) {
        // insertOrUpdate matches rows by trackNo, the primary key. The signal goes out only after
        // executeTransaction has committed and returned.
        realm.executeTransaction(r -> r.insertOrUpdate(Arrays.asList(models)));
        sender.send(LifecycleSignal.CHANGED);
    }

    public void delete(TrackingDALModel... models) {
        // Only the models' track numbers are used, so unmanaged copies still delete the stored
        // rows.
        List<String> trackNos = new ArrayList<>();
        for (TrackingDALModel model : models) {
            trackNos.add(model.getTrackNo());
        }
        realm.executeTransaction(r -> liveResults.where().in("trackNo", trackNos.toArray(new String[0])).findAll().deleteAllFromRealm());
        sender.send(LifecycleSignal.CHANGED);
    }

    public LifecycleObservable<LifecycleSignal> getObservable() {
        return sender.observable;
    }
}
