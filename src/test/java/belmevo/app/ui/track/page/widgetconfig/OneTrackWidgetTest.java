/*
 * Tests the one-number home-screen widget on Robolectric's ShadowAppWidgetManager, together with
 * the OneTrackWidgetConfig page that chooses its number. Widgets are created with the provider's
 * layout and read back by view id; system widget broadcasts (update, restored, deleted) are sent
 * straight to OneTrackWidgetProvider, followed by idle(). The number each widget shows is kept in
 * TrackComponent's widget config under the widget id, and the numbers themselves in the shared
 * tracking store. Tests therefore set either one directly, then send a broadcast or use the config
 * page so the widget is drawn again from that state.
 */
package belmevo.app.ui.track.page.widgetconfig;

import static belmevo.app.Screens.idle;
import static belmevo.app.Screens.newNumber;
import static belmevo.app.Screens.pageContent;
import static belmevo.app.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import belmevo.app.LocalServerRule;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.R;
import belmevo.app.ui.track.component.TrackComponent;

/** The home-screen widget on Robolectric's widget host, and its configuration page. */
@RunWith(RobolectricTestRunner.class)
public class OneTrackWidgetTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    private Application app;
    private ShadowAppWidgetManager host;
    private TrackingManager store;

    @Before
    public void setUp() {
        // Looked up before each test, so every test works on that test's own application and
        // widget host.
        app = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(app));
        store = TrackComponent.getInstance().getTrackingStore();
    }

    /**
     * Every number saved here gets the same package state, 10, and the given read flag; the model
     * is returned so tests can change it and save it again.
     */
    private TrackingDALModel save(String trackNo, boolean read) {
        TrackingDALModel model = newNumber(store, trackNo);
        model.setHadRead(read);
        model.setPackageState(10);
        store.saveModels(model);
        return model;
    }

    private int addWidget() {
        // Returns the new widget's id, which the provider, config page and widget config all key
        // on.
        return host.createWidget(OneTrackWidgetProvider.class, R.layout.widget_one_track);
    }

    private <T extends View> T view(int widgetId, int id) {
        return host.getViewFor(widgetId).findViewById(id);
    }

    private String text(int widgetId, int id) {
        TextView view = view(widgetId, id);
        // Reading a text also checks that its parent section is visible, so the read shows it is
        // displayed, not just set.
        assertEquals(View.VISIBLE, ((View) view.getParent()).getVisibility());
        return view.getText().toString();
    }

    /** Sends a widget broadcast to the provider, as the system does. */
    private void broadcast(Intent intent) {
        // Setting the class makes the broadcast explicit, so only this provider receives it.
        app.sendBroadcast(intent.setClass(app, OneTrackWidgetProvider.class));
        idle();
    }

    private Activity configure(int widgetId) {
        // setup runs the activity up to resumed, so it has already acted on the widget id when
        // returned.
        return Robolectric.buildActivity(OneTrackWidgetConfig.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
    }

    @Test
    public void widgetWithNoNumberShowsEmptyStateAndTapOpensConfiguration() {
        int id = addWidget();
        assertEquals(View.GONE, view(id, R.id.uikit_normalRoot).getVisibility());
        assertEquals("Tap to choose a tracking number", text(id, R.id.uikit_emptyMessage));

        view(id, R.id.uikit_emptyRoot).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OneTrackWidgetConfig.class.getName(), opened.getComponent().getClassName());
        // The widget id travels with the intent, so the config page knows which widget to set.
        assertEquals(id, opened.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void configurationListsNumbersAndPickingOneShowsItOnTheWidget() {
        int id = addWidget();
        Activity none = configure(id);
        // With no numbers stored, the config page opens the app's track link instead and finishes
        // at once with RESULT_OK.
        assertEquals("belmevo://track", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(none).getResultCode());
        assertTrue(none.isFinishing());

        TrackingDALModel model = save("RR123456789CN", false);
        // From this event the widget shows "◆ time location" as its status line and the
        // description as its content line.
        model.setLatestEvent("{\"time\":\"2024-05-01 10:00\",\"location\":\"Berlin\",\"description\":\"Arrived at the facility\"}");
        store.saveModels(model);
        TrackingDALModel archived = save("LX987654321DE", true);
        archived.setArchived(true);
        store.saveModels(archived);
        Activity page = configure(id);
        RecyclerView list = pageContent(page);
        // The archived number is left out, so only one row is listed.
        assertEquals(1, list.getChildCount());
        assertEquals("RR123456789CN", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
        // The unread mark shows because the number was saved as not read.
        assertEquals(View.VISIBLE, view(id, R.id.uikit_trackNumberUnread).getVisibility());
        assertEquals("RR123456789CN", text(id, R.id.uikit_trackNumberHeaderHighLight));
        assertEquals("◆ 2024-05-01 10:00 Berlin", text(id, R.id.uikit_trackNumberStatusHighLight));
        assertEquals("Arrived at the facility", text(id, R.id.uikit_trackNumberContentHighLight));
        assertNotNull(((ImageView) view(id, R.id.uikit_providerIcon)).getDrawable());

        // A number the server has given no state yet shows too.
        store.saveModels(newNumber(store, "ZZ000000000XX"));
        page = configure(id);
        tapText(page, "ZZ000000000XX");
        assertEquals("ZZ000000000XX", text(id, R.id.uikit_trackNumberHeaderHighLight));
    }

    @Test
    public void configuredWidgetOpensItsNumberAndShowsEmptyOnceArchived() {
        int id = addWidget();
        TrackingDALModel model = save("RR123456789CN", true);
        // Writing the config directly skips the config page, so the update broadcast is what
        // redraws the widget.
        TrackComponent.getInstance().getWidgetConfig().saveTrackNo(id, "RR123456789CN");
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertEquals("RR123456789CN", text(id, R.id.uikit_trackNumberHeader));

        view(id, R.id.uikit_trackContentRoot).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Tapping the widget opens the app's track link with the widget's number as the trackNo
        // query parameter.
        assertEquals("belmevo://track?trackNo=RR123456789CN", opened.getDataString());
        assertEquals(YQMainActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        model.setArchived(true);
        store.saveModels(model);
        // After the number is archived, the widget drops back to its empty state on the next
        // update even though its config was not cleared.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertEquals(View.GONE, view(id, R.id.uikit_normalRoot).getVisibility());
        assertEquals(View.VISIBLE, view(id, R.id.uikit_emptyRoot).getVisibility());
    }

    @Test
    public void restoredWidgetKeepsItsNumberAndDeletedOneForgetsIt() {
        save("RR123456789CN", true);
        int oldId = addWidget();
        int newId = addWidget();
        TrackComponent.getInstance().getWidgetConfig().saveTrackNo(oldId, "RR123456789CN");
        // The restore maps the old id to the new one: the number moves to the new widget, the old
        // entry is removed and the widget's options are marked restore-completed.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[]{oldId})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{newId}));
        assertEquals("RR123456789CN", text(newId, R.id.uikit_trackNumberHeader));
        assertNull(TrackComponent.getInstance().getWidgetConfig().getTrackNo(oldId));
        assertTrue(AppWidgetManager.getInstance(app).getAppWidgetOptions(newId).getBoolean(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED));

        // A restore that hands the widget its old id again keeps the number.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[]{newId})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{newId}));
        assertEquals("RR123456789CN", TrackComponent.getInstance().getWidgetConfig().getTrackNo(newId));

        // Deleting the widget removes its entry from the widget config.
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, newId));
        assertNull(TrackComponent.getInstance().getWidgetConfig().getTrackNo(newId));
    }
}
