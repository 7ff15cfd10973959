/* Stand-in for the Vungle SDK's executor, which can't be had here: runs tasks on one daemon thread and runs the fallback when a task is refused. */
package com.vungle.warren.utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class VungleExecutor {
    public final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vungle");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task, Runnable onRejected) {
        try {
            service.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
