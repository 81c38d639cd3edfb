/*
 * Holds a parsed reply's code and message, fixed at construction, and its data, which ApiRequest
 * assigns afterwards.
 */
package belmevo.app.core.network.volley.request;

/**
 * A server's reply: code 0 is success and data holds the result; any other code is an error whose
 * text the ErrorMessageManager gives, with the server's message as fallback and data (a map, e.g.
 * Arg0/args) as its arguments.
 */
public class ApiResponse<T> {
    private final int code;
    private final String message;
    /**
     * Package-private so that ApiRequest can fill it; null when the reply had no data.
     */
    T data;

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
