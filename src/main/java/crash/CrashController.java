package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Crash handling: reports run on the settings worker. */
public class CrashController {
    public final Worker settings = new Worker();

    /** Runs report tasks one at a time. */
    public static final class Worker {
        /**
         * One thread, so tasks also finish in the order submitted.
         */
        private final Executor executor = Executors.newSingleThreadExecutor();

        public Task submit(Callable callable) {
            // The returned task fails if the callable throws.
            return Tasks.call(executor, callable);
        }
    }
}
