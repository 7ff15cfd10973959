/*
 * Robolectric test of TestSuiteRefreshTask run on a test-suite activity: mode 0 puts the wrapper's
 * view c into the activity's container in place of view b, and a second run leaves just one child.
 * With the wrapper cleared, mode 0 throws, while mode 1 finishes the activity.
 */
package ui.testsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.e.b_2;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestSuiteRefreshTaskTest {

    @Test
    public void webViewReplacesThePlaceholderOnceOrTheActivityFinishes() {
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        b_2 wrapper = activity.mWebViewWrapper;
        new TestSuiteRefreshTask(activity, 0).run();
        // A second run must not add the view again; the container still holds exactly one child.
        new TestSuiteRefreshTask(activity, 0).run();
        assertSame(activity.mContainer, wrapper.c.getParent());
        assertNull(wrapper.b.getParent());
        assertEquals(1, activity.mContainer.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, wrapper.c.getLayoutParams().width);
        assertEquals(View.VISIBLE, wrapper.c.getVisibility());

        activity.mWebViewWrapper = null;
        // Reading the cleared wrapper in mode 0 throws Kotlin's
        // UninitializedPropertyAccessException, while mode 1 finishes the activity without needing
        // it.
        assertThrows(UninitializedPropertyAccessException.class, new TestSuiteRefreshTask(activity, 0)::run);
        new TestSuiteRefreshTask(activity, 1).run();
        assertTrue(activity.isFinishing());
    }
}
