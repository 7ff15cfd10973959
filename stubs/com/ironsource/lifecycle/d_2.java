/*
 * Stand-in for the ironSource SDK's app-lifecycle manager (obfuscated d_2), which can't be had here:
 * it hands the application's activity callbacks to LifecycleCallbacks and tells its listeners when
 * the app has stopped.
 */
package com.ironsource.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.DelayedPauseTask;
import app.lifecycle.DispatchStoppedTask;
import app.lifecycle.LifecycleCallbacks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {

    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public e_2 e;
    public final CopyOnWriteArrayList<c_2> f = new CopyOnWriteArrayList<>();
    public final Runnable g;

    public d_2(Application application) {
        DelayedPauseTask delayedPauseTask = new DelayedPauseTask();
        delayedPauseTask.lifecycle = this;
        g = delayedPauseTask;
        LifecycleCallbacks callbacks = new LifecycleCallbacks();
        callbacks.lifecycle = this;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { callbacks.onActivityStarted(activity); }
            @Override public void onActivityResumed(Activity activity) { callbacks.onActivityResumed(activity); }
            @Override public void onActivityPaused(Activity activity) { callbacks.onActivityPaused(activity); }
            @Override public void onActivityStopped(Activity activity) { callbacks.onActivityStopped(activity); }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Tells the listeners that the app went to the background, once no activity is started after a pause. */
    public void c() {
        if (a == 0 && c) {
            DispatchStoppedTask task = new DispatchStoppedTask();
            task.lifecycle = this;
            com.ironsource.environment.e.c_2.a.c(task);
            d = true;
            e = e_2.e;
        }
    }
}
