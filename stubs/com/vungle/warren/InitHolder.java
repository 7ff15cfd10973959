/* Stand-in for the Vungle SDK's holder of the pending init listener, which can't be had here. */
package com.vungle.warren;

import java.util.concurrent.atomic.AtomicReference;

public class InitHolder {
    public final AtomicReference<InitListener> listenerRef = new AtomicReference<>();
}
