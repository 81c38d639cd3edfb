/*
 * A JUnit rule that starts the local server before each test and points ApiRequest at it. After
 * the test it destroys the pages recorded in pages and then stops the server. The static helpers
 * run requests through the app's own components and pump the main looper with await until their
 * callbacks have set a result.
 */
package belmevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.model.SyncEntry;
import belmevo.app.core.user.UserInfo;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.user.di.UserComponent;
import localserver.LocalServer;

/**
 * Starts the local stand-in server for each test and points the request layer at it; the pages a
 * test starts through Launcher (or open) are closed after the test, so their view models leave the
 * app's event buses (the resource manager's outlives the test).
 */
public class LocalServerRule extends ExternalResource {
    public static final String PASSWORD = "secret12";
    public LocalServer server;
    /**
     * Static so that Launcher.start can record pages without a rule instance. It is emptied after
     * every test.
     */
    static final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    @Override
    protected void before() throws IOException {
        server = new LocalServer();
        // start() returns the server's address. serverAddress is a static field, so it stays set
        // until the next test's before replaces it.
        ApiRequest.serverAddress = server.start();
    }

    @Override
    protected void after() {
        // Pages that are already destroyed are skipped, so each page is destroyed only once.
        pages.stream().filter(page -> !page.get().isDestroyed()).forEach(ActivityController::destroy);
        pages.clear();
        server.stop();
    }

    /** Runs the main looper, where replies are delivered, until done holds (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Uses a wall-clock deadline, checked roughly every 10 ms, which gives about 500 rounds
        // before the assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Replies are posted to the main looper from elsewhere, so the looper must be run for
            // their callbacks to fire.
            Screens.idle();
        }
    }

    /** Starts the page the intent names with Launcher, to be closed after the test. */
    public Activity open(Intent intent) throws ClassNotFoundException {
        return Launcher.start(intent).get();
    }

    /** Signs in through the app's account client, as the sign-in page does; returns the server's code. */
    public static int signIn(String email, String password) throws InterruptedException {
        UserComponent component = UserComponent.getInstance();
        // A one-element array, because the lambdas can only capture effectively final locals. null
        // means that no reply has come yet.
        Integer[] code = {null};
        // A failed request sets -1, which also ends the wait and cannot be confused with the 0 of
        // an accepted sign-in.
        component.getRequestQueue().add(component.getAccountApi().signInWithCode(email, password, null,
                response -> code[0] = response.getCode(), error -> code[0] = -1));
        await(() -> code[0] != null);
        // Runs tasks that handling the reply may have posted before the code is returned.
        Screens.idle();
        return code[0];
    }

    /** Adds the account (password PASSWORD) to the account stand-in and signs in with it; returns its user. */
    public UserInfo addAccountAndSignIn(String email) throws InterruptedException {
        server.accounts.add(email, PASSWORD);
        // The sign-in must succeed with code 0 before the login manager's user is read.
        assertEquals(0, signIn(email, PASSWORD));
        return UserComponent.getInstance().getUserLoginManager().getUserModel();
    }

    /** The account u1 as the sync server knows it, signed in. */
    public static UserInfo syncUser() {
        // Gson sets only userId and loginState from the JSON.
        return new Gson().fromJson("{\"userId\": \"u1\", \"loginState\": 4}", UserInfo.class);
    }

    /** Another device, signed in as syncUser(), sends the number with action (1 add, 4 delete) to the sync server. */
    public static void sendFromAnotherDevice(TrackingDALModel model, int action) throws InterruptedException {
        // A fresh UserLoginManager, not the one UserComponent holds, so the request is built with
        // syncUser's identity and not the app's current user.
        UserLoginManager otherDevice = new UserLoginManager();
        otherDevice.signIn(syncUser());
        boolean[] sent = {false};
        // Only the success callback sets sent, so a failed submit is not noticed until await's
        // deadline fails the test.
        TrackComponent.getInstance().getRequestQueue().add(new ApiClient(otherDevice).createSubmitRequest(
                Collections.singletonList(new SyncEntry(model, action)), reply -> sent[0] = true, null));
        await(() -> sent[0]);
    }
}
