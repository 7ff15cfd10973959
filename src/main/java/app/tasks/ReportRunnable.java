package app.tasks;

/**
 * Sends adUnit's report; run by ReportTimerTask off the Timer thread.
 */
public final class ReportRunnable implements Runnable {
    public com.ironsource.mediationsdk.adunit.c.e_2 adUnit;

    @Override
    public final void run() {
        // adUnit must be set before the task runs.
        this.adUnit.a();
    }
}
