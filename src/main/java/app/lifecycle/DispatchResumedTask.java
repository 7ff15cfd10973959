/*
 * Runnable that walks the lifecycle object's f collection from first to last element, calling
 * nothing on any element.
 */
package app.lifecycle;

import java.util.Iterator;

public final class DispatchResumedTask implements Runnable {

   public com.ironsource.lifecycle.d_2 lifecycle;

   @Override
   public final void run() {
      Iterator iterator = this.lifecycle.f.iterator();

      // Listeners are walked but not notified.
      while(iterator.hasNext()) {
         iterator.next();
      }

   }
}
