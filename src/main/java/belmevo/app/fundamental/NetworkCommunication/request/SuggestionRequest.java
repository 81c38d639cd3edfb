/*
 * A StringRequest that moves its URL onto ApiRequest.serverAddress and carries a tag that can be
 * used with cancelAll. It never caches, and it decodes the body in the caller's charset rather
 * than the one the response headers name.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;

import belmevo.app.core.network.volley.request.ApiRequest;

/**
 * A plain request whose reply is read as text in charset. Like ApiRequest it goes to the server at
 * ApiRequest.serverAddress: https://host/path is sent to serverAddress/host/path.
 */
public class SuggestionRequest extends StringRequest {
    private final String charset;

    public SuggestionRequest(int method, String url, String tag, Response.Listener<String> listener,
                             Response.ErrorListener errorListener, String charset) {
        super(method, ApiRequest.serverAddress + "/" + url.replaceFirst("^\\w+://", ""), listener, errorListener);
        this.charset = charset;
        setTag(tag);
        setShouldCache(false);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Charset.forName throws for an unknown or null name, so charset must be a valid name such
        // as UTF-8.
        return Response.success(new String(response.data, Charset.forName(charset)), null);
    }
}
