/*
 * A fixed value: the constructor sets the three public final fields once, and they never change.
 */
package belmevo.app.core.network.volley.request;

/**
 * One server method: the server's address, the method's name and its version.
 */
public class ApiEndpoint {
    public final String url;
    public final String method;
    public final String version;

    public ApiEndpoint(String url, String method, String version) {
        this.url = url;
        this.method = method;
        this.version = version;
    }
}
