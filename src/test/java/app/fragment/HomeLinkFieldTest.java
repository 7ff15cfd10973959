/*
 * Tests the home fragment's paste field under Robolectric. Tapping the paste icon first shows the
 * policy dialog, and only agreeing to it lets the clipboard text fill the field, enable the
 * download button and switch the icon to its clear drawable. A second tap then empties the field,
 * and a third pastes again without showing the dialog. A refused policy leaves the field empty,
 * while a long press on the example-link label fills the field from the remote config written
 * before the screen starts.
 */
package app.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.dialog.AgreePolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import x8.AppSettings;

import static app.fragment.HomeScreen.showing;
import static app.fragment.HomeScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeLinkFieldTest {
    /**
     * Both tests put this text on the clipboard before tapping, and the field must equal it
     * exactly after a paste, so any trimming or rewriting of pasted text fails the assertions.
     */
    private static final String LINK = "https://www.instagram.com/reel/abc/";

    /**
     * Clicks a view in the activity rather than in a dialog, then drains the main looper so work
     * posted by the click, such as showing a dialog or updating text, has run before the caller
     * asserts.
     */
    private static void tapHome(HomeScreen screen, int id) {
        screen.main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String field(HomeScreen screen) {
        return screen.home.binding.etPasteALink.getText().toString();
    }

    @Test
    public void pasteReadsTheClipboardOnlyOnceThePolicyIsAgreedAndWithTextTheIconClears() throws Exception {
        HomeScreen screen = new HomeScreen(null);
        ImageView icon = screen.main.findViewById(R.id.iv_paste);
        ((ClipboardManager) screen.main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, LINK));
        // The field starts empty, so download starts disabled and the icon shows the paste
        // drawable; assertSame compares drawable instances, not their looks.
        assertFalse(screen.main.findViewById(R.id.bt_download).isEnabled());
        assertSame(screen.home.pasteIcon, icon.getDrawable());

        tapHome(screen, R.id.iv_paste);
        AgreePolicyDialog policy = showing(AgreePolicyDialog.class);
        // The clipboard must not be read while the dialog is up, so the field stays empty until
        // agreement.
        assertEquals("", field(screen));
        // Agree stays disabled until the checkbox is ticked, which is why the checkbox is tapped
        // first.
        assertFalse(policy.findViewById(R.id.bt_agree).isEnabled());
        tap(policy, R.id.cb_select_ok);
        assertTrue(policy.findViewById(R.id.bt_agree).isEnabled());
        tap(policy, R.id.bt_agree);
        assertFalse(policy.isShowing());
        // HomeScreen cleared the preferences, so true here can only come from this agree tap.
        assertTrue(AppSettings.getInstance().prefs.getBoolean("KEY_SHOW_AGREE_POLICY", false));
        assertEquals(LINK, field(screen));
        assertTrue(screen.main.findViewById(R.id.bt_download).isEnabled());
        assertSame(screen.home.clearIcon, icon.getDrawable());

        // With text present, the same icon acts as clear: it empties the field, disables download
        // and restores the paste drawable.
        tapHome(screen, R.id.iv_paste);
        assertEquals("", field(screen));
        assertFalse(screen.main.findViewById(R.id.bt_download).isEnabled());
        assertSame(screen.home.pasteIcon, icon.getDrawable());
        tapHome(screen, R.id.iv_paste);
        assertEquals(LINK, field(screen));
        // The latest dialog is still the one from the first tap, so the stored agreement lets this
        // paste skip the dialog.
        assertSame(policy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingThePolicyLeavesTheClipboardUnreadAndALongPressShowsTheExampleLink() throws Exception {
        HomeScreen screen = new HomeScreen("{\"link_example\":\"https://likee.video/@someone/video/1\"}");
        ((ClipboardManager) screen.main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, LINK));
        tapHome(screen, R.id.iv_paste);
        tap(showing(AgreePolicyDialog.class), R.id.bt_cancel);
        assertNull(showing(AgreePolicyDialog.class));
        assertEquals("", field(screen));

        // No looper drain follows the long click, so the field is expected to be filled by the
        // click handler itself.
        screen.main.findViewById(R.id.tvv_link_example).performLongClick();
        assertEquals("https://likee.video/@someone/video/1", field(screen));
    }
}
