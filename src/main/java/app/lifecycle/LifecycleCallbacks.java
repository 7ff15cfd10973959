package app.lifecycle;

import android.app.Activity;

public final class LifecycleCallbacks implements LifecycleListener {

   public com.ironsource.lifecycle.d_2 lifecycle;

   @Override
   public final void onActivityStarted(Activity activity) {
      com.ironsource.lifecycle.d_2 lifecycle = this.lifecycle;
      // Only the step of a to exactly 1 while d is set queues the task; clearing d stops a second
      // queueing until d is set again.
      ++lifecycle.a;
      if (lifecycle.a == 1 && lifecycle.d) {
         com.ironsource.environment.e.c_2 executor = com.ironsource.environment.e.c_2.a;
         DispatchStartedTask task = new DispatchStartedTask();
         task.lifecycle = lifecycle;
         executor.c(task);
         lifecycle.d = false;
         lifecycle.e = com.ironsource.lifecycle.e_2.b;
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      com.ironsource.lifecycle.d_2 lifecycle = this.lifecycle;
      ++lifecycle.b;
      // Only the step of b to 1 acts: with c set the resumed task is queued and c cleared, otherwise
      // g goes to c_2.a instead.
      if (lifecycle.b == 1) {
         if (lifecycle.c) {
            com.ironsource.environment.e.c_2 executor = com.ironsource.environment.e.c_2.a;
            DispatchResumedTask task = new DispatchResumedTask();
            task.lifecycle = lifecycle;
            executor.c(task);
            lifecycle.c = false;
            lifecycle.e = com.ironsource.lifecycle.e_2.c;
         } else {
            com.ironsource.environment.e.c_2.a(lifecycle.g);
         }
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      com.ironsource.lifecycle.d_2 lifecycle = this.lifecycle;
      // The pause is sent only after a delay, so a resume right after it (a new activity, a
      // configuration change) cancels it.
      --lifecycle.b;
      if (lifecycle.b == 0) {
         com.ironsource.environment.e.c_2.a.b(lifecycle.g, 700L);
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      com.ironsource.lifecycle.d_2 lifecycle = this.lifecycle;
      --lifecycle.a;
      lifecycle.c();
   }
}
