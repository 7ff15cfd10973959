/*
 * Checks the main screen's side menu. The menu opens and closes with its icon, home switches
 * between home and downloads, share opens a chooser, the privacy policy opens a browser or shows
 * an error, and a privacy options entry appears when consent needs it. startMain and idle are
 * package-level helpers that FeedbackRateTest also uses. zzj.setFormRequired switches whether the
 * consent SDK asks for a form, and the @After method resets it.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.video.videodownloader_appdl_lite.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.fragment.DownloadsFragment;
import app.fragment.HomeFragment;
import consent.ConsentManager;
import reporting.ErrorReporter;
import x8.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void freshInstall() {
        AppSettings.getInstance().editor.clear().putBoolean("KEY_TUTORIAL", false).commit();
        HomeFragment.instance = null;
        DownloadsFragment.instance = null;
        // Clearing the manager's static instance makes each test's activity set up consent anew.
        ConsentManager.instance = null;
    }

    @After
    public void consentDefault() {
        // Resets to false so a required form does not carry over into later tests.
        zzj.setFormRequired(false);
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start, resume and visible. idle() then runs
        // the posts that follow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // Advances the main looper's clock by 1 s and runs every post due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Closes the consent SDK's form, which shows with that title. */
    private static void closeForm(String title) {
        // The title check makes sure the newest dialog is the expected form before its positive
        // button closes it.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, shadowOf(form).getTitle().toString());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static int iconOf(MainActivity main) {
        // The drawable is compared by the resource id it was created from.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_left_menu)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    @Test
    public void menuOpensAndClosesWithItsIconAndHomeTogglesDownloads() {
        MainActivity main = startMain();
        View header = main.findViewById(R.id.nav_header_main);
        assertEquals(View.GONE, header.getVisibility());
        tap(main, R.id.iv_left_menu);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(R.drawable.ic_close_menu, iconOf(main));
        tap(main, R.id.iv_left_menu);
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(R.drawable.ic_menu, iconOf(main));

        tap(main, R.id.iv_left_menu);
        // Tapping home while the menu is open closes the menu and shows downloads. A second tap
        // returns to home.
        tap(main, R.id.ivHome);
        assertEquals(View.GONE, header.getVisibility());
        assertTrue(main.currentFragment instanceof DownloadsFragment);
        tap(main, R.id.ivHome);
        assertTrue(main.currentFragment instanceof HomeFragment);
    }

    @Test
    public void shareAppOpensAChooserWithTheAppText() {
        MainActivity main = startMain();
        tap(main, R.id.tv_share_app);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.video.videodownloader_appdl_lite"));
    }

    @Test
    public void privacyPolicyOpensTheBrowserOrTellsThatThereIsNone() {
        MainActivity main = startMain();
        tap(main, R.id.tv_privacy_policy);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(main.getString(R.string.link_policy), view.getDataString());

        // With activity checking on, the VIEW intent has no resolver, so the app catches
        // ActivityNotFoundException, shows a dialog and records a report.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(main, R.id.tv_privacy_policy);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(main.getString(R.string.you_not_have_browser),
                ((TextView) error.findViewById(R.id.tv_body_message)).getText().toString());
        // The newest report carries the catch site in its message, and its shown text is
        // network_error, a newline, then you_not_have_browser.
        ErrorReporter.Report report = ErrorReporter.reports.get(ErrorReporter.reports.size() - 1);
        assertTrue(report.message().startsWith("openPrivatePolice ActivityNotFoundException"));
        assertEquals(main.getString(R.string.network_error) + "\n" + main.getString(R.string.you_not_have_browser), report.shownText());
    }

    @Test
    public void privacyOptionsShowWhenConsentRequiresThemAndOpenTheForm() {
        // When consent needs no form, the privacy options entry stays hidden.
        assertEquals(View.GONE, startMain().findViewById(R.id.tvPrivacyPolicyAd).getVisibility());

        zzj.setFormRequired(true);
        MainActivity main = startMain();
        View entry = main.findViewById(R.id.tvPrivacyPolicyAd);
        // Consent status is REQUIRED while the form is up and OBTAINED after it closes.
        assertEquals(ConsentInformation.REQUIRED, UserMessagingPlatform.getConsentInformation(main).getConsentStatus());
        closeForm("Consent");
        assertEquals(ConsentInformation.OBTAINED, UserMessagingPlatform.getConsentInformation(main).getConsentStatus());
        assertEquals(View.VISIBLE, entry.getVisibility());
        // The log is cleared so only the entry written after this tap can match.
        ShadowLog.clear();
        tap(main, R.id.tvPrivacyPolicyAd);
        closeForm("Privacy options");
        assertTrue(ShadowLog.getLogsForTag("CONSENT").stream().anyMatch(l -> l.msg.equals("privacy options closed")));
    }
}
