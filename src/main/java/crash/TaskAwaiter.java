package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.TimeUnit;

/** Waits for a task, at most 4 s. */
public class TaskAwaiter {
    private TaskAwaiter() {
    }

    public static Object await(Task task) throws Exception {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
