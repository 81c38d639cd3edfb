/*
 * Turns the config screen's navigation codes into the endings of widget setup. Codes 20001 and
 * 20002 both redraw the widget whose id came in the launch intent, set `RESULT_OK` with that
 * intent, and finish the activity; 20002 first opens the app's link. Any other code goes to
 * `NavigationHandler`.
 */
package belmevo.app.ui.track.page.widgetconfig.binding;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.AppLinks;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.page.widgetconfig.OneTrackWidgetProvider;
import belmevo.app.uikit.utils.navigation.NavigationData;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

/**
 * widget配置界面的导航
 */

public class WidgetConfigNavigator extends NavigationHandler {

    public WidgetConfigNavigator(AppCompatActivity activity, SingleUIEvent<NavigationData> singleEvent) {
        super(activity, singleEvent);
    }

    @Override
    protected boolean handleNavigation(NavigationWrapper navigation, NavigationData navigationData) {
        int code = navigationData.code;

        Intent intent = navigation.activity.getIntent();
        // When the extra is absent, the id defaults to `INVALID_APPWIDGET_ID`, which
        // `updateWidget` ignores, and the screen still sets its result and finishes.
        int appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

        switch (code) {
            case 20001:
                //更新widget显示
                OneTrackWidgetProvider.updateWidget(navigation.activity, appWidgetId);
                //返回RESULT_OK code，否则widget会被系统删除
                navigation.activity.setResult(Activity.RESULT_OK, navigation.activity.getIntent());
                //关闭当前窗口
                navigation.activity.finish();
                break;
            case 20002:
                //打开链接
                Intent linkIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppLinks.buildLink(null)));
                linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                navigation.activity.startActivity(linkIntent);
                //更新widget显示
                OneTrackWidgetProvider.updateWidget(navigation.activity, appWidgetId);
                //返回RESULT_OK code，否则widget会被系统删除
                navigation.activity.setResult(Activity.RESULT_OK, navigation.activity.getIntent());
                //关闭当前窗口
                navigation.activity.finish();
                break;
            default:
                // Unknown codes take the base handler's answer unchanged.
                return super.handleNavigation(navigation, navigationData);
        }
        // Returning true marks the two codes as handled here.
        return true;
    }
}
