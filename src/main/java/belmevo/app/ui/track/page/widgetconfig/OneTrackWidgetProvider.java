/*
 * Draws each one-track home-screen widget from the track number saved for its widget id, and keeps
 * that id-to-number mapping in step with the widget host. `updateWidget` reads the mapping and the
 * stored track, switches between the normal and empty layouts, fills text and icons, wires clicks,
 * then pushes the `RemoteViews`. `onUpdate` calls it for every id, and the config navigator calls
 * it after setup. `onDeleted` and `onRestored` drop or move mapping entries, and `onReceive` wraps
 * framework widget broadcasts so an exception is only logged.
 */
package belmevo.app.ui.track.page.widgetconfig;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult.LatestEvent;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.resource.keys.WidgetStrings;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.R;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.display.helper.TrackDisplayFormatter;
import belmevo.app.ui.track.display.TrackDisplayHelper;
import belmevo.app.ui.track.page.widgetconfig.utils.WidgetConfig;

/**
 * Implementation of App Widget functionality.
 */
public class OneTrackWidgetProvider extends AppWidgetProvider {
    /**
     * Static so that `WidgetConfigNavigator` can redraw a single widget directly, besides the
     * calls from `onUpdate`.
     */
    public static void updateWidget(Context context, int appWidgetId) {
        // The navigator passes INVALID_APPWIDGET_ID on when the intent lacks the extra.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            //无效的widget id不处理
            return;
        }

        //Get Data
        TrackComponent component = TrackComponent.getInstance();
        String trackNo = component.getWidgetConfig().getTrackNo(appWidgetId);
        // `data` may come back null, and the null check below handles a number with no stored
        // model.
        TrackingDALModel data = component.getTrackingStore().getModelByTrackNo(trackNo);
        // An archived track falls into the same empty layout as a missing one.
        if (data != null && data.getArchived()) {
            //已归档的运单不展示
            data = null;
        }

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_one_track);
        // Exactly one of the two roots is visible: the normal root with data, the empty root
        // without.
        views.setViewVisibility(R.id.uikit_normalRoot, data == null ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.uikit_emptyRoot, data == null ? View.VISIBLE : View.GONE);

        // With null data this only sets the empty message and returns.
        bindTrackData(views, data);
        // Clicks are wired even for the empty layout, so tapping it opens the config screen.
        setClickIntents(context, views, appWidgetId, trackNo);

        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
    }

    private static void setClickIntents(Context context, RemoteViews views, int appWidgetId, String trackNo) {
        // `FLAG_IMMUTABLE` exists only from API 23 (M); on older systems the flags stay 0.
        int pendingIntentFlag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE;
        }
        //config界面
        Intent intent = new Intent(context, OneTrackWidgetConfig.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The widget id serves as the request code, so each widget gets its own `PendingIntent`.
        // Extras do not count in intent matching, so a shared code would let every widget reuse
        // the first one and its widget id.
        views.setOnClickPendingIntent(R.id.uikit_pinIcon, PendingIntent.getActivity(context, appWidgetId, intent, pendingIntentFlag));
        views.setOnClickPendingIntent(R.id.uikit_emptyRoot, PendingIntent.getActivity(context, appWidgetId, intent, pendingIntentFlag));
        // Without a saved number there is no track link to build, so the content root gets no
        // click.
        if (trackNo != null) {
            //客户端
            Intent jumpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(belmevo.app.fundamental.Tools.AppLinks.buildTrackLink(trackNo)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 is shared across widgets, but the data URI differs per track number
            // and does count in intent matching, so each number keeps its own `PendingIntent`.
            views.setOnClickPendingIntent(R.id.uikit_trackContentRoot, PendingIntent.getActivity(context, 0, jumpIntent, pendingIntentFlag));
        }
    }

    private static void bindTrackData(RemoteViews views, TrackingDALModel data) {
        if (data == null) {
            views.setTextViewText(R.id.uikit_emptyMessage, WidgetStrings.emptyMessage.getText());
            return;
        }
        //运单状态
        StringBuilder statusBuilder = new StringBuilder();
        //未读BULLET
        statusBuilder.append(data.getHadRead() ? "◇ " : "◆ ");
        // With no latest event, the status line falls back to the track's status text and the
        // content line stays an empty string.
        LatestEvent topEvent = TrackDisplayHelper.parseLatestEvent(data);
        String originEvent = topEvent == null ? "" : topEvent.getDescription();
        if (topEvent == null) {
            statusBuilder.append(TrackDisplayHelper.getStatusText(data));
        } else {
            TrackComponent component = TrackComponent.getInstance();
            Map<String, String> translations = component.getCarrierData().getTranslations(data);
            // Translations are fetched first and then dropped to null when the track's
            // show-translation flag is off, so the formatter gets them only when the user wants
            // them.
            if (!data.getShowTranslateResult()) {
                translations = null;
            }
            statusBuilder.append(TrackDisplayFormatter.format(topEvent, translations));
        }

        //icon
        views.setImageViewResource(R.id.uikit_pinIcon, R.drawable.ic_widget_pin);
        // The provider icon is a bitmap built from the track itself, not a fixed resource.
        views.setImageViewBitmap(R.id.uikit_providerIcon, TrackDisplayHelper.createPackageBitmap(data));

        //文字内容
        final boolean hasRead = data.getHadRead();
        // Read and unread tracks use separate text sets. For example, when `hadRead` is false, the
        // plain root is hidden, the highlight root and unread marker are shown, and the three
        // texts below go to the `HighLight` ids.
        views.setViewVisibility(R.id.uikit_trackNumberUnread, hasRead ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.uikit_trackNumberRoot, hasRead ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.uikit_trackNumberHighLightRoot, hasRead ? View.GONE : View.VISIBLE);
        views.setTextViewText(hasRead ? R.id.uikit_trackNumberHeader : R.id.uikit_trackNumberHeaderHighLight, TrackDisplayHelper.getDisplayTrackNo(data));
        views.setTextViewText(hasRead ? R.id.uikit_trackNumberStatus : R.id.uikit_trackNumberStatusHighLight, statusBuilder);
        // The content line holds the raw event description, while the status line above holds the
        // formatted, possibly translated text.
        views.setTextViewText(hasRead ? R.id.uikit_trackNumberContent : R.id.uikit_trackNumberContentHighLight, originEvent);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        //widget删除之后同步删除配置
        for (int appWidgetId : appWidgetIds) {
            TrackComponent component = TrackComponent.getInstance();
            // Removes the saved number for each deleted id, so the mapping holds only live
            // widgets.
            component.getWidgetConfig().removeTrackNo(appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only actions starting with this prefix are wrapped. The superclass dispatches them to
        // `onUpdate` and the others, so an exception thrown while drawing is logged at debug level
        // instead of escaping the receiver.
        if (intent.getAction() != null && intent.getAction().startsWith("android.appwidget.action")) {
            //处理widget广播时可能抛出异常，捕获以避免崩溃
            try {
                super.onReceive(context, intent);
            } catch (Exception e) {
                Logger.d("OneTrackWidgetProvider", "onReceive throw exception： %s", e);
            }

        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);

        // Mappings are moved by position, pairing old and new ids. For example, old [5,6,7] and
        // new [12,13] move 5 to 12 and 6 to 13, while 7 keeps its entry unchanged.
        if (newWidgetIds == null) {
            return;
        }
        TrackComponent component = TrackComponent.getInstance();
        WidgetConfig widgetConfig = component.getWidgetConfig();
        for (int index = 0; index < oldWidgetIds.length; index += 1) {
            String trackNo = widgetConfig.getTrackNo(oldWidgetIds[index]);
            if (index < newWidgetIds.length) {
                // Removed first, so a new id equal to the old one keeps the number.
                widgetConfig.removeTrackNo(oldWidgetIds[index]);
                widgetConfig.saveTrackNo(newWidgetIds[index], trackNo);
                //Android 11及以上需要标记widget恢复完成
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The widget's current options are read and extended rather than replaced, so
                    // any options already set survive; an empty bundle stands in when none exist.
                    Bundle newManagerOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(newWidgetIds[index]);
                    if (null == newManagerOptions) {
                        newManagerOptions = new Bundle();
                    }
                    newManagerOptions.putBoolean(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED, true);
                    AppWidgetManager.getInstance(context).updateAppWidgetOptions(newWidgetIds[index], newManagerOptions);
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id is redrawn independently, and invalid ids are skipped inside `updateWidget`.
            updateWidget(context, appWidgetId);
        }
    }

}
