/*
 * Handles one SyncBatch at a time. submit marks the object busy and hands the batch to
 * SyncSubmitter, whose answer arrives through onSubmitted or onSubmitError; both clear the flag.
 * onSubmitted turns the batch into writes through TrackingManager and OrderSyncStore and builds an
 * OrderSyncResult of inserted, unread and changed numbers. setCallback must come before any batch
 * ends, because both outcome paths call it.
 */
package belmevo.app.sync.tracking;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.sync.remote.model.SubmitResultItem;
import belmevo.app.core.sync.remote.model.SyncItem;
import belmevo.app.core.sync.tracking.data.OrderSyncResult;
import belmevo.app.core.sync.tracking.data.SyncBatch;
import belmevo.app.fundamental.Tools.DateTools;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.sync.tracking.request.SyncCallback;
import belmevo.app.sync.tracking.request.SyncSubmitter;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;

/**
 * Sends a batch's changes through SyncSubmitter, one batch at a time, then writes the outcome to
 * the store: numbers taken from the server, numbers removed there, and the sync table.
 */
public class LocalSubmitter implements SyncCallback {
    public interface Callback {
        void onLocalResult(OrderSyncResult result);

        void onSubmitResult(boolean success, SyncBatch result);

        void onSubmitError(VolleyError error);
    }

    private final SyncSubmitter submitter;
    private final TrackingManager trackingDal;
    private final OrderSyncStore orderSyncDal;
    private Callback callback;
    /**
     * Stays true from submit until onSubmitted, onSubmitError or cancel, so two batches never
     * write the store at the same time.
     */
    private boolean submitting;

    public LocalSubmitter(ApiClient remoteService, ApiRequestQueue requestQueue, TrackingManager trackingDal, OrderSyncStore orderSyncDal) {
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
        submitter = new SyncSubmitter(remoteService, requestQueue);
        submitter.setCallback(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** False while another batch is out; the caller tries again later. */
    public boolean submit(SyncBatch batch) {
        if (submitting) {
            return false;
        }
        submitting = true;
        submitter.submit(batch);
        // An empty plan sends nothing: SyncSubmitter only sets the empty outcome.
        if (batch.plan.entries.isEmpty()) {
            onSubmitted(batch);
        }
        return true;
    }

    /**
     * Stops the request and clears the busy flag, so the next submit is accepted at once even if
     * the cancelled batch never reports back.
     */
    public void cancel() {
        submitter.cancelSubmit();
        submitting = false;
    }

    @Override
    public void onSubmitted(SyncBatch batch) {
        submitting = false;
        OrderSyncResult result = new OrderSyncResult();
        List<TrackingDALModel> taken = new ArrayList<>();
        List<OrderSyncDALModel> accepted = new ArrayList<>();
        // Each number the plan fetches is taken from the server. A number not yet stored gets a
        // fresh model, reset to look newly added and listed in insertSet. Either way, its user
        // fields are set from the server's sync JSON and it counts as unread.
        for (String trackNo : batch.plan.fetchTrackNos) {
            SyncItem item = batch.remoteItems.get(trackNo);
            TrackingDALModel model = trackingDal.getModelByTrackNo(trackNo);
            if (model == null) {
                model = new TrackingDALModel();
                model.setTrackNo(trackNo);
                trackingDal.resetState(model);
                result.insertSet.add(trackNo);
            }
            model.setSyncJson(item.getSyncJson());
            taken.add(model);
            // The sync row uses model.getSyncJson(), which re-serializes the model, rather than
            // the item's raw string. The stored row therefore holds only the four synced fields.
            accepted.add(new OrderSyncDALModel(trackNo, model.getSyncJson(), toDate(item.getLastModified())));
            result.unreadTrackNos.add(trackNo);
        }
        // Numbers removed on either side are merged into one set, so a number reported by both the
        // fetch and the submit is deleted once.
        Set<String> removed = new HashSet<>(batch.fetchChanges.removedTrackNos);
        removed.addAll(batch.submitChanges.removedTrackNos);
        for (Map.Entry<String, SubmitResultItem> entry : batch.submitChanges.succeeded.entrySet()) {
            String trackNo = entry.getKey();
            // A succeeded entry whose plan action is 4 is handled as a removal. Any other
            // succeeded entry keeps the JSON it sent, with the server's lastModified time.
            if (batch.plan.entries.get(trackNo).getAction() == 4) {
                removed.add(trackNo);
            } else {
                accepted.add(new OrderSyncDALModel(trackNo, batch.syncJsons.get(trackNo), toDate(entry.getValue().getLastModified())));
            }
        }
        // The removed models are read before the writes below, because after the delete they could
        // no longer be found to list in changedTrackNos.
        List<TrackingDALModel> gone = trackingDal.findByTrackNos(new ArrayList<>(removed));
        trackingDal.saveModels(taken.toArray(new TrackingDALModel[0]));
        trackingDal.delete(gone.toArray(new TrackingDALModel[0]));
        // The sync table drops every removed number, including ones never stored locally, before
        // the accepted rows are written. A number that is both removed and accepted therefore ends
        // up with its accepted row.
        orderSyncDal.delete(removed);
        orderSyncDal.saveModels(accepted.toArray(new OrderSyncDALModel[0]));
        // changedTrackNos is every fetched number plus every number actually deleted locally;
        // removed numbers that had no stored model are left out.
        result.changedTrackNos.addAll(result.unreadTrackNos);
        for (TrackingDALModel model : gone) {
            result.changedTrackNos.add(model.getTrackNo());
        }
        batch.syncResult = result;
        callback.onLocalResult(result);
        // Success means no number failed to submit. The batch goes back to the caller carrying its
        // syncResult.
        callback.onSubmitResult(batch.submitChanges.failedTrackNos.isEmpty(), batch);
    }

    @Override
    public void onSubmitError(VolleyError error) {
        submitting = false;
        callback.onSubmitError(error);
    }

    private static Date toDate(String isoTime) {
        return new Date(DateTools.toMillis(isoTime));
    }
}
