/*
 * TimerTask that, each time its Timer fires it, runs the Runnable held in the owner's field d.
 */
package app.lifecycle;

import java.util.TimerTask;

public final class TimerDispatchTask extends TimerTask {

   public final com.ironsource.lifecycle.f_2 owner;

   public TimerDispatchTask(com.ironsource.lifecycle.f_2 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.d.run();
   }
}
