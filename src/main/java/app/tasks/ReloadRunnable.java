/*
 * Runnable that calls adUnit.b.d(); adUnit must be assigned before run.
 */
package app.tasks;

public final class ReloadRunnable implements Runnable {
    public com.ironsource.mediationsdk.adunit.c.b_2 adUnit;

    @Override
    public final void run() {
        this.adUnit.b.d();
    }
}
