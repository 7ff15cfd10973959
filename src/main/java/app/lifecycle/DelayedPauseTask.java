package app.lifecycle;

/**
 * Posted 700 ms after the last activity pauses (the lifecycle's g), and cancelled by a resume.
 */
public final class DelayedPauseTask implements Runnable {

   /**
    * This must be set before the task runs, because run reads it without a null check.
    */
   public com.ironsource.lifecycle.d_2 lifecycle;

   @Override
   public final void run() {
      com.ironsource.lifecycle.d_2 lifecycle = this.lifecycle;
      // Queues its task only when b is 0, setting c first; lifecycle.c() runs in either case.
      if (lifecycle.b == 0) {
         lifecycle.c = true;
         com.ironsource.environment.e.c_2 executor = com.ironsource.environment.e.c_2.a;
         DispatchPausedTask task = new DispatchPausedTask();
         task.lifecycle = lifecycle;
         // c is set before the task is queued, and e is changed after it.
         executor.c(task);
         lifecycle.e = com.ironsource.lifecycle.e_2.d;
      }
      lifecycle.c();
   }
}
