/* Stand-in for the Vungle SDK's app lifecycle monitor, which can't be had here: after init it counts started activities and tells its listeners when the app comes to the foreground or goes to the background. */
package com.vungle.warren.utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    public static final LifecycleMonitor instance = new LifecycleMonitor();
    public boolean initialized;
    private final List<LifecycleCallback> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        initialized = true;
    }

    public void addListener(LifecycleCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1) {
            for (LifecycleCallback listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (LifecycleCallback listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
