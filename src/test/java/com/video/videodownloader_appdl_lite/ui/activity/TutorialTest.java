/*
 * Robolectric test of the tutorial pager: paging with next and back, the stored tutorial flag, and
 * where finishing leads, which depends on whether the screen was opened from the splash flow or
 * from the menu. Settings are cleared before each test so the flag starts at its default.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.video.videodownloader_appdl_lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import x8.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Before
    public void freshInstall() {
        AppSettings.getInstance().editor.clear().commit();
    }

    /**
     * Builds and fully starts the tutorial activity; the splash extra is added only when asked, so
     * the menu case is an intent with no extras.
     */
    private static ExploringActivity open(boolean fromSplash) {
        Intent intent = new Intent();
        if (fromSplash) {
            intent.putExtra("EXTRA_FROM_SPLASH", true);
        }
        return Robolectric.buildActivity(ExploringActivity.class, intent).setup().get();
    }

    private static boolean tutorialPending() {
        // Defaults to true, so with cleared settings the tutorial counts as pending until
        // something writes false.
        return AppSettings.getInstance().prefs.getBoolean("KEY_TUTORIAL", true);
    }

    @Test
    public void pagesThenFinishingOpensMainFromTheSplashAndOnlyClosesFromTheMenu() {
        ExploringActivity tutorial = open(true);
        ViewPager2 pager = (ViewPager2) tutorial.binding.viewPager;
        View next = tutorial.findViewById(R.id.tvNext);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(tutorial.findViewById(R.id.dots_indicator).isShown());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        tutorial.findViewById(R.id.iv_back).performClick();
        assertEquals(0, pager.getCurrentItem());
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tutorialPending());

        // Next on the last page, index 2, writes the flag false, finishes the activity and starts
        // the main activity.
        next.performClick();
        assertFalse(tutorialPending());
        assertTrue(tutorial.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        ExploringActivity fromMenu = open(false);
        // Skip from the menu only finishes; no other activity is started.
        fromMenu.findViewById(R.id.tvSkip).performClick();
        assertTrue(fromMenu.isFinishing());
        assertNull(shadowOf(fromMenu).getNextStartedActivity());
    }
}
