/*
 * Runs the app from its launcher intent on a 360×640 dp xhdpi configuration with native graphics,
 * so drawing produces real pixels. start resolves an intent to an activity, builds and sets it up,
 * records it for LocalServerRule and settles the looper. It repeats this for the next page while a
 * launcher page finishes itself. The test method then draws whichever window is on top and writes
 * out its image and texts. The rule field brackets the run with the server and closes the pages
 * afterwards.
 */
package belmevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): does the host's part under Robolectric. It starts the local
 * stand-in server, starts the app's launcher activity as Android would, and writes the screen to
 * target/screen.png and its texts to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    /**
     * Starts the activity the package manager resolves the intent to, and lets it settle; a
     * launcher page that hands over to another and finishes is followed to that one. LocalServerRule
     * closes the pages after the test.
     */
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The intent must match an activity known to the package manager. resolveActivity returns
        // null when nothing matches, and the dereference then fails.
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Makes the intent explicit, so the built activity receives an intent that names its own
        // class.
        intent.setClassName(info.packageName, info.name);
        // Loads the resolved class by name. setup() takes the activity through create, start,
        // resume and visible.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
        // Recorded so that LocalServerRule.after destroys it. Every page in a launcher hand-off
        // chain is recorded this way.
        LocalServerRule.pages.add(controller);
        Screens.settle();
        // Only launcher intents are followed, and each step adds the next page. The chain stops at
        // the first page that does not finish itself, or at an intent without the launcher
        // category.
        return intent.hasCategory(Intent.CATEGORY_LAUNCHER) && controller.get().isFinishing()
                ? start(shadowOf(controller.get()).getNextStartedActivity()) : controller;
    }

    /**
     * Limiting the intent to this app's package makes resolution pick this app's launcher activity
     * and not one of another app.
     */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void start() throws Exception {
        Activity activity = start(launcherIntent()).get();
        // On a first start the privacy consent dialog shows over the launcher's page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog draws in its own window, outside the activity's decor view, so the capture
        // takes the dialog's window when it is showing.
        View screen = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        // For the activity's window this is 360×640 dp at 2 px per dp, that is 720×1280 pixels. A
        // dialog's window is smaller.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The paths are relative to the directory the tests run in, and that directory must
        // already contain target. Both files are closed when the block ends.
        try (FileOutputStream png = new FileOutputStream("target/screen.png");
             PrintWriter texts = new PrintWriter("target/screen.txt", "UTF-8")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // Writes one line per non-empty text, in view-tree order.
            Screens.shownTexts(screen).stream().filter(text -> !text.isEmpty()).forEach(texts::println);
        }
    }
}
