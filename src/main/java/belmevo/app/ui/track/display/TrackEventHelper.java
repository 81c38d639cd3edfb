/*
 * Parses the tracking result stored as JSON on a model with Gson and hands back its event list, so
 * callers never touch the raw string.
 */
package belmevo.app.ui.track.display;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;

/** The events of a number's stored tracking result, newest first. */
public final class TrackEventHelper {
    private TrackEventHelper() {
    }

    public static List<TrackResult.LatestEvent> getEvents(TrackingDALModel model) {
        TrackResult result = TextUtils.isEmpty(model.getTrackResult()) ? null : new Gson().fromJson(model.getTrackResult(), TrackResult.class);
        // An empty string, no parsed result or no events all give an empty list, never null, so
        // callers can test isEmpty directly.
        return result == null || result.getEvents() == null ? Collections.emptyList() : result.getEvents();
    }
}
