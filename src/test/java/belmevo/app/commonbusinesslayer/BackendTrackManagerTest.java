/*
 * Checks that BackendTrackManager, given the active numbers from a TrackingManager store, fetches
 * their results through a BackendTrackClient on an ApiRequestQueue against the local server and
 * writes each result back into that same store. setUp initialises the app context and Realm before
 * the store and manager are built, then saves one number the server holds and one it does not.
 * Each test starts a track call and polls one of the manager's in-flight collections until it
 * drains. Only then does it read the stored models, because the write-back happens asynchronously.
 */
package belmevo.app.commonbusinesslayer;

import static belmevo.app.LocalServerRule.await;
import static belmevo.app.Screens.newNumber;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.LocalServerRule;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackClient;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class BackendTrackManagerTest {
    /**
     * HELD is a number the local server answers with a result, and UNKNOWN is one it does not, so
     * one track call covers both the found and the not-found path.
     */
    private static final String HELD = "RR123456785CN";
    private static final String UNKNOWN = "ZZ000000000XX";
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private TrackingManager store;
    private BackendTrackManager manager;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Realm.init(RuntimeEnvironment.getApplication());
        store = new TrackingManager();
        // The manager writes into the same store the test reads from, so its results show up
        // through store.getModelByTrackNo.
        manager = new BackendTrackManager(new BackendTrackClient(new ApiRequestQueue()), store);
        store.saveModels(newNumber(store, HELD), newNumber(store, UNKNOWN));
    }

    @Test
    public void trackingWritesTheServersResultAndAnUnknownNumberGetsNotFound() throws InterruptedException {
        manager.track(store.getActiveModels());
        // Right after track both numbers are listed as in flight; the test then waits for the
        // track map to empty before reading the stored results.
        assertEquals(2, manager.getTrackingModels().size());
        await(() -> manager.getTrackMap().isEmpty());

        TrackingDALModel held = store.getModelByTrackNo(HELD);
        // The held number must carry the server's reply: ret 1, the carrier name, package state
        // 10, and the latest event and full result kept as JSON strings that Gson parses back,
        // with two events in the full result.
        assertEquals(1, (int) held.getTrackRet());
        assertEquals("Post Express", CarrierRepository.getName(held.getFirstCarrier()));
        assertEquals(10, (int) held.getPackageState());
        assertEquals("Departed from the sorting centre",
                new Gson().fromJson(held.getLatestEvent(), TrackResult.LatestEvent.class).getDescription());
        assertEquals(2, new Gson().fromJson(held.getTrackResult(), TrackResult.class).getEvents().size());
        // A freshly written result leaves the number marked unread.
        assertFalse(held.getHadRead());
        TrackingDALModel unknown = store.getModelByTrackNo(UNKNOWN);
        // The unknown number is stored with ret -999 and no latest event, so not-found is kept as
        // a code rather than as an empty event.
        assertEquals(-999, (int) unknown.getTrackRet());
        assertNull(unknown.getLatestEvent());
    }

    @Test
    public void aNetworkFailureEndsTheFetchWithTheErrorState() throws InterruptedException {
        // Stopping the local server makes the track request fail at the network level.
        server.server.stop();
        manager.track(store.getActiveModels());
        // This test waits on getTrackingModels, not getTrackMap, and then expects ret -995 with no
        // latest track time, so a failed fetch records its error state without stamping a time.
        await(() -> manager.getTrackingModels().isEmpty());
        assertEquals(-995, (int) store.getModelByTrackNo(HELD).getTrackRet());
        assertNull(store.getModelByTrackNo(HELD).getLatestTrackTime());
    }
}
