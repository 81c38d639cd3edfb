/*
 * Sends single ApiRequests through an ApiRequestQueue to the local server and checks both listener
 * paths. A server-side error still reaches the success listener as an ApiResponse with code,
 * message and data, and ErrorMessageManager turns that response into text. A transport failure
 * reaches the error listener as a VolleyError. The two AtomicReferences catch whichever listener
 * fires, and send blocks until one of them has.
 */
package belmevo.app.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import belmevo.app.LocalServerRule;
import belmevo.app.core.network.volley.request.ApiEndpoint;
import belmevo.app.core.network.volley.request.ApiParams;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.network.volley.request.ApiResponse;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.resource.ErrorMessageManager;
import belmevo.app.resource.ProviderNames;
import com.android.volley.VolleyError;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private final ApiRequestQueue queue = new ApiRequestQueue();
    /**
     * JUnit builds a new instance for each test, so both references start empty; the tests expect
     * one of them to be set once send returns.
     */
    private final AtomicReference<ApiResponse<Object>> reply = new AtomicReference<>();
    private final AtomicReference<VolleyError> failure = new AtomicReference<>();

    private void send(String method) throws InterruptedException {
        // Only the method name changes between tests; the local server answers by that name, so an
        // unregistered name returns its unknown-method error.
        ApiEndpoint endpoint = new ApiEndpoint("https://pay.parcel.example/payapi", method, "a1.0");
        queue.add(new ApiRequest<Object>(new ApiParams(endpoint, Collections.emptyMap()), Object.class,
                reply::set, failure::set, null));
        // Polls until either listener has fired, so send returns for a reply and for a failure
        // alike.
        LocalServerRule.await(() -> reply.get() != null || failure.get() != null);
    }

    @Test
    public void serverErrorCodeBecomesItsMessage() throws InterruptedException {
        // The context is initialised and the language set to English before sending, so the
        // resolved text is in English.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ProviderNames.provider().setLanguage("en");
        send("noSuchMethod");
        // A bad method comes back as an ordinary reply with code -1, not as a VolleyError.
        assertEquals(-1, reply.get().getCode());
        ErrorMessageManager messages = new ErrorMessageManager(ProviderNames.provider());
        assertEquals("Unknown method noSuchMethod",
                messages.resolveMessage(reply.get().getCode(), reply.get().getMessage(), null));
    }

    @Test
    public void wholeNumberArgumentsOfAnErrorShowWhole() throws InterruptedException {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ProviderNames.provider().setLanguage("en");
        // The handler throws LocalServer.Failure, so the reply carries code -11010104 and data
        // with Arg0 = 5 and args = [2]. resolveMessage fills {0} with 5 and {1} with 2, and these
        // whole numbers must print without a decimal part.
        server.server.on("full", param -> {
            throw new LocalServer.Failure(-11010104, "full", Map.of("Arg0", 5, "args", List.of(2)));
        });
        send("full");
        assertEquals("You have 5 numbers; only 2 more can be added.", new ErrorMessageManager(ProviderNames.provider())
                .resolveMessage(reply.get().getCode(), reply.get().getMessage(), (Map) reply.get().getData()));
    }

    @Test
    public void networkFailureReachesTheErrorListener() throws InterruptedException {
        // With the server stopped, Volley reports a NoConnectionError to the error listener and
        // the success listener is never called.
        server.server.stop();
        send("track");
        assertNull(reply.get());
        assertEquals(com.android.volley.NoConnectionError.class, failure.get().getClass());
    }
}
