/*
 * Robolectric tests of the paste-a-link flow on the home screen, driven through HomeScreen against
 * a BackendServer that serves a temporary media folder. Each test submits a link, waits for the
 * dialog it expects and taps through it. It then checks the stored entries through paths(), the
 * files in the downloads folder or the intents started. The backend and the static ad slots are
 * reset for every test.
 */
package app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ads.Ads;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.DialogSelectMedia;
import com.video.videodownloader_appdl_lite.ui.dialog.NewAppDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.ShowMessageOneButtonDialog;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static app.fragment.DownloadsScreenTest.paths;
import static app.fragment.HomeScreen.showing;
import static app.fragment.HomeScreen.tap;
import static app.fragment.HomeScreen.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadFromLinkTest {
    /**
     * The exact bytes served as clip.mp4; a saved download must match them byte for byte.
     */
    private static final byte[] CLIP = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
    private static final String TIKTOK = "https://www.tiktok.com/@someone/video/clip.mp4";
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private BackendServer backend;

    @Before
    public void backend() throws Exception {
        Files.write(media.newFile("clip.mp4").toPath(), CLIP);
        // Port 0 leaves the port choice to the system, and the backend serves whatever the test
        // writes into the temporary folder.
        backend = BackendServer.start(0, media.getRoot());
        // Ads keeps these in static fields, so an ad loaded by an earlier test would otherwise
        // still be there.
        Ads.mInterstitialAd = null;
        Ads.rewardedAd = null;
    }

    @After
    public void stop() {
        backend.stop();
        // Resetting the flag here keeps a test that makes ad loads fail from affecting the next
        // one.
        MobileAds.failLoads = false;
    }

    /** Taps the row titled so in the select-media dialog, then Save. */
    private static void save(String row) {
        DialogSelectMedia select = showing(DialogSelectMedia.class);
        HomeScreen.row(select, row).performClick();
        tap(select, R.id.bt_save);
    }

    /** Closes the full-screen ad, as the user does once it has been watched. */
    private static void closeAd() throws InterruptedException {
        // The ad is expected to show as an AlertDialog at some point after Save, so the test waits
        // before pressing its positive button.
        waitFor("ad shown", () -> showing(AlertDialog.class) != null);
        showing(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static File[] saved(HomeScreen screen) {
        return screen.main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
    }

    @Test
    public void aSupportedLinkEndsWithTheFileSavedAndStoredAfterTheProgressDialog() throws Exception {
        HomeScreen screen = new HomeScreen(null);
        screen.submit(TIKTOK);
        waitFor("select-media dialog", () -> showing(DialogSelectMedia.class) != null);
        save("Video SD");
        // waitFor polls until the store holds one entry, so the test does not depend on how long
        // the download takes.
        waitFor("file stored", () -> paths().size() == 1);
        assertEquals(1, saved(screen).length);
        assertArrayEquals(CLIP, Files.readAllBytes(saved(screen)[0].toPath()));
        // The ActionDialog must end with its completion view visible.
        waitFor("download completed", () -> showing(ActionDialog.class) != null
                && showing(ActionDialog.class).findViewById(R.id.view_download_completed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anUnsupportedLinkShowsTheNoticeWhichClearsTheField() throws Exception {
        HomeScreen screen = new HomeScreen(null);
        // A host outside the supported sites gets a notice right away: no wait is used, so the
        // notice must be showing when submit returns.
        screen.submit("https://example.com/watch/clip.mp4");
        ActionDialog notice = showing(ActionDialog.class);
        tap(notice, R.id.tv_ok);
        // OK on the notice both empties the link field and closes the notice.
        assertEquals("", screen.home.binding.etPasteALink.getText().toString());
        assertTrue(!notice.isShowing());
    }

    @Test
    public void withoutNetworkTheNoNetworkDialogShowsAndNothingIsFetched() throws Exception {
        HomeScreen screen = new HomeScreen(null);
        // With no active network reported, the submit has to stop at the network check.
        shadowOf((ConnectivityManager) screen.main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.submit(TIKTOK);
        ShowMessageOneButtonDialog dialog = showing(ShowMessageOneButtonDialog.class);
        assertEquals(screen.main.getString(R.string.network_error), ((TextView) dialog.findViewById(R.id.tv_title_message)).getText().toString());
        // After 300 ms of real time and a drained main looper, the same dialog must still be the
        // latest, so no loading or result dialog followed it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("no loading, no answer", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachSiteAsksTheBackendAndShowsItsVersionsOrItsError() throws Exception {
        HomeScreen screen = new HomeScreen(null);
        // Each link pairs with the row titles its select dialog must list; only the second link is
        // expected to offer both SD and HD.
        String[][] sites = {
                {TIKTOK, "[Video SD]"},
                {"https://www.facebook.com/watch/clip.mp4", "[Video SD, Video HD]"},
                {"https://www.instagram.com/reel/clip.mp4", "[Video SD]"},
                {"https://likee.video/@someone/video/clip.mp4", "[Video SD]"},
                {"https://www.snackvideo.com/clip.mp4", "[Video SD]"},
        };
        for (String[] site : sites) {
            screen.submit(site[0]);
            waitFor(site[0], () -> showing(DialogSelectMedia.class) != null);
            DialogSelectMedia select = showing(DialogSelectMedia.class);
            assertEquals(site[0], site[1], HomeScreen.rows(select).toString());
            tap(select, R.id.ivClose);
        }
        // none.mp4 is never written to the media folder, so these links must end in the
        // not-downloadable message instead of a list.
        for (String missing : new String[]{"https://www.snackvideo.com/none.mp4", "https://www.facebook.com/watch/none.mp4"}) {
            screen.submit(missing);
            waitFor(missing, () -> showing(ShowMessageOneButtonDialog.class) != null);
            ShowMessageOneButtonDialog error = showing(ShowMessageOneButtonDialog.class);
            assertEquals(screen.main.getString(R.string.seems_like_we_not_download),
                    ((TextView) error.findViewById(R.id.tv_title_message)).getText().toString());
            tap(error, R.id.tv_ok);
        }
    }

    @Test
    public void aNewAppAnswerShowsNewAppDialogWhoseButtonOpensTheLink() throws Exception {
        // The icon and new_app.json are written to the served folder; the link in the JSON has no
        // scheme.
        DownloadsScreenTest.picture(media.newFile("icon.png"), 2, 2);
        Files.write(media.newFile("new_app.json").toPath(),
                "{\"new_app_text\":\"Use our new app\",\"new_app_icon\":\"icon.png\",\"new_app_link\":\"example.com/new-app\"}".getBytes());
        HomeScreen screen = new HomeScreen(null);
        screen.submit("https://likee.video/@someone/video/clip.mp4");
        waitFor("new app dialog", () -> showing(NewAppDialog.class) != null);
        NewAppDialog dialog = showing(NewAppDialog.class);
        assertEquals("Use our new app", ((TextView) dialog.findViewById(R.id.item_title)).getText().toString());
        // The icon is loaded after the dialog opens, so the test polls until the image view has a
        // drawable.
        waitFor("icon shown", () -> ((ImageView) dialog.findViewById(R.id.item_view)).getDrawable() != null);
        tap(dialog, R.id.btOpenApp);
        Intent open = shadowOf(screen.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://example.com/new-app", open.getDataString());

        // Cancel ends the app, as the close icon does: the host refuses the exit so the test goes on.
        SecurityManager host = System.getSecurityManager();
        // This manager allows every permission check but refuses exit, so System.exit(0) surfaces
        // as a SecurityException carrying "exit 0" instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tap(dialog, R.id.bt_cancel);
            fail("cancel did nothing");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(host);
        }
    }

    @Test
    public void theAdGateShowsAnInterstitialOrARewardedAdForHdAndTheDownloadGoesOnEvenWithoutAds() throws Exception {
        // The JSON passed to HomeScreen turns both ad kinds on.
        HomeScreen screen = new HomeScreen("{\"admob_interstitial_enable\":\"true\",\"admob_rewarded_enable\":\"true\"}");
        waitFor("ads loaded", () -> Ads.mInterstitialAd != null && Ads.rewardedAd != null);
        Object interstitial = Ads.mInterstitialAd;
        Object rewarded = Ads.rewardedAd;
        screen.submit(TIKTOK);
        waitFor("select-media dialog", () -> showing(DialogSelectMedia.class) != null);
        save("Video SD");
        closeAd();
        waitFor("stored after the interstitial", () -> paths().size() == 1);
        // The SD save used only the interstitial, which has been replaced by a new one; the
        // rewarded ad is untouched.
        assertNotSame(interstitial, Ads.mInterstitialAd);
        assertTrue(rewarded == Ads.rewardedAd);

        screen.submit("https://www.facebook.com/watch/clip.mp4");
        waitFor("select-media dialog", () -> showing(DialogSelectMedia.class) != null);
        save("Video HD");
        // The HD save waits for the rewarded ad: nothing new is stored until that ad is closed.
        assertEquals(1, paths().size());
        closeAd();
        waitFor("stored after the rewarded ad", () -> paths().size() == 2);
        assertNotSame(rewarded, Ads.rewardedAd);

        // With ad loads failing, a fresh screen ends with both ad slots still empty, and the SD
        // save must store the file with no ad at all.
        MobileAds.failLoads = true;
        screen = new HomeScreen("{\"admob_interstitial_enable\":\"true\",\"admob_rewarded_enable\":\"true\"}");
        assertNull(Ads.mInterstitialAd);
        assertNull(Ads.rewardedAd);
        screen.submit(TIKTOK);
        waitFor("select-media dialog", () -> showing(DialogSelectMedia.class) != null);
        save("Video SD");
        waitFor("stored without an ad", () -> paths().size() == 1);
    }

    @Test
    public void aFailedDownloadShowsItsError() throws Exception {
        HomeScreen screen = new HomeScreen(null);
        screen.submit(TIKTOK);
        waitFor("select-media dialog", () -> showing(DialogSelectMedia.class) != null);
        // Deleting the source after the select dialog has opened lets the listing succeed but
        // makes the file fetch fail.
        assertTrue(new File(media.getRoot(), "clip.mp4").delete());
        save("Video SD");
        waitFor("error dialog", () -> showing(ShowMessageOneButtonDialog.class) != null);
        assertEquals(screen.main.getString(R.string.seems_like_we_not_download),
                ((TextView) showing(ShowMessageOneButtonDialog.class).findViewById(R.id.tv_title_message)).getText().toString());
        // A failed download must leave nothing in the store.
        assertEquals(0, paths().size());
    }
}
