package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.fragment.HomeFragment;
import x8.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String LINK = "https://www.tiktok.com/@someone/video/7000000000000000000";

    @Before
    public void freshInstall() {
        // Cleared settings mean a first run, so the splash goes to the tutorial.
        AppSettings.getInstance().editor.clear().commit();
        HomeFragment.instance = null;
    }

    private static Intent next(Activity activity) {
        // Two seconds of main-looper time let the splash's delayed start run. Either the activity
        // is finishing or it has started another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing() || intent != null);
        return intent;
    }

    private static Activity splashWithSharedLink() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, LINK);
        // The link is given both as EXTRA_TEXT and as clip data.
        send.setClipData(ClipData.newPlainText(null, LINK));
        return Robolectric.buildActivity(SplashActivity.class, send).setup().get();
    }

    private static void assertHomeShowsLink(Intent toMain) {
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof HomeFragment);
        // The shared link must arrive unchanged in the paste field.
        assertEquals(LINK, ((HomeFragment) main.currentFragment).binding.etPasteALink.getText().toString());
    }

    @Test
    public void firstRunGoesThroughTheTutorialAndLaterRunsStraightToMainBothWithTheSharedLink() {
        Intent toTutorial = next(splashWithSharedLink());
        assertEquals(ExploringActivity.class.getName(), toTutorial.getComponent().getClassName());
        ExploringActivity tutorial = Robolectric.buildActivity(ExploringActivity.class, toTutorial).setup().get();
        tutorial.findViewById(com.video.videodownloader_appdl_lite.R.id.tvSkip).performClick();
        assertHomeShowsLink(next(tutorial));

        // A fresh HomeFragment for the second run. Skipping the tutorial stored that it was seen,
        // so this run goes straight to MainActivity.
        HomeFragment.instance = null;
        assertHomeShowsLink(next(splashWithSharedLink()));
    }
}
