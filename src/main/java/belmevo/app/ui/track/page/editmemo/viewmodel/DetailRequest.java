/*
 * Builds a Volley request to the detail endpoint with the user id and the number as parameters and
 * parses the reply as DetailResponse. Callers pass their listeners, call start to add it to the
 * shared queue, and can poll isFinished.
 */
package belmevo.app.ui.track.page.editmemo.viewmodel;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.core.network.volley.request.ApiEndpoint;
import belmevo.app.core.network.volley.request.ApiParams;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.network.service.detail.entity.DetailResponse;
import belmevo.app.ui.track.component.TrackComponent;

/**
 * Loads the signed-in user's shipment detail of a number from the detail server.
 */
public class DetailRequest extends ApiRequest<DetailResponse> {
    public DetailRequest(String trackNo, Listener<DetailResponse> onSuccess, Response.ErrorListener onError) {
        super(new ApiParams(new ApiEndpoint(ApiClient.DETAIL, "trackDetail", "a1.0"), param(trackNo)),
                DetailResponse.class, onSuccess, onError, null);
    }

    private static Map<String, Object> param(String trackNo) {
        Map<String, Object> param = new HashMap<>();
        // The user id is read once, when the request is constructed.
        param.put("userId", TrackComponent.getInstance().getUserLoginManager().getUserModel().getUserId());
        param.put("trackNo", trackNo);
        return param;
    }

    public boolean isFinished() {
        // This turns true once Volley has delivered a response or an error; a request cancelled
        // before delivery stays false.
        return hasHadResponseDelivered();
    }

    public void start() {
        TrackComponent.getInstance().getRequestQueue().add(this);
    }
}
