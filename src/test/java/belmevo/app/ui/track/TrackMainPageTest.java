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

import belmevo.app.LocalServerRule;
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

    @Before
    public void setUp() {
        store = TrackComponent.getInstance().getTrackingStore();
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
}
