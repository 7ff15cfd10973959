/*
 * Checks view-related helpers under Robolectric: focus-search geometry between rectangles, rating
 * snapping on a star bar driven by real touch events, pulling the first link out of shared text,
 * and picking the ad network name from remote config values. The rating and config tests use the
 * app's context and resources, so they need the Robolectric runner.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.video.videodownloader_appdl_lite.App;
import com.video.videodownloader_appdl_lite.R;
import com.willy.ratingbar.RotationRatingBar;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ConfigContainerBuilder;
import config.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AdManagerViewTest {
    private static final AdManager.Companion HELPERS = AdManager.Companion;

    @Test
    public void focusGeometryPicksTheCandidateBelow() {
        // Source spans 100..200 on both axes; below sits under it within its column, and
        // belowRight lies to the right of that column.
        Rect source = new Rect(100, 100, 200, 200);
        Rect below = new Rect(120, 250, 180, 300);
        Rect belowRight = new Rect(300, 220, 400, 260);
        assertTrue(HELPERS.isFocusBeyond(View.FOCUS_DOWN, source, below));
        assertTrue(HELPERS.isInDirection(View.FOCUS_DOWN, source, below));
        assertFalse(HELPERS.isInDirection(View.FOCUS_DOWN, source, belowRight));
        // The downward gap is the candidate's top minus the source's bottom: 250 - 200 = 50.
        assertEquals(50, HELPERS.getGapInDirection(View.FOCUS_DOWN, source, below));
        // An overlapping candidate, with its top at 150 above the source's bottom at 200, gives 0
        // rather than a negative gap.
        assertEquals(0, HELPERS.getGapInDirection(View.FOCUS_DOWN, source, new Rect(100, 150, 200, 250)));
        // Center distance is measured across the direction: centers at x 150 and 150 give 0, and
        // at 150 and 350 give 200.
        assertEquals(0, HELPERS.getCenterDistance(View.FOCUS_DOWN, source, below));
        assertEquals(200, HELPERS.getCenterDistance(View.FOCUS_DOWN, source, belowRight));
        // Going down, the one in the beam wins unless the other lies wholly nearer.
        assertTrue(HELPERS.isBetterCandidate(View.FOCUS_DOWN, source, below, belowRight));
        // This rival's far edge at 215 lies above below's near edge at 250, so it wins despite
        // lying outside the column.
        assertFalse(HELPERS.isBetterCandidate(View.FOCUS_DOWN, source, below, new Rect(300, 205, 400, 215)));
        try {
            // FOCUS_FORWARD names no geometric direction, so it is rejected.
            HELPERS.getGapInDirection(View.FOCUS_FORWARD, source, below);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void touchOnAStarSnapsTheRatingToTheStep() {
        RotationRatingBar bar = new RotationRatingBar(App.context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.srb_stepSize, "0.5").build());
        // Giving each child 100 px puts the star edges on multiples of 100 in the 500 px bar.
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(100, 100));
        }
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 100);
        // 40 px into the third star: 0.4 of it, nearest half step 0.5, so 2.5 stars.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 240, 50, 0));
        assertEquals(2.5f, bar.getRating(), 0f);
        // At 490 px the touch is 0.9 into the fifth star, which snaps to a whole star, for the
        // full 5.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 490, 50, 0));
        assertEquals(5f, bar.getRating(), 0f);
        // Minimum stars are kept within 0..max and on a step, else the step.
        assertEquals(5f, HELPERS.clampStep(7f, 0.5f, 5), 0f);
        assertEquals(0f, HELPERS.clampStep(-1f, 0.5f, 5), 0f);
        // 2.3 is in range, but 2.3 / 0.5 = 4.6 is not whole, so the step 0.5 is returned.
        assertEquals(0.5f, HELPERS.clampStep(2.3f, 0.5f, 5), 0f);
    }

    @Test
    public void firstLinkIsTakenFromSharedText() {
        // The link ends at the next space, leaving the following word out.
        assertEquals("https://vm.tiktok.com/ZM123/", HELPERS.extractFirstUrl("Watch this https://vm.tiktok.com/ZM123/ now"));
        // Without any link, the first word comes back, not an empty string or null.
        assertEquals("no", HELPERS.extractFirstUrl("no link here"));
        // Percent-encoded characters in the query stay part of the link.
        assertEquals("https://l.example.com/?u=http%3A%2F%2Fa.b", HELPERS.extractFirstUrl("See https://l.example.com/?u=http%3A%2F%2Fa.b"));
    }

    @Test
    public void adNameIsTheTestNameOnlyForTheTestedVersion() throws Exception {
        RemoteConfig config = RemoteConfig.getInstance();
        ConfigContainerBuilder defaults = new ConfigContainerBuilder();
        defaults.configs = new JSONObject("{\"ab_test_ads_enable\":\"true\",\"app_version_test_ads\":\"1.12\","
                + "\"ads_name_for_test_ads\":\"unity\",\"v_u_f_appdl_partner_ad\":\"google\"}");
        // The defaults go straight into the defaults cache; with the tested version at 1.12, the
        // partner name google is expected.
        config.defaultsCache.put(defaults.build());
        assertEquals("google", AdManager.getAdsName());

        // Only the tested version changes here, from 1.12 to 1.13.
        Files.writeString(new File(App.context.getFilesDir(), "remote_config.json").toPath(), "{\"app_version_test_ads\":\"1.13\"}");
        config.fetchHandler.fetch(config.fetchHandler.fetchedCache.get(), 0);
        // activate is expected to succeed, after which the test name unity is expected.
        assertTrue(config.activate().getResult());
        assertEquals("unity", AdManager.getAdsName());
    }
}
