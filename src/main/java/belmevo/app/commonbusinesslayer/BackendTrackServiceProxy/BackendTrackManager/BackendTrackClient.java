/*
 * Wraps the tracking server's track method. Each call sends all the given entries as the "items"
 * list of a single request and queues it. The TypeToken tells ApiRequest to read the reply's data
 * as a List<TrackResult>; the reply goes to listener and a failed request to errorListener.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.core.network.volley.request.ApiEndpoint;
import belmevo.app.core.network.volley.request.ApiParams;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.sync.remote.ApiRequestQueue;

/**
 * The tracking server's client: asks for the results of numbers, {"items": [{"trackNo", "carrier"}]}.
 */
public class BackendTrackClient {
    /**
     * The server address, the method name and the method version, in the order ApiEndpoint takes
     * them.
     */
    private static final ApiEndpoint TRACK = new ApiEndpoint("https://track.parcel.example/trackapi", "track", "a1.0");
    private final ApiRequestQueue requestQueue;

    public BackendTrackClient(ApiRequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void track(Collection<BackendTrackEntry> entries, ApiRequest.Listener<List<TrackResult>> listener,
                      Response.ErrorListener errorListener) {
        requestQueue.add(new ApiRequest<>(new ApiParams(TRACK, Collections.singletonMap("items", entries)),
                new TypeToken<List<TrackResult>>() {}.getType(), listener, errorListener, null));
    }
}
