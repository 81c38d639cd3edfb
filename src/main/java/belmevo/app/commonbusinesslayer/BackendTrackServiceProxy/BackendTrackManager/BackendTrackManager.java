/*
 * Runs every batch down one path. Entries go into trackMap, send marks them FETCHING and queues
 * one request, and the reply or the failure ends in finish. finish takes each entry out of
 * trackMap and writes its result into the stored record. It then saves all changed records at once
 * and sends the preview records and the new trackMap. track, submit and addTrack differ only in
 * where the entries come from; BackendTrackAutoHelper reads getTrackMap so that it does not send a
 * number twice.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.core.network.volley.request.ApiResponse;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSender;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;

/**
 * Fetches the tracking of stored numbers and writes each result into the number's record: trackRet
 * (1 found, -999 unknown to the server, -995 when the request failed), carrier, package state,
 * latest event (a new one marks the record unread) and the whole result with its events.
 * trackMap holds the entries waiting or being fetched; observable sends it on every change, and
 * previewDataObservable sends the record written for a preview entry.
 */
public class BackendTrackManager {
    private static final String TAG = "BackendTrackManager";
    /**
     * The ret that means the server holds the number; carrier, state and events are written only
     * for it.
     */
    private static final int FOUND = 1;
    private static final int FAILED = -995;
    private final Gson gson = new Gson();
    private final BackendTrackClient client;
    private final TrackingManager trackingManager;
    /**
     * Keyed by number, so a second entry for the same number replaces the first. The first entry's
     * reply then leaves the newer one in place (see finish).
     */
    private final Map<String, BackendTrackEntry> trackMap = new HashMap<>();
    private final LifecycleSender<Map<String, BackendTrackEntry>> sender = new LifecycleSender<>();
    public final LifecycleObservable<Map<String, BackendTrackEntry>> observable = sender.observable;
    private final LifecycleSender<TrackingDALModel> previewSender = new LifecycleSender<>();
    public final LifecycleObservable<TrackingDALModel> previewDataObservable = previewSender.observable;

    public BackendTrackManager(BackendTrackClient client, TrackingManager trackingManager) {
        this.client = client;
        this.trackingManager = trackingManager;
    }

    /**
     * Returns the live map, not a copy, so a change made through it changes this manager's state.
     */
    public Map<String, BackendTrackEntry> getTrackMap() {
        return trackMap;
    }

    /** The entries being fetched, by number. */
    public Map<String, BackendTrackEntry> getTrackingModels() {
        // Builds a new map on each call, so the caller may keep or change it without touching
        // trackMap.
        Map<String, BackendTrackEntry> fetching = new HashMap<>();
        for (BackendTrackEntry entry : trackMap.values()) {
            if (entry.state == BackendTrackEntry.FETCHING) {
                fetching.put(entry.trackNo, entry);
            }
        }
        return fetching;
    }

    /** Fetches the records with their stored carrier. */
    public void track(List<TrackingDALModel> models) {
        // The LinkedHashSet keeps the models' order. BackendTrackEntry keeps identity equality, so
        // two models with one number give two entries, and the later one wins in trackMap.
        Set<BackendTrackEntry> entries = new LinkedHashSet<>();
        for (TrackingDALModel model : models) {
            entries.add(new BackendTrackEntry(model.getTrackNo(), model.getFirstCarrier(), BackendTrackEntry.WAITING));
        }
        startTracking(entries);
    }

    public void startTracking(Set<BackendTrackEntry> entries) {
        for (BackendTrackEntry entry : entries) {
            // Every entry is stored before send, so a reader of trackMap during the request
            // already finds it.
            trackMap.put(entry.trackNo, entry);
        }
        send(entries);
    }

    /** Holds a preview entry until submit; fetches any other at once. */
    public void addTrack(BackendTrackEntry entry) {
        trackMap.put(entry.trackNo, entry);
        // A preview entry is only stored and announced; it stays WAITING until submit lists its
        // number.
        if (entry.preview) {
            sender.send(trackMap);
        } else {
            send(Collections.singleton(entry));
        }
    }

    /** Fetches the numbers with the entries held for them, else with their stored carrier. */
    public void submit(List<String> trackNos) {
        Set<BackendTrackEntry> entries = new LinkedHashSet<>();
        for (String trackNo : trackNos) {
            BackendTrackEntry entry = trackMap.get(trackNo);
            // The stored record is looked up only for a number with no held entry, and a number
            // with neither is dropped without a request. Example: submit(["A","B"]) with a held
            // preview entry for A and a stored record for B sends both in one request: A with its
            // chosen carrier and B with its first carrier.
            TrackingDALModel model = entry == null ? trackingManager.getModelByTrackNo(trackNo) : null;
            if (entry != null) {
                entries.add(entry);
            } else if (model != null) {
                entries.add(new BackendTrackEntry(trackNo, model.getFirstCarrier(), BackendTrackEntry.WAITING));
            }
        }
        startTracking(entries);
    }

    private void send(Collection<BackendTrackEntry> entries) {
        for (BackendTrackEntry entry : entries) {
            // The state changes before observers are told, so the map they receive already shows
            // these entries as FETCHING.
            entry.state = BackendTrackEntry.FETCHING;
        }
        sender.send(trackMap);
        // Both outcomes end in finish with the same entries collection, so every sent entry leaves
        // trackMap whether the request succeeds or fails.
        client.track(entries, response -> onResponse(entries, response), error -> {
            Logger.info(TAG, "tracking request failed: %s", error);
            finish(entries, Collections.emptyList());
        });
    }

    private void onResponse(Collection<BackendTrackEntry> entries, ApiResponse<List<TrackResult>> response) {
        // A nonzero code is a refusal: it is logged and handled like a failed request with no
        // results, so every number sent gets trackRet FAILED.
        if (response.getCode() != 0) {
            Logger.info(TAG, "tracking refused: %s %s", response.getCode(), response.getMessage());
        }
        finish(entries, response.getCode() == 0 ? response.getData() : Collections.emptyList());
    }

    /** Writes the results; a number sent without a result gets trackRet FAILED. */
    private void finish(Collection<BackendTrackEntry> entries, List<TrackResult> results) {
        // Results are matched to entries by number, not by position. A result for a number that
        // was not sent is ignored, and a later result for the same number overrides an earlier
        // one.
        Map<String, TrackResult> byNumber = new HashMap<>();
        for (TrackResult result : results) {
            byNumber.put(result.getTrackNo(), result);
        }
        Date now = new Date();
        List<TrackingDALModel> changed = new ArrayList<>();
        List<TrackingDALModel> previewed = new ArrayList<>();
        for (BackendTrackEntry entry : entries) {
            // The two-argument remove takes the entry out only while the map still holds this same
            // object, so a newer entry added for the number during the request stays in place.
            trackMap.remove(entry.trackNo, entry);
            TrackingDALModel model = trackingManager.getModelByTrackNo(entry.trackNo);
            // A number whose record was deleted in the meantime is only dropped from trackMap.
            if (model != null) {
                apply(model, byNumber.get(entry.trackNo), now);
                changed.add(model);
                if (entry.preview) {
                    previewed.add(model);
                }
            }
        }
        // All changed records are saved in one call before any observer is told.
        trackingManager.saveModels(changed.toArray(new TrackingDALModel[0]));
        for (TrackingDALModel model : previewed) {
            previewSender.send(model);
        }
        sender.send(trackMap);
    }

    private void apply(TrackingDALModel model, TrackResult result, Date now) {
        // When the number has no result, only trackRet changes; latestTrackTime keeps the time of
        // the last fetch that got an answer.
        if (result == null) {
            model.setTrackRet(FAILED);
            return;
        }
        model.setTrackRet(result.getRet());
        model.setLatestTrackTime(now);
        // Any other ret, such as -999 for a number unknown to the server, is recorded with the
        // time. Carrier, state and events keep their earlier values.
        if (result.getRet() != FOUND) {
            return;
        }
        model.setFirstCarrier(result.getCarrier());
        model.setPackageState(result.getState());
        model.setTrackResult(gson.toJson(result));
        // The first event is the newest; it is stored as JSON, or as null when there are no
        // events.
        String latestEvent = result.getEvents().isEmpty() ? null : gson.toJson(result.getEvents().get(0));
        // The unread mark is set only when the newest event differs from the stored one.
        // TextUtils.equals treats two nulls as equal, so a number that still has no events does
        // not turn unread on every fetch.
        if (!TextUtils.equals(latestEvent, model.getLatestEvent())) {
            model.setLatestEvent(latestEvent);
            model.setHadRead(false);
            model.setLatestUnreadTrackTime(now);
        }
    }
}
