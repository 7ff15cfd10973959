/*
 * On each timer tick, passes the value of adUnit.b(null) to verbose internal logging. It then
 * hands a new ReportRunnable bound to the same adUnit to AsyncTask.execute, so the rest of the
 * work runs on a background executor rather than the timer thread.
 */
package app.tasks;

import android.os.AsyncTask;

import com.ironsource.mediationsdk.logger.IronLog;

import java.util.TimerTask;

public final class ReportTimerTask extends TimerTask {
    public final com.ironsource.mediationsdk.adunit.c.e_2 adUnit;

    public ReportTimerTask(com.ironsource.mediationsdk.adunit.c.e_2 adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public final void run() {
        com.ironsource.mediationsdk.adunit.c.e_2 adUnit = this.adUnit;
        IronLog.INTERNAL.verbose(adUnit.b(null));
        ReportRunnable reportRunnable = new ReportRunnable();
        reportRunnable.adUnit = adUnit;
        AsyncTask.execute(reportRunnable);
    }
}
