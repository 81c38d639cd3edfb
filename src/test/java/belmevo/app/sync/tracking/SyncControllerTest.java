/*
 * Runs the tracking-list sync through the real application component, using the app's
 * UserLoginManager, its TrackingManager store, and the request queue and SyncController from
 * TrackComponent. Every OrderStateEvent the controller publishes is collected in events. A second
 * login, signed in as the same sync user, pushes remote changes and reads back what the server
 * holds. Tests sign in or out, save locally or come to the foreground, advance the main looper
 * past the SyncConfig submit or retry delay, and then poll until the expected state appears.
 */
package belmevo.app.sync.tracking;

import static belmevo.app.LocalServerRule.await;
import static belmevo.app.LocalServerRule.sendFromAnotherDevice;
import static belmevo.app.LocalServerRule.syncUser;
import static belmevo.app.Screens.newNumber;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.LocalServerRule;
import belmevo.app.application.YQApplication;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.network.volley.request.ApiResponse;
import belmevo.app.core.sync.SyncConfig;
import belmevo.app.core.sync.remote.ApiClient;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.sync.remote.model.FetchResult;
import belmevo.app.core.sync.remote.model.SyncItem;
import belmevo.app.core.sync.tracking.data.OrderStateEvent;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.ordersyncdal.OrderSyncStore;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.component.TrackComponent;

/** The app's tracking-list sync against the local server; "another device" edits the same account there. */
@RunWith(RobolectricTestRunner.class)
public class SyncControllerTest {
    @Rule
    public LocalServerRule rule = new LocalServerRule();
    /**
     * This login is separate from the app's own, so remoteTrackNos keeps working after a test
     * calls login.signOut().
     */
    private final UserLoginManager otherLogin = new UserLoginManager();
    private final List<OrderStateEvent> events = new ArrayList<>();
    private UserLoginManager login;
    private ApiRequestQueue queue;
    private TrackingManager store;

    @Before
    public void setUp() {
        login = YQApplication.getComponent().userLoginManager();
        store = YQApplication.getComponent().trackingManager();
        queue = TrackComponent.getInstance().getRequestQueue();
        // The subscription is made in setUp, so events holds every state from the first sync
        // onward; synced and the failure test read from it.
        TrackComponent.getInstance().getSyncController().getResultObservable().subscribe(events::add);
        otherLogin.signIn(syncUser());
    }

    private TrackingDALModel model(String trackNo, String alias) {
        TrackingDALModel model = newNumber(store, trackNo);
        model.setTrackNoAlias(alias);
        return model;
    }

    /**
     * Fetches the account's list with the other login's credentials, waits for the first reply,
     * and returns the track numbers of its items.
     */
    private Set<String> remoteTrackNos() throws InterruptedException {
        List<ApiResponse<FetchResult>> reply = new ArrayList<>();
        queue.add(new ApiClient(otherLogin).createFetchRequest(reply::add, null));
        await(() -> !reply.isEmpty());
        Set<String> trackNos = new HashSet<>();
        for (SyncItem item : reply.get(0).getData().getItems()) {
            trackNos.add(item.getTrackNo());
        }
        return trackNos;
    }

    private boolean synced() {
        // Only the latest event counts: state 1 means synced, so a success followed by a failure
        // reads as not synced.
        return !events.isEmpty() && events.get(events.size() - 1).getState() == 1;
    }

    private void idleFor(int millis) {
        // Advances the main looper's clock by the given time, so posts delayed by up to that long
        // run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void signInTakesRemoteNumbersSendsLocalOnesAndDropsRemotelyRemovedOnes() throws Exception {
        // LOCAL0001 exists only on this device and REMOTE0001 only on the server with alias
        // "gift", so the first sync has to merge both ways.
        store.saveModels(model("LOCAL0001", null));
        sendFromAnotherDevice(model("REMOTE0001", "gift"), 1);
        // After sign-in, the last event's insertSet must name only the number that came from the
        // server, and the server must then hold both numbers.
        rule.addAccountAndSignIn("me@mail.example");
        await(this::synced);
        assertEquals("gift", store.getModelByTrackNo("REMOTE0001").getTrackNoAlias());
        assertEquals(Collections.singleton("REMOTE0001"), events.get(events.size() - 1).getSyncResult().insertSet);
        assertEquals(new HashSet<>(List.of("LOCAL0001", "REMOTE0001")), remoteTrackNos());

        // The other login sends LOCAL0001 with 4, and after the app signs in again the local row
        // must disappear.
        sendFromAnotherDevice(model("LOCAL0001", null), 4);
        login.signIn(syncUser());
        await(() -> store.getModelByTrackNo("LOCAL0001") == null);
    }

    @Test
    public void localEditIsSentAfterTheSubmitDelay() throws Exception {
        login.signIn(syncUser());
        await(this::synced);
        TrackingDALModel model = model("LOCAL0002", null);
        store.saveModels(model);
        // A local save is not sent at once; only after the looper passes the submit delay does
        // OrderSyncStore hold one record.
        idleFor(new SyncConfig().getSubmitDelay());
        await(() -> new OrderSyncStore().queryAll().size() == 1);
        // After the model is archived and saved again, the test waits until the first record's
        // sync JSON equals the archived model's.
        model.setArchived(true);
        store.saveModels(model);
        idleFor(new SyncConfig().getSubmitDelay());
        await(() -> new OrderSyncStore().queryAll().get(0).getSyncJson().equals(model.getSyncJson()));
    }

    @Test
    public void signOutStopsSyncingAndSignInRestartsIt() throws Exception {
        login.signIn(syncUser());
        await(this::synced);
        // After sign-out, a save followed by the full submit delay must not reach the server;
        // signing back in then produces the record.
        login.signOut();
        store.saveModels(model("LOCAL0003", null));
        idleFor(new SyncConfig().getSubmitDelay());
        assertFalse(remoteTrackNos().contains("LOCAL0003"));
        login.signIn(syncUser());
        await(() -> new OrderSyncStore().queryAll().size() == 1);
    }

    @Test
    public void failedFetchSetsStateMinusOneAndRetriesAfterTheDelay() throws Exception {
        // With the server down the first event must be state -1. The server is then restarted and
        // its new address stored in ApiRequest.serverAddress. Idling the retry delay lets the
        // scheduled retry reach it.
        rule.server.stop();
        login.signIn(syncUser());
        await(() -> !events.isEmpty());
        assertEquals(-1, events.get(0).getState());
        ApiRequest.serverAddress = rule.server.start();
        idleFor(new SyncConfig().getRetryDelay());
        await(this::synced);
    }

    @Test
    public void comingToTheForegroundStartsASync() throws Exception {
        login.signIn(syncUser());
        await(this::synced);
        sendFromAnotherDevice(model("REMOTE0005", null), 1);
        // Building a plain Activity through setup brings the app to the foreground, which must
        // start a sync that pulls REMOTE0005 with its null alias kept as null.
        Robolectric.buildActivity(Activity.class).setup();
        await(() -> store.getModelByTrackNo("REMOTE0005") != null);
        assertNull(store.getModelByTrackNo("REMOTE0005").getTrackNoAlias());
    }
}
