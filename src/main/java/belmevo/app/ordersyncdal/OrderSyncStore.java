/*
 * Reads, upserts and deletes the sync rows through one Realm, opened with RealmManager's
 * configuration when the store is built, so the store belongs to that thread.
 */
package belmevo.app.ordersyncdal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import belmevo.app.fundamental.Tools.realm.RealmManager;
import io.realm.Realm;

/** The sync-state table: one row per number the account server holds. */
public class OrderSyncStore {
    private final Realm realm = Realm.getInstance(RealmManager.getRealm());

    public ArrayList<OrderSyncDALModel> queryAll() {
        // copyFromRealm detaches the rows, so the list stays readable after the Realm changes.
        return new ArrayList<>(realm.copyFromRealm(realm.where(OrderSyncDALModel.class).findAll()));
    }

    public void saveModels(OrderSyncDALModel... models) {
        realm.executeTransaction(r -> r.insertOrUpdate(Arrays.asList(models)));
    }

    public void delete(Collection<String> trackNos) {
        realm.executeTransaction(r -> r.where(OrderSyncDALModel.class).in("trackNo", trackNos.toArray(new String[0])).findAll().deleteAllFromRealm());
    }
}
