package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Ends a remote-config step with an empty result: 7 after the defaults are stored, 8 after a fetch. */
public final class TaskContinuation implements SuccessContinuation {
    public final int selector;

    public TaskContinuation(int selector) {
        this.selector = selector;
    }

    /**
     * Ignores result and selector; every step resolves to an already-completed task holding null.
     */
    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
