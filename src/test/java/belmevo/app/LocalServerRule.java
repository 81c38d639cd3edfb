package belmevo.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import belmevo.app.core.network.volley.request.ApiRequest;
import localserver.LocalServer;

/**
 * Starts the local stand-in server for each test and points the request layer at it.
 */
public class LocalServerRule extends ExternalResource {
    public LocalServer server;

    @Override
    protected void before() throws IOException {
        server = new LocalServer();
        ApiRequest.serverAddress = server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper, where replies are delivered, until done holds (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
