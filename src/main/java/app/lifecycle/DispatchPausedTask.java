package app.lifecycle;

import java.util.Iterator;

/**
 * Queued by DelayedPauseTask when b is 0.
 */
public final class DispatchPausedTask implements Runnable {

   public com.ironsource.lifecycle.d_2 lifecycle;

   @Override
   public final void run() {
      // f is read when the task runs, not when it is queued.
      Iterator iterator = this.lifecycle.f.iterator();

      // Listeners are walked but not notified.
      while(iterator.hasNext()) {
         iterator.next();
      }

   }
}
