/*
 * Checks that the three coroutine classes pass their arguments to the InputService's manager and
 * return its result. A stub manager records what it receives and answers with Unit or a fixed
 * string without suspending, so runBlocking on each invoke completes at once. The record must hold
 * the input coroutine's URI and event followed by the URI coroutine's URI. The init coroutine must
 * return "ready" unchanged.
 */
package app.input;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.InputEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class InputCoroutinesTest {

    @Test
    public void eachCoroutineHandsItsArgumentsToTheManager() throws Exception {
        final List<Object> calls = new ArrayList<>();
        InputService service = new InputService(new InputService.Manager() {
            @Override
            public Object handleInput(Uri uri, InputEvent event, Continuation<? super Unit> continuation) {
                calls.add(uri);
                calls.add(event);
                return Unit.INSTANCE;
            }

            @Override
            public Object handleUri(Uri uri, Continuation<? super Unit> continuation) {
                calls.add(uri);
                return Unit.INSTANCE;
            }

            @Override
            public Object initialize(Continuation<Object> continuation) {
                return "ready";
            }
        });
        Uri uri = Uri.parse("https://example.org/source");
        // Down time and event time 0, action down at x 1 and y 2, no meta state; MotionEvent keeps
        // Object's equals, so the list comparison requires this same instance.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new HandleInputCoroutine(service, uri, event).invoke(c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new HandleUriCoroutine(service, uri).invoke(c));
        assertEquals(List.of(uri, event, uri), calls);
        assertEquals("ready", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new InitCoroutine(service).invoke(c)));
    }
}
