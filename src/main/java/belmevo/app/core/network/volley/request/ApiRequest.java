/*
 * Turns an ApiParams into a Volley POST. The constructor moves the endpoint URL onto
 * serverAddress, and getBody wraps the endpoint's method and version around the serialized param.
 * parseNetworkResponse reads the reply envelope, picking the data type by code, and
 * deliverResponse hands the ApiResponse to the Listener. Transport failures go to the Volley
 * ErrorListener instead.
 */
package belmevo.app.core.network.volley.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import belmevo.app.core.network.PayModuleConfig;

/**
 * POSTs {"method", "version", "param"} to its endpoint and reads the reply {"code", "message",
 * "data"} into an ApiResponse: data as the given type when code is 0, else as plain JSON values
 * (whole numbers as Long, so an error's arguments show as "5", not "5.0").
 * Every request goes to the server at serverAddress: https://host/path is sent to
 * serverAddress/host/path, so no request reaches a host the code names.
 */
public class ApiRequest<T> extends Request<ApiResponse<T>> {
    /** The server every request goes to; the tests and the launcher set it to the local stand-in. */
    public static String serverAddress = "http://127.0.0.1:8080";
    /**
     * One instance serves both directions; its number policy only changes values read as Object,
     * such as error data.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final ApiParams params;
    private final Type type;
    private final Listener<T> listener;

    public ApiRequest(ApiParams params, Type type, Listener<T> listener,
                      Response.ErrorListener errorListener, PayModuleConfig config) {
        super(Method.POST, serverAddress + "/" + params.endpoint.url.replaceFirst("^\\w+://", ""), errorListener);
        this.params = params;
        this.type = type;
        this.listener = listener;
        setShouldCache(false);
        if (config != null) {
            // With a config, the timeout comes from it and 0 retries means a single attempt;
            // without one, Volley's default policy stays.
            setRetryPolicy(new DefaultRetryPolicy(config.getRequestTimeout(), 0, 1f));
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        JsonObject body = new JsonObject();
        body.addProperty("method", params.endpoint.method);
        body.addProperty("version", params.endpoint.version);
        // A null param becomes JSON null in the body.
        body.add("param", GSON.toJsonTree(params.param));
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<ApiResponse<T>> parseNetworkResponse(NetworkResponse response) {
        JsonObject reply = JsonParser.parseString(new String(response.data, StandardCharsets.UTF_8)).getAsJsonObject();
        int code = reply.get("code").getAsInt();
        JsonElement message = reply.get("message");
        // A missing or JSON-null message becomes a Java null, not the text null.
        ApiResponse<T> result = new ApiResponse<>(code, message == null || message.isJsonNull() ? null : message.getAsString());
        // A failed reply's data is never read as T, so an error payload of another shape cannot
        // break parsing; absent data gives null.
        result.data = GSON.fromJson(reply.get("data"), code == 0 ? type : Object.class);
        return Response.success(result, null);
    }

    @Override
    protected void deliverResponse(ApiResponse<T> response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public interface Listener<T> {
        void onResponse(ApiResponse<T> response);
    }
}
