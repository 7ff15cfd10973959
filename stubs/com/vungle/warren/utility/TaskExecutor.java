/* Stand-in for the Vungle SDK's executor set, which can't be had here: building it fills the shared executors. */
package com.vungle.warren.utility;

public class TaskExecutor implements ExecutorProvider {
    public static VungleExecutor backgroundExecutor, adExecutor, ioExecutor, jobExecutor, downloadExecutor, logExecutor;
    public static CallbackExecutor callbackExecutor;

    public TaskExecutor() {
        backgroundExecutor = new VungleExecutor();
        adExecutor = new VungleExecutor();
        ioExecutor = new VungleExecutor();
        jobExecutor = new VungleExecutor();
        downloadExecutor = new VungleExecutor();
        logExecutor = new VungleExecutor();
        callbackExecutor = new CallbackExecutor();
    }
}
