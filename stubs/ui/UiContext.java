/* Stand-in for the Vungle SDK's UI context holder, which can't be had here. */
package ui;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

public class UiContext {
    public Handler handler;
    public AtomicReference<Context> contextRef;
}
