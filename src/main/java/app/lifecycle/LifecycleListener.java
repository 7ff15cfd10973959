package app.lifecycle;

import android.app.Activity;

/**
 * Receives the activity on every start and stop.
 */
public interface LifecycleListener {

   void onActivityStarted(Activity activity);

   void onActivityStopped(Activity activity);
}
