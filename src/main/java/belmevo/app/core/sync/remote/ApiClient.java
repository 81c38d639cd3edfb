/*
 * Builds ApiRequests for the sync server and the detail server, wrapping each method's parameters
 * with an ApiEndpoint. Each method reads the user id from UserLoginManager at call time. None
 * passes a PayModuleConfig, so every request keeps Volley's default retry policy. Building sends
 * nothing: the caller must add the request to the queue.
 */
package belmevo.app.core.sync.remote;

import com.android.volley.Response;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.core.network.volley.request.ApiEndpoint;
import belmevo.app.core.network.volley.request.ApiParams;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.sync.remote.model.FetchResult;
import belmevo.app.core.sync.remote.model.SubmitResult;
import belmevo.app.core.sync.remote.model.SyncEntry;
import belmevo.app.core.user.UserLoginManager;

/**
 * The app's remote API client: each method builds one server request, which the caller adds to
 * the ApiRequestQueue. Sync requests name the signed-in user's account.
 */
public class ApiClient {
    private static final String SYNC = "https://sync.parcel.example/syncapi";
    /** The server of the users' shipment details. */
    public static final String DETAIL = "https://detail.parcel.example/detailapi";
    /**
     * Each create method needs a signed-in user: getUserModel() is null while signed out, and the
     * call then throws NullPointerException.
     */
    private final UserLoginManager userLoginManager;

    public ApiClient(UserLoginManager userLoginManager) {
        this.userLoginManager = userLoginManager;
    }

    /** The account's whole tracking list. */
    public ApiRequest<FetchResult> createFetchRequest(ApiRequest.Listener<FetchResult> listener, Response.ErrorListener errorListener) {
        // A one-key map, so the body's param is {"userId": ...}; the reply's data is read as
        // FetchResult.
        return new ApiRequest<>(new ApiParams(new ApiEndpoint(SYNC, "syncFetch", "a1.0"),
                Collections.singletonMap("userId", userLoginManager.getUserModel().getUserId())),
                FetchResult.class, listener, errorListener, null);
    }

    /** Sends changes to the account's list. */
    public ApiRequest<SubmitResult> createSubmitRequest(Collection<SyncEntry> entries, ApiRequest.Listener<SubmitResult> listener, Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userLoginManager.getUserModel().getUserId());
        // Gson serializes each SyncEntry by its fields trackNo, action and syncJson.
        param.put("entries", entries);
        return new ApiRequest<>(new ApiParams(new ApiEndpoint(SYNC, "syncSubmit", "a1.0"), param),
                SubmitResult.class, listener, errorListener, null);
    }

    /** Saves the user's shipment detail id; a null date is sent as none (a date goes as its milliseconds). */
    public ApiRequest<Object> createSaveRequest(String id, Integer type, String alias, String name, Date date,
                                                ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userLoginManager.getUserModel().getUserId());
        param.put("id", id);
        param.put("type", type);
        param.put("alias", alias);
        param.put("name", name);
        // getTime gives milliseconds since the epoch, so for example 1970-01-01T00:00:01Z is sent
        // as 1000.
        param.put("date", date == null ? null : date.getTime());
        // Data is read as Object, so on success the listener gets a plain JSON value (map, list,
        // number or string), not a model.
        return new ApiRequest<>(new ApiParams(new ApiEndpoint(DETAIL, "saveDetail", "a1.0"), param),
                Object.class, listener, errorListener, null);
    }
}
