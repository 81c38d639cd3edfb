package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import belmevo.app.LocalServerRule;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;

/** The track page as the app joins it, hosted in a plain activity, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class TrackMainPageTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private TrackingManager store;
    private AppCompatActivity host;
    private long time = System.currentTimeMillis() - 60_000;

    /** The track component outlives the app of one test (it is a static), so its state is reset. */
    @Before
    public void setUp() {
        TrackComponent component = TrackComponent.getInstance();
        store = component.getTrackingStore();
        store.delete(store.queryAll().toArray(new TrackingDALModel[0]));
        component.getTrackNoFilterHelper().setFilterJson(null);
        component.getTrackNoPendingDelHelper().clearPending();
    }

    /** A stored number, added after the ones before it; tracked means not due for tracking. */
    private TrackingDALModel number(String trackNo, boolean tracked) {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(trackNo);
        store.resetState(model);
        model.setLatestUpdateTime(new Date(time += 1000));
        if (tracked) {
            model.setLatestTrackTime(new Date(time + 500));
        }
        return model;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        idle();
    }

    /** The texts of each row of a tab (0 active, 1 archived), one string per row. */
    private List<String> rows(int tab) {
        ViewPager pager = host.findViewById(R.id.viewPager);
        RecyclerView list = ((ViewGroup) pager.getChildAt(tab)).findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(list.getChildAt(i), texts);
            rows.add(texts.toString().trim());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Pulls the active list down, as a user does, and lets the refresh start. */
    private void pull() {
        SmartRefreshLayout refresh = (SmartRefreshLayout) ((ViewPager) host.findViewById(R.id.viewPager)).getChildAt(0);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void storedNumbersShowAsRowsOfTheirTabPinnedThenLatest() {
        TrackingDALModel older = number("RR111111111CN", true);
        older.setFirstCarrier(3011);
        older.setPackageState(10);
        TrackingDALModel newer = number("LX222222222DE", true);
        TrackingDALModel pinned = number("1Z333333333", true);
        pinned.setTrackNoAlias("Shoes");
        pinned.setFirstCarrier(1021);
        pinned.setToptimestamp(time);
        TrackingDALModel archived = number("CP444444444FR", true);
        archived.setArchived(true);
        archived.setPackageState(40);
        store.saveModels(older, newer, pinned, archived);
        open();

        List<String> active = rows(0);
        assertTrue(active.get(0), active.get(0).startsWith("Not found | Shoes | Euro Parcel - 1Z333333333 |"));
        assertTrue(active.get(1), active.get(1).startsWith("Not found | LX222222222DE |"));
        assertTrue(active.get(2), active.get(2).startsWith("In transit | RR111111111CN | Post Express |"));
        List<String> archivedRows = rows(1);
        assertTrue(archivedRows.get(0), archivedRows.get(0).startsWith("Delivered | CP444444444FR |"));
    }

    @Test
    public void withNoNumbersTheWelcomeViewShowsItsAddButton() {
        open();
        StringBuilder texts = new StringBuilder();
        collect(host.findViewById(android.R.id.content), texts);
        assertEquals("Welcome | Track parcels from carriers worldwide | Add |", texts.toString().trim());
    }

    @Test
    public void pullToRefreshTracksTheFirst40AndRowsShowTheServersResults() throws InterruptedException {
        TrackingDALModel[] numbers = new TrackingDALModel[41];
        numbers[0] = number("LX456789012DE", true);
        for (int i = 1; i < 40; i++) {
            numbers[i] = number("ZZ" + (100000000 + i) + "XX", true);
        }
        numbers[40] = number("RR123456785CN", true);
        store.saveModels(numbers);
        open();
        pull();
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getTrackRet() != null
                && TrackComponent.getInstance().getBackendTrackManager().getTrackMap().isEmpty());
        idle();

        assertEquals(null, store.getModelByTrackNo("LX456789012DE").getTrackRet());
        List<String> active = rows(0);
        assertTrue(active.get(0), active.get(0).startsWith("In transit | RR123456785CN | Post Express | "
                + "2024-05-03 09:10 Guangzhou | Departed from the sorting centre |"));
        assertTrue(active.get(1), active.get(1).startsWith("Not found | ZZ100000039XX | Not found | No tracking information yet |"));
    }

    @Test
    public void aFetchedNumberShowsTheLoadingRowUntilTheFailureShowsOnIt() throws InterruptedException {
        CountDownLatch answer = new CountDownLatch(1);
        server.server.on("track", param -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("connection lost");
        });
        store.saveModels(number("RR123456785CN", true));
        open();
        try {
            pull();
            assertEquals("RR123456785CN |", rows(0).get(0));
        } finally {
            answer.countDown();
        }
        BackendTrackManager manager = TrackComponent.getInstance().getBackendTrackManager();
        LocalServerRule.await(() -> manager.getTrackMap().isEmpty());
        idle();
        assertEquals("Not found | RR123456785CN | Tracking failed, pull to try again | ⋮ |", rows(0).get(0));
    }

    @Test
    public void theTrackPageStartsTrackingTheActiveNumbersThatAreDue() throws InterruptedException {
        TrackingDALModel tracked = number("LX456789012DE", true);
        TrackingDALModel archived = number("1Z999AA10123456784", false);
        archived.setArchived(true);
        store.saveModels(number("RR123456785CN", false), tracked, archived);
        open();
        LocalServerRule.await(() -> store.getModelByTrackNo("RR123456785CN").getTrackRet() != null);

        assertEquals(10, (int) store.getModelByTrackNo("RR123456785CN").getPackageState());
        assertEquals(null, store.getModelByTrackNo("LX456789012DE").getTrackRet());
        assertEquals(null, store.getModelByTrackNo("1Z999AA10123456784").getTrackRet());
    }
}
