package ui.appbar;

import strings.StringBuilderUtil;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Base for behaviors that drag the child vertically, following one active pointer and an optional
 * velocity tracker.
 */
public abstract class DragBehavior extends ViewOffsetBehavior {

   public int activePointerId;
   public boolean isBeingDragged;
   public int lastTouchY;
   public int touchSlop;
   public VelocityTracker velocityTracker;

   public DragBehavior() {
   }

   public DragBehavior(int value) {
      super(value);
   }

   @Override
   public final boolean onInterceptTouch(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
      // A negative slop is replaced by the system's scaled touch slop on first use.
      if (this.touchSlop < 0) {
         this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
      }

      int action = ev.getActionMasked();
      // During a drag, a move beyond the slop from the last Y takes the gesture; e.g. slop 8, last
      // Y 100, new Y 109 intercepts and stores 109.
      if (action == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
         int pointerId = this.activePointerId;
         // -1 means no active pointer; a pointer missing from this event likewise stops
         // interception.
         if (pointerId == -1) {
            return false;
         }

         int pointerIndex = ev.findPointerIndex(pointerId);
         if (pointerIndex == -1) {
            return false;
         }

         int y = (int)ev.getY(pointerIndex);
         if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
            this.lastTouchY = y;
            return true;
         }
      }

      if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
         this.activePointerId = -1;
         ev.getX();
         ev.getY();
         StringBuilderUtil.beginDrag(child);
         throw null;
      }

      // All other events still feed the velocity tracker when one exists.
      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.addMovement(ev);
      }

      return false;
   }

   @Override
   public final boolean onTouch(View child, MotionEvent ev) {
      int action = ev.getActionMasked();
      // Picks the other of the first two pointers: 1 if pointer 0 lifted, otherwise 0.
      int pointerIndex = 1;

      track: {
         if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
               int moveIndex = ev.findPointerIndex(this.activePointerId);
               if (moveIndex != -1) {
                  this.lastTouchY = (int)ev.getY(moveIndex);
                  StringBuilderUtil.updateDrag(child);
                  throw null;
               }

               return false;
            }

            if (action != MotionEvent.ACTION_CANCEL) {
               if (action != MotionEvent.ACTION_POINTER_UP) {
                  break track;
               }

               // Switch to the pointer that stays down.
               if (ev.getActionIndex() != 0) {
                  pointerIndex = 0;
               }

               this.activePointerId = ev.getPointerId(pointerIndex);
               // Adding 0.5 before truncating rounds a non-negative Y to the nearest pixel, e.g.
               // 41.6 becomes 42.
               this.lastTouchY = (int)(ev.getY(pointerIndex) + 0.5F);
               break track;
            }
         } else if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
            // 1000 gives the velocity in pixels per second.
            this.velocityTracker.computeCurrentVelocity(1000);
            this.velocityTracker.getYVelocity(this.activePointerId);
            StringBuilderUtil.updateDrag(child);
            throw null;
         }

         // Reached on cancel, or on up with no tracker: ends the drag, clears the pointer and
         // drops the recycled tracker so it is not reused.
         this.isBeingDragged = false;
         this.activePointerId = -1;
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null) {
            tracker.recycle();
            this.velocityTracker = null;
         }
      }

      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.addMovement(ev);
      }

      // Reports the event as consumed only while a drag is in progress.
      return this.isBeingDragged;
   }
}
