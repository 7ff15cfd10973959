/*
 * Robolectric tests of the main activity's start-up work: bundled remote-config defaults, a
 * fetch-and-activate from a local file, the consent status, ad loading and the first-start flag,
 * plus the store-update prompt across lifecycle restarts. The @Before method resets stored
 * settings and static singletons so each test behaves like a fresh install, and the @After method
 * puts the store version back so later tests get no update request. Both tests drive the activity
 * through MainMenuTest's startMain and idle helpers.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.video.videodownloader_appdl_lite.ads.Ads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.fragment.DownloadsFragment;
import app.fragment.HomeFragment;
import consent.ConsentManager;
import appupdate.AppUpdateManager;
import config.FetchHandler;
import config.RemoteConfig;
import x8.AppSettings;

import static com.video.videodownloader_appdl_lite.ui.activity.MainMenuTest.idle;
import static com.video.videodownloader_appdl_lite.ui.activity.MainMenuTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupServicesTest {

    @Before
    public void freshInstall() {
        // Clears every stored setting, then writes the tutorial flag as false so start-up does not
        // treat the tutorial as pending.
        AppSettings.getInstance().editor.clear().putBoolean("KEY_TUTORIAL", false).commit();
        // Static fields outlive a single test, so they are nulled here; otherwise a fragment,
        // consent manager or ad left by an earlier test would decide the assertions below.
        HomeFragment.instance = null;
        DownloadsFragment.instance = null;
        ConsentManager.instance = null;
        Ads.mInterstitialAd = null;
        Ads.rewardedAd = null;
    }

    @After
    public void noStoreUpdate() {
        // Undoes the raised store version set by the update test, so other tests do not receive an
        // update request.
        AppUpdateManager.storeVersionCode = 0;
    }

    @Test
    public void startReadsConfigDefaultsFetchesAndActivatesAsksConsentStartsAdsAndClearsTheFirstStartFlag() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The stand-in's fetch source: the values fetched and activated on start.
        Files.write(new File(app.getFilesDir(), FetchHandler.LOCAL_SOURCE).toPath(),
                "{\"v_u_f_appdl_partner_ad\":\"other\"}".getBytes(StandardCharsets.UTF_8));
        startMain();
        RemoteConfig config = RemoteConfig.getInstance();
        // The example link can only come from the bundled defaults, while the partner-ad key holds
        // the file's value, so one start has read both layers.
        assertEquals("https://www.tiktok.com/@me/video/clip.mp4", config.getString("link_example"));
        assertEquals("other", config.getString("v_u_f_appdl_partner_ad"));
        // The 0 fallback makes this fail unless the fetch handler actually stored its default
        // interval in its metadata prefs.
        assertEquals(FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL,
                config.fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 0));
        // The ads started with the defaults' network (google), before the fetch.
        assertNotNull(Ads.mInterstitialAd);
        assertNotNull(Ads.rewardedAd);
        assertEquals(ConsentInformation.NOT_REQUIRED, UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
        // Reading with a default of true means this passes only if start-up really wrote false.
        assertFalse(AppSettings.getInstance().prefs.getBoolean("KEY_FIRST_START", true));

        // The next start names the fetched network, so no ads start.
        Ads.mInterstitialAd = null;
        Ads.rewardedAd = null;
        startMain();
        assertNull(Ads.mInterstitialAd);
        assertNull(Ads.rewardedAd);
    }

    /**
     * Returns the one activity started for a result since the last check, or null if none; it
     * fails the test if two were started or if the request code is not 2211.
     */
    private static Intent updateRequest(MainActivity main) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // A second pending start would mean one resume asked for the update twice.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        if (started == null) {
            return null;
        }
        assertEquals(2211, started.requestCode);
        return started.intent;
    }

    @Test
    public void aDeclinedUpdateStopsTheChecksForTheActivitysLife() {
        // The largest long is above any installed version code, so the check sees an update as
        // available.
        AppUpdateManager.storeVersionCode = Long.MAX_VALUE;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        // The resume inside setup already asks for the update.
        assertNotNull(updateRequest(main));
        // Pausing and resuming without delivering a result runs the check again, so a second
        // request appears.
        controller.pause().stop().restart().resume();
        idle();
        Intent update = updateRequest(main);
        assertTrue(update.getDataString().startsWith("market://details?id="));

        // Delivering RESULT_CANCELED counts as a decline; after the next resume no request is
        // made.
        shadowOf(main).receiveResult(update, Activity.RESULT_CANCELED, null);
        controller.pause().stop().restart().resume();
        idle();
        assertNull(updateRequest(main));
    }
}
