/*
 * Drives the coroutine helpers on AdManager's companion against real kotlinx.coroutines types. A
 * dispatcher that holds its task lets the test resume a dispatched continuation by hand and check
 * which value and which thread-local the caller sees. The other tests cover completion handlers
 * registered with a flags mask, time unit conversion, closing with a suppressed cause, and
 * reducing a map to one entry.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.internal.DispatchedContinuation;

public class AdManagerCoroutinesTest {
    private static final AdManager.Companion HELPERS = AdManager.Companion;
    /**
     * The thread-local that the caller's context sets while it runs; resumeWith reads it to see
     * whether that context was applied.
     */
    private static final ThreadLocal<String> LOCAL = new ThreadLocal<>();

    // Keeps the dispatched task instead of running it, so the test resumes it as the dispatcher would.
    static final class HoldingDispatcher extends CoroutineDispatcher {
        Runnable task;

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            task = block;
        }
    }

    /**
     * Records what it was resumed with and the thread-local value at that moment, and runs nothing
     * further.
     */
    static final class Caller implements Continuation<Object> {
        final CoroutineContext context;
        Object result;
        String local;

        Caller(CoroutineContext context) {
            this.context = context;
        }
        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            local = LOCAL.get();
        }
    }

    @Test
    public void resumedTaskReachesItsCallerWithValueOrFailureAndThreadContext() {
        HoldingDispatcher dispatcher = new HoldingDispatcher();
        // The context pairs the holding dispatcher with an element that sets LOCAL to "inside"
        // while the caller runs.
        Caller caller = new Caller(dispatcher.plus(ThreadContextElementKt.asContextElement(LOCAL, "inside")));
        DispatchedContinuation<Object> resumed = new DispatchedContinuation<>(dispatcher, caller);

        // Resuming through the dispatched continuation asks the dispatcher to run it, which only
        // stores the task; nothing reaches the caller yet.
        resumed.resumeWith(HELPERS.unwrapResult("done"));
        // Running the held task with the dispatched continuation and true delivers the value with
        // LOCAL set, and LOCAL is unset again afterwards.
        HELPERS.dispatchResume((DispatchedTask<Object>) dispatcher.task, resumed, true);
        assertEquals("done", caller.result);
        assertEquals("inside", caller.local);
        assertNull(LOCAL.get());

        IllegalStateException boom = new IllegalStateException("boom");
        // unwrapResult turns a CompletedExceptionally into a failed result carrying its cause.
        resumed.resumeWith(HELPERS.unwrapResult(new CompletedExceptionally(boom, false)));
        // Given the caller itself and false, the value is delivered without applying the context,
        // so LOCAL reads null.
        HELPERS.dispatchResume((DispatchedTask<Object>) dispatcher.task, caller, false);
        assertNull(caller.local);
        try {
            // throwOnFailure rethrows the carried exception, showing the failure arrived
            // unchanged.
            ResultKt.throwOnFailure(caller.result);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("boom", e.getMessage());
        }
    }

    @Test
    public void completionHandlerFollowsTheDefaultsMask() {
        List<Object> calls = new ArrayList<>();
        CompletableJob job = JobKt.Job(null);
        // The lambda returns Unit because ArrayList.add returns true here. With mask 1, the
        // handler waits for completion and is then called once with a null cause.
        HELPERS.collectWithDefaults(job, true, cause -> calls.add("completed " + cause) ? Unit.INSTANCE : null, 1);
        assertTrue(calls.isEmpty());
        job.complete();
        // On a finished job only the invokeImmediately bit (2) calls the handler.
        HELPERS.collectWithDefaults(job, false, cause -> calls.add("late") ? Unit.INSTANCE : null, 0);
        HELPERS.collectWithDefaults(job, false, cause -> calls.add("immediate") ? Unit.INSTANCE : null, 2);
        assertEquals(List.of("completed null", "immediate"), calls);
    }

    @Test
    public void timeClosingAndMapHelpers() {
        // 90 minutes is 1.5 hours, and the result is truncated to 1.
        assertEquals(1L, HELPERS.convertTime(90, DurationUnit.MINUTES, DurationUnit.HOURS));

        Closeable failing = () -> {
            throw new IOException("close");
        };
        IOException cause = new IOException("read");
        // With a pending cause, the close failure is attached to it as suppressed instead of being
        // thrown.
        HELPERS.closeQuietly(failing, cause);
        assertEquals("close", cause.getSuppressed()[0].getMessage());
        try {
            // Without a cause, the close failure propagates to the caller.
            HELPERS.closeQuietly(failing, null);
            fail();
        } catch (Exception e) {
            assertEquals("close", e.getMessage());
        }

        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put("b", 2);
        map.put("a", 1);
        // Only the first entry in iteration order survives: b was put before a.
        assertEquals(Map.of("b", 2), HELPERS.toSingletonMap(map));
    }
}
