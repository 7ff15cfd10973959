/*
 * Test fixture that starts the main activity with Robolectric and exposes it together with its
 * current home fragment, plus static helpers shared by the screen tests. The constructor resets
 * preferences and the fragment's static instance, and may write a remote config file, all before
 * building the activity, so every screen starts from the same state. Each helper that clicks
 * drains the main looper afterwards, so work posted by the click has run before the caller checks
 * anything. The dialog helpers read the latest dialog Robolectric recorded, and the row helpers
 * walk the select-media dialog's list container by index.
 */
package app.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.videodownloader_appdl_lite.App;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import x8.AppSettings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app started at its main screen (tutorial seen, no rate prompt), with its home fragment. */
final class HomeScreen {
    final MainActivity main;
    /**
     * Read after the looper drains; the cast fails if the activity's current fragment is not a
     * HomeFragment.
     */
    final HomeFragment home;

    /**
     * remoteConfig is JSON text for the app's remote config file, or null to leave that file as it
     * is.
     */
    HomeScreen(String remoteConfig) throws Exception {
        // commit writes synchronously, so the cleared values are in place before the activity
        // reads them; turning off the tutorial and the rate prompt makes startup land on the main
        // screen.
        AppSettings.getInstance().editor.clear().putBoolean("KEY_TUTORIAL", false).putBoolean("KEY_SHOW_RATE", false).commit();
        // Cleared before the activity is built, so a fragment left from an earlier screen is not
        // present when setup runs.
        HomeFragment.instance = null;
        if (remoteConfig != null) {
            // Written into the app's files directory before setup so the activity finds it at
            // start; getBytes uses the platform default charset.
            Files.write(new File(App.context.getFilesDir(), "remote_config.json").toPath(), remoteConfig.getBytes());
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining lets fragment transactions and other posted startup work finish before
        // currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        home = (HomeFragment) main.currentFragment;
    }

    /** Types the link and taps the download button. */
    void submit(String link) {
        home.binding.etPasteALink.setText(link);
        // The field is set directly, then the click and a looper drain follow, so the download
        // request's posted work has started when this returns.
        main.findViewById(R.id.bt_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 rounds, draining the looper and sleeping 20 ms each time, which gives
        // background work about 10 seconds; if the condition is still false after that, the assert
        // fails with the given message.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static <T extends Dialog> T showing(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is both showing and of the requested class, so a
        // dismissed dialog reads as absent.
        return dialog != null && dialog.isShowing() && type.isInstance(dialog) ? type.cast(dialog) : null;
    }

    static void tap(Dialog dialog, int id) {
        // A missing id gives a NullPointerException on the click below rather than an assertion
        // message.
        View view = dialog.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles of the select-media dialog's rows. */
    static List<String> rows(Dialog select) {
        List<String> titles = new ArrayList<>();
        ViewGroup list = select.findViewById(R.id.ll_container_select_media);
        // Children without a tv_title view are skipped, and titles keep the container's child
        // order.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Returns the ll_main_select_video view inside the first row whose title matches exactly,
     * since that is the view the tests click; an unknown title fails the test with an
     * AssertionError.
     */
    static View row(Dialog select, String title) {
        ViewGroup list = select.findViewById(R.id.ll_container_select_media);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && text.getText().toString().equals(title)) {
                return list.getChildAt(i).findViewById(R.id.ll_main_select_video);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
