/*
 * Drives the feedback and rate-app dialogs opened from the main screen's menu, reusing startMain
 * and idle from MainMenuTest. Feedback goes to a BackendServer started on a temporary folder, and
 * the test checks that only trimmed, non-blank text arrives. The rating dialog is driven with
 * synthetic touch events on the stars of a RotationRatingBar. A rating of 4 or more followed by
 * confirm starts the store link, or the web page when no store resolves. A low rating switches the
 * dialog to a comment block. A third test checks that the rating survives a save and restore of
 * the window state.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.dialog.RateAppDialog;
import com.willy.ratingbar.RotationRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.fragment.DownloadsFragment;
import app.fragment.HomeFragment;
import backend.BackendServer;
import x8.AppSettings;

import static com.video.videodownloader_appdl_lite.ui.activity.MainMenuTest.idle;
import static com.video.videodownloader_appdl_lite.ui.activity.MainMenuTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackRateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void freshInstall() {
        // Settings start empty with KEY_TUTORIAL false, as in MainMenuTest. The static fragment
        // instances are cleared so the new activity builds fresh fragments.
        AppSettings.getInstance().editor.clear().putBoolean("KEY_TUTORIAL", false).commit();
        HomeFragment.instance = null;
        DownloadsFragment.instance = null;
    }

    /**
     * Clicks a menu entry, runs the main looper, and returns the newest dialog after checking that
     * it is showing.
     */
    private static Dialog open(MainActivity main, int menuItem) {
        main.findViewById(menuItem).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The dialog must close on confirm even for blank text.
     */
    private static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_comment_rate)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackSendsTheTrimmedTextAndNotAnEmptyOne() throws Exception {
        // Port 0 picks a free port. The finally block stops the server and clears the
        // app.backend.url property so no later test sees either.
        BackendServer backend = BackendServer.start(0, folder.getRoot());
        try {
            MainActivity main = startMain();
            send(open(main, R.id.tv_sends_us_a_feedback), "   ");
            send(open(main, R.id.tv_sends_us_a_feedback), "  Works well \n");
            // Polls up to 100 × 50 ms = 5 s for the first delivery. The blank text was sent first,
            // so had it gone out, the list would not equal ["Works well"].
            for (int i = 0; i < 100 && backend.feedback.isEmpty(); i++) {
                Thread.sleep(50);
            }
            idle();
            assertEquals(List.of("Works well"), backend.feedback);
        } finally {
            backend.stop();
            System.clearProperty("app.backend.url");
        }
    }

    /** One touch event on the middle of star number star. */
    private static void touch(RotationRatingBar bar, int action, int star) {
        // star counts from 1, hence the child index star − 1. x is the child's horizontal middle
        // within the bar, and y is half the child's height.
        View view = bar.getChildAt(star - 1);
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, (view.getLeft() + view.getRight()) / 2f, view.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(event);
        // The event goes back to the pool once it has been dispatched.
        event.recycle();
        idle();
    }

    /**
     * A down followed by an up on the same star forms one tap.
     */
    private static void tap(RotationRatingBar bar, int star) {
        touch(bar, MotionEvent.ACTION_DOWN, star);
        touch(bar, MotionEvent.ACTION_UP, star);
    }

    @Test
    public void highRatingOpensTheStoreAndLowRatingAsksForAComment() {
        MainActivity main = startMain();
        RateAppDialog rate = (RateAppDialog) open(main, R.id.tv_rate_app_on_google_play);
        RotationRatingBar bar = rate.findViewById(R.id.rating_bar);
        ImageView face = rate.findViewById(R.id.iv_progress_state);
        tap(bar, 4);
        assertEquals(4f, bar.getRating(), 0f);
        assertSame(rate.rateStateIcon4, face.getDrawable());
        rate.findViewById(R.id.tv_confirm).performClick();
        assertFalse(rate.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        // After the store link starts, KEY_SHOW_RATE is stored as false.
        assertEquals("market://details?id=com.video.videodownloader_appdl_lite", store.getDataString());
        assertFalse(AppSettings.getInstance().prefs.getBoolean("KEY_SHOW_RATE", true));

        // Without a store app the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.video.videodownloader_appdl_lite"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        rate = (RateAppDialog) open(main, R.id.tv_rate_app_on_google_play);
        tap(rate.findViewById(R.id.rating_bar), 5);
        rate.findViewById(R.id.tv_confirm).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        rate = (RateAppDialog) open(main, R.id.tv_rate_app_on_google_play);
        bar = rate.findViewById(R.id.rating_bar);
        // A newly opened dialog starts at 0 stars.
        assertEquals(0f, bar.getRating(), 0f);
        touch(bar, MotionEvent.ACTION_DOWN, 1);
        assertEquals(1f, bar.getRating(), 0f);
        // Moving to star 2 updates the rating before the finger lifts.
        touch(bar, MotionEvent.ACTION_MOVE, 2);
        assertEquals(2f, bar.getRating(), 0f);
        touch(bar, MotionEvent.ACTION_UP, 2);
        assertSame(rate.rateStateIcon1, ((ImageView) rate.findViewById(R.id.iv_progress_state)).getDrawable());
        rate.findViewById(R.id.tv_confirm).performClick();
        // A 2-star confirm keeps the dialog open and swaps the rating block for the comment block.
        // A second confirm closes it and starts no activity.
        assertTrue(rate.isShowing());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.report_rate_block).getVisibility());
        assertEquals(View.GONE, rate.findViewById(R.id.rate_block).getVisibility());
        rate.findViewById(R.id.tv_confirm).performClick();
        assertFalse(rate.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theRatingSurvivesTheSavedStateOfItsWindow() {
        RateAppDialog rate = (RateAppDialog) open(startMain(), R.id.tv_rate_app_on_google_play);
        RotationRatingBar bar = rate.findViewById(R.id.rating_bar);
        tap(bar, 3);
        // The saved state goes through a Parcel and back into a Bundle, as a real save would
        // marshal it. The class loader lets nested view states unparcel.
        Parcel parcel = Parcel.obtain();
        rate.getWindow().saveHierarchyState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle saved = Bundle.CREATOR.createFromParcel(parcel);
        saved.setClassLoader(getClass().getClassLoader());
        // The rating changes to 5 after saving, so only the restore can bring back 3.
        tap(bar, 5);
        rate.getWindow().restoreHierarchyState(saved);
        idle();
        assertEquals(3f, bar.getRating(), 0f);
        parcel.recycle();
    }
}
