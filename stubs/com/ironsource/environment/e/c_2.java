/* Stand-in for the ironSource SDK's main-thread poster (obfuscated c_2), which can't be had here. */
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.Looper;

public final class c_2 {

    public static final c_2 a = new c_2();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Removes a task that is waiting to run. */
    public static void a(Runnable task) {
        a.handler.removeCallbacks(task);
    }

    /** Runs a task later on the main thread. */
    public void b(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /** Runs a task on the main thread. */
    public void c(Runnable task) {
        handler.post(task);
    }
}
