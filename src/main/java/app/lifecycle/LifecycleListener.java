package app.lifecycle;

import android.app.Activity;

/**
 * Receives the activity on every start, resume, pause and stop.
 */
public interface LifecycleListener {

   void onActivityStarted(Activity activity);

   void onActivityResumed(Activity activity);

   void onActivityPaused(Activity activity);

   void onActivityStopped(Activity activity);
}
