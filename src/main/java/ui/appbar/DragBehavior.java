package ui.appbar;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Base for behaviors that drag the child vertically, following one active pointer and an optional
 * velocity tracker.
 */
public abstract class DragBehavior extends ViewOffsetBehavior {

   public int activePointerId = MotionEvent.INVALID_POINTER_ID;
   public boolean isBeingDragged;
   public int lastTouchY;
   public int touchSlop = -1;
   public VelocityTracker velocityTracker;
   public OverScroller scroller;

   public DragBehavior() {
   }

   public DragBehavior(int value) {
      super(value);
   }

   @Override
   public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
      // A negative slop is replaced by the system's scaled touch slop on first use.
      if (this.touchSlop < 0) {
         this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
      }

      int action = ev.getActionMasked();
      // During a drag, a move beyond the slop from the last Y takes the gesture; e.g. slop 8, last
      // Y 100, new Y 109 intercepts and stores 109.
      if (action == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
         int pointerId = this.activePointerId;
         // INVALID_POINTER_ID means no active pointer; a pointer missing from this event likewise
         // stops interception.
         if (pointerId == MotionEvent.INVALID_POINTER_ID) {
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
         this.activePointerId = MotionEvent.INVALID_POINTER_ID;
         int x = (int)ev.getX();
         int y = (int)ev.getY();
         // A drag starts only on a draggable child under the finger; it stops a running fling.
         this.isBeingDragged = canDragView(child) && coordinatorLayout.isPointInChildBounds(child, x, y);
         if (this.isBeingDragged) {
            this.lastTouchY = y;
            this.activePointerId = ev.getPointerId(0);
            if (this.velocityTracker == null) {
               this.velocityTracker = VelocityTracker.obtain();
            }
            if (this.scroller != null) {
               this.scroller.forceFinished(true);
            }
         }
      }

      // All other events still feed the velocity tracker when one exists.
      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.addMovement(ev);
      }

      return false;
   }

   @Override
   public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
      int action = ev.getActionMasked();
      // Picks the other of the first two pointers: 1 if pointer 0 lifted, otherwise 0.
      int pointerIndex = 1;

      track: {
         if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
               int moveIndex = ev.findPointerIndex(this.activePointerId);
               if (moveIndex != -1) {
                  // The finger's move since the last event; moving up (dy > 0) drags the child up.
                  int y = (int)ev.getY(moveIndex);
                  int dy = this.lastTouchY - y;
                  this.lastTouchY = y;
                  setOffset(child, getOffset() - dy);
                  break track;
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
            fling(child, this.velocityTracker.getYVelocity(this.activePointerId));
         }

         // Reached on cancel or up: ends the drag, clears the pointer and
         // drops the recycled tracker so it is not reused.
         this.isBeingDragged = false;
         this.activePointerId = MotionEvent.INVALID_POINTER_ID;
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

   /** Whether a down on the child may start a drag. */
   public boolean canDragView(View child) {
      return true;
   }

   /** The child's offset stays between -getDragRange(child) and 0. */
   public int getDragRange(View child) {
      return child.getHeight();
   }

   public final int getOffset() {
      return this.offsetHelper != null ? this.offsetHelper.offsetTop : this.pendingTopOffset;
   }

   /** Moves the child to offset, kept within its range; before the first layout it waits there. */
   public final void setOffset(View child, int offset) {
      offset = Math.max(-getDragRange(child), Math.min(offset, 0));
      if (this.offsetHelper == null) {
         this.pendingTopOffset = offset;
      } else if (this.offsetHelper.offsetTop != offset) {
         this.offsetHelper.offsetTop = offset;
         this.offsetHelper.applyOffsets();
      }
   }

   /** Lets the child run on with the finger's velocity (pixels per second), one step a frame. */
   public final void fling(final View child, float velocityY) {
      if (this.scroller == null) {
         this.scroller = new OverScroller(child.getContext());
      }
      this.scroller.fling(0, getOffset(), 0, Math.round(velocityY), 0, 0, -getDragRange(child), 0);
      ViewCompat.postOnAnimation(child, new Runnable() {
         @Override
         public void run() {
            if (scroller.computeScrollOffset()) {
               setOffset(child, scroller.getCurrY());
               ViewCompat.postOnAnimation(child, this);
            }
         }
      });
   }
}
