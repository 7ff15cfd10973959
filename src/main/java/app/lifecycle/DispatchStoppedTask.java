/*
 * Runnable that calls b() on each element of the lifecycle object's f, in iteration order, casting
 * each to c_2.
 */
package app.lifecycle;

import java.util.Iterator;

public final class DispatchStoppedTask implements Runnable {

   public com.ironsource.lifecycle.d_2 lifecycle;

   @Override
   public final void run() {
      Iterator iterator = this.lifecycle.f.iterator();

      while(iterator.hasNext()) {
         ((com.ironsource.lifecycle.c_2)iterator.next()).b();
      }

   }
}
