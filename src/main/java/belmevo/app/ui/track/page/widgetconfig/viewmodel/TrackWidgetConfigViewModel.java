/*
 * Reads the widget id when the arguments arrive and loads the active models once in onCreate. On
 * select it stores the chosen number under that id through the shared WidgetConfig, then
 * navigates.
 */
package belmevo.app.ui.track.page.widgetconfig.viewmodel;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * Picks the number a widget shows: lists the numbers not archived, and saves the picked one for
 * the widget of the page's intent (20001).
 */
public class TrackWidgetConfigViewModel extends MVVMViewModel {
    /** Null until loaded. */
    public final ObservableField<List<TrackingDALModel>> activeModels = new ObservableField<>();
    private int appWidgetId;

    @Override
    public boolean handleArguments(Bundle argument, Intent intent) {
        // A missing extra leaves AppWidgetManager.INVALID_APPWIDGET_ID, and select then saves
        // under that id's key; the method always returns true.
        appWidgetId = argument.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        return true;
    }

    /** Runs once the page's view and navigator are set up. */
    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Loaded once; later store changes do not refresh this list.
        activeModels.set(TrackComponent.getInstance().getTrackingStore().getActiveModels());
    }

    public void select(TrackingDALModel model) {
        TrackComponent.getInstance().getWidgetConfig().saveTrackNo(appWidgetId, model.getTrackNo());
        // Navigates only after the number is saved.
        navigationEvent.navigate(20001);
    }
}
