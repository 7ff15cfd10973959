/*
 * Robolectric tests of app bar helpers used inside a CoordinatorLayout: a DragBehavior header that
 * keeps a pending offset through layout, follows a touch drag within its height and flings on
 * release; accessibility scroll actions and an animator updater driving a Material app bar's
 * offset; and SavedState read from and written back to a Parcel. Each test builds its views in a
 * themed context around a started activity and advances the main looper with idle so layout,
 * animations and flings run.
 */
package ui.appbar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppBarTest {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int FORWARD = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
    private static final int BACKWARD = AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Material widgets need a MaterialComponents theme, which this wrapper supplies.
     */
    private final Context context = new ContextThemeWrapper(activity,
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    private final CoordinatorLayout coordinator = new CoordinatorLayout(context);

    /**
     * Runs the main-looper tasks due within the given time, which drives layout passes, animations
     * and flings.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Dispatches a one-pointer event at x 10 and the given y through the coordinator, recycles it,
     * then idles 10 ms.
     */
    private void touch(int action, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        coordinator.dispatchTouchEvent(event);
        event.recycle();
        idle(10);
    }

    @Test
    public void headerKeepsItsOffsetThroughLayoutFollowsTheFingerWithinRangeAndFlings() {
        View header = new View(context);
        DragBehavior behavior = new DragBehavior() {};
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(MATCH, 200);
        params.setBehavior(behavior);
        coordinator.addView(header, params);
        // Set before the first layout; the header is laid out at top -30 and keeps it through
        // another layout pass.
        behavior.pendingTopOffset = -30;
        activity.setContentView(coordinator);
        idle(100);
        assertEquals(-30, header.getTop());
        header.requestLayout();
        idle(100);
        assertEquals(-30, header.getTop());

        touch(MotionEvent.ACTION_DOWN, 150);
        // Moving down 40 px from -30 would reach +10, but the offset stops at 0.
        touch(MotionEvent.ACTION_MOVE, 190);
        assertEquals(0, header.getTop());
        idle(300);
        // Moving up 40 px, from y 190 to 150, gives -40, and 50 more to y 100 gives -90, so the
        // header follows the finger pixel for pixel within its range.
        touch(MotionEvent.ACTION_MOVE, 150);
        assertEquals(-40, header.getTop());
        touch(MotionEvent.ACTION_MOVE, 100);
        assertEquals(-90, header.getTop());
        // Releasing after the upward moves and idling leaves the header at -200, minus its full
        // 200 px height.
        touch(MotionEvent.ACTION_UP, 50);
        idle(2000);
        assertEquals(-200, header.getTop());
    }

    @Test
    public void materialBarScrollsByAccessibilityActionsAndByTheOffsetAnimator() {
        AppBarLayout appBar = new AppBarLayout(context);
        AppBarLayout.LayoutParams barParams = new AppBarLayout.LayoutParams(MATCH, 100);
        // The scroll flag lets the 100 px bar collapse fully.
        barParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(new View(context), barParams);
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        CoordinatorLayout.LayoutParams appBarParams = new CoordinatorLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarParams.setBehavior(behavior);
        coordinator.addView(appBar, appBarParams);
        NestedScrollView content = new NestedScrollView(context);
        content.addView(new View(context), new FrameLayout.LayoutParams(MATCH, 2000));
        CoordinatorLayout.LayoutParams contentParams = new CoordinatorLayout.LayoutParams(MATCH, MATCH);
        contentParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinator.addView(content, contentParams);
        activity.setContentView(coordinator);
        idle(100);

        ViewCompat.setAccessibilityDelegate(appBar, new ScrollingAccessibilityDelegate(behavior, coordinator));
        AccessibilityNodeInfo info = appBar.createAccessibilityNodeInfo();
        assertEquals(ScrollView.class.getName(), info.getClassName());
        // Fully expanded at rest, the bar reports itself as a ScrollView and offers only scroll
        // forward.
        assertEquals(FORWARD, info.getActions() & (FORWARD | BACKWARD));

        assertTrue(appBar.performAccessibilityAction(FORWARD, null));
        idle(2000);
        // Forward collapses the bar to -100, its full height, after which only backward is
        // offered.
        assertEquals(-100, behavior.getTopAndBottomOffset());
        assertEquals(BACKWARD, appBar.createAccessibilityNodeInfo().getActions() & (FORWARD | BACKWARD));
        assertTrue(appBar.performAccessibilityAction(BACKWARD, null));
        idle(2000);
        assertEquals(0, behavior.getTopAndBottomOffset());

        ValueAnimator animator = ValueAnimator.ofInt(0, -60);
        // The updater moves the bar to each animated value, so its top ends at the animator's last
        // value, -60.
        animator.addUpdateListener(new BehaviorAnimatorUpdater(0, coordinator, appBar, behavior));
        animator.start();
        idle(2000);
        assertEquals(-60, appBar.getTop());
    }

    @Test
    public void savedStateComesBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        // Written in the order SavedState reads them: super state, fullyScrolled, fullyExpanded,
        // index, percentage shown, then the at-minimum-height flag; a byte of 1 reads as true.
        parcel.writeParcelable(AbsSavedState.EMPTY_STATE, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(3);
        parcel.writeFloat(0.25f);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        SavedState state = SavedState.CREATOR.createFromParcel(parcel);
        assertSame(AbsSavedState.EMPTY_STATE, state.getSuperState());
        assertTrue(state.fullyScrolled && !state.fullyExpanded && state.firstVisibleChildAtMinimumHeight);
        assertEquals(3, state.firstVisibleChildIndex);
        assertEquals(0.25f, state.firstVisibleChildPercentageShown, 0f);

        Parcel copy = Parcel.obtain();
        state.writeToParcel(copy, 0);
        // Identical bytes prove writeToParcel writes fields in the same order createFromParcel
        // reads them.
        assertArrayEquals(parcel.marshall(), copy.marshall());
        parcel.recycle();
        copy.recycle();
    }
}
