/*
 * Builds MiscHelper with different targets and an int, then checks where each callback ends up.
 * The tests cover a crash report logged on the calling thread, an analytics event, a forwarded
 * touch, deep-link events, a resource release, send results logged under tag "j", an app set id
 * stored once with a cookie, and window insets applied as padding. Callbacks and log lines are
 * compared in the order they arrive.
 */
package app.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;
import com.video.videodownloader_appdl_lite.App;
import com.vungle.warren.model.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adview.TouchHost;
import appset.AppSetSource;
import crash.CrashController;
import crashdata.CrashInfo;
import insets.InsetsHolder;
import presenter.DeepLinkLogger;
import presenter.GestureHandler;
import sender.SendResult;

@RunWith(RobolectricTestRunner.class)
public class MiscHelperCallbacksTest {
    /**
     * JUnit makes a new instance for each test, so this record starts empty and keeps arrival
     * order.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Adds the throwable's message after " / " when one is attached, so the crash line ends in " /
     * boom".
     */
    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream()
                .map(item -> item.msg + (item.throwable == null ? "" : " / " + item.throwable.getMessage())).toList();
    }

    @Test
    public void uncaughtExceptionOnTheMainThreadIsReportedBeforeItReturns() {
        new MiscHelper(new CrashController(), 0).recordUncaughtException(new CrashInfo(), Thread.currentThread(),
                new IllegalStateException("boom"));
        List<String> logged = messages("FirebaseCrashlytics");
        assertEquals(1, logged.size());
        // Runs of six or more digits become # so the comparison does not depend on a long number
        // in the message.
        assertEquals("crash at # on " + Thread.currentThread().getName() + " / boom", logged.get(0).replaceAll("\\d{6,}", "#"));
    }

    @Test
    public void analyticsAndAdCallbacksReachTheirTargets() {
        Bundle data = new Bundle();
        // The cast selects the constructor that takes an AnalyticsLogger, which is expected to
        // receive "clx", "_ae" and the same bundle.
        new MiscHelper((analytics.AnalyticsLogger) (origin, name, params) -> seen.add(List.of(origin, name, params)), 0)
                .logAnalyticsEvent(data);
        GestureHandler presenter = new GestureHandler() {
            public void handleTouch(MotionEvent event) {
                seen.add(event);
            }

            public void logEvent(String event, Object value) {
                seen.add(event);
            }
        };
        TouchHost view = new TouchHost();
        view.touchHandler = presenter;
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        new MiscHelper(view, 0).dispatchTouchEvent(touch);
        // Two events reach the presenter, but the expected list holds a single deeplinkSuccess, so
        // one of these codes logs nothing.
        new MiscHelper(presenter, 0).onDeepLinkEvent(1);
        new MiscHelper(presenter, 0).onDeepLinkEvent(2);
        // With a DeepLinkLogger target and 20, event 2 is expected to log deeplinkSuccess as well.
        new MiscHelper((DeepLinkLogger) (event, value) -> seen.add("logger " + event), 20).onDeepLinkEvent(2);
        new MiscHelper((adview.ResourceHolder) () -> seen.add("released"), 0).close();
        assertEquals(List.of(List.of("clx", "_ae", data), touch, "deeplinkSuccess", "logger deeplinkSuccess", "released"), seen);

        // With a null target, send outcomes appear only as log lines under tag "j".
        new MiscHelper(null, 0).onSendSuccess(new SendResult());
        new MiscHelper(null, 0).onFailure(new RuntimeException());
        assertEquals(List.of("send RI success", "send RI Failure"), messages("j"));
    }

    @Test
    public void appSetIdIsKeptAndStoredAsACookie() {
        AppSetSource source = new AppSetSource();
        List<i_2> cookies = new ArrayList<>();
        source.analytics = (cookie, extra, sync) -> cookies.add(cookie);
        MiscHelper listener = new MiscHelper(source, 0);
        // Runnable::run runs the listener on this thread and the task is already complete, so its
        // effect is visible on the next line; an empty id must leave the source unchanged and
        // store no cookie.
        Tasks.forResult(new AppSetIdInfo("", AppSetIdInfo.SCOPE_APP)).addOnSuccessListener(Runnable::run, listener);
        assertEquals("", source.appSetId);
        assertTrue(cookies.isEmpty());
        Tasks.forResult(new AppSetIdInfo("set-1", AppSetIdInfo.SCOPE_APP)).addOnSuccessListener(Runnable::run, listener);
        // A null result after a real id must change nothing: the id stays and only one cookie is
        // stored.
        listener.onSuccess(null);
        assertEquals("set-1", source.appSetId);
        assertEquals(1, cookies.size());
        assertEquals(List.of("appSetIdCookie", Map.of("appSetId", "set-1")), List.of(cookies.get(0).name, cookies.get(0).values));
    }

    @Test
    public void windowInsetsPadTheView() {
        View view = new View(App.context);
        // The bottom padding of 7 is set first so the expected 10, 20, 30, 7 shows that left, top
        // and right come from the insets while bottom keeps the view's own padding instead of the
        // inset of 40.
        view.setPadding(0, 0, 0, 7);
        InsetsHolder holder = new InsetsHolder();
        holder.view = view;
        ViewCompat.setOnApplyWindowInsetsListener(view, new MiscHelper(holder, 0));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
        ViewCompat.dispatchApplyWindowInsets(view, insets);
        assertEquals(List.of(10, 20, 30, 7),
                List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
    }
}
