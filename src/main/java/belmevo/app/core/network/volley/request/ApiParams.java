/*
 * Pairs the endpoint a request goes to with the object that ApiRequest serializes as the param
 * field of its body.
 */
package belmevo.app.core.network.volley.request;

/**
 * A request's endpoint and its parameters (a map or a model object, sent as JSON).
 */
public class ApiParams {
    public final ApiEndpoint endpoint;
    public final Object param;

    public ApiParams(ApiEndpoint endpoint, Object param) {
        this.endpoint = endpoint;
        this.param = param;
    }
}
