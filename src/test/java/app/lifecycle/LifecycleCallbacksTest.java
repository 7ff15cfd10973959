/*
 * Checks that listeners added to the f list of a d_2 built on the application get a() when the app
 * comes to the foreground and b() when it goes to the background, but nothing when one activity
 * hands over to another. The first activity pauses and a second starts before the first stops, so
 * only one foreground call is expected. The looper is advanced one second after each stop so that
 * delayed work runs before the check. Stopping the last activity then gives background, and
 * restarting it gives foreground again.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.lifecycle.c_2;
import com.ironsource.lifecycle.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleCallbacksTest {

    @Test
    public void listenersHearForegroundAndBackgroundButNotASwitchBetweenActivities() {
        d_2 lifecycle = new d_2(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        lifecycle.f.add(new c_2() {
            public void a() { heard.add("foreground"); }
            public void b() { heard.add("background"); }
        });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause();
        // The second activity is resumed before the first stops, as in a normal switch, so some
        // activity is always started.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("foreground"), heard);
        assertEquals(1, lifecycle.a);
        assertEquals(1, lifecycle.b);

        second.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("foreground", "background"), heard);

        second.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("foreground", "background", "foreground"), heard);
    }
}
