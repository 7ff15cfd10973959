/*
 * TimerTask that makes the same call as ReloadRunnable, adUnit.b.d(), with adUnit fixed at
 * construction.
 */
package app.tasks;

import java.util.TimerTask;

public final class ReloadTimerTask extends TimerTask {
    public final com.ironsource.mediationsdk.adunit.c.b_2 adUnit;

    public ReloadTimerTask(com.ironsource.mediationsdk.adunit.c.b_2 adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public final void run() {
        this.adUnit.b.d();
    }
}
