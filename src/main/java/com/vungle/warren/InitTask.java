/*
 * Runnable that completes SDK start-up on behalf of an init holder. Mode 0 runs configuration with
 * the listener the holder refers to, and any other mode reports an init error to that listener.
 */
package com.vungle.warren;

import com.vungle.warren.error.InitError;

public final class InitTask implements Runnable {
    public final int mode;
    public final InitHolder initHolder;

    public InitTask(InitHolder initHolder, int mode) {
        this.mode = mode;
        this.initHolder = initHolder;
    }

    @Override
    public final void run() {
        InitHolder initHolder = this.initHolder;
        switch (this.mode) {
            case 0:
                Vungle._instance.configure(initHolder.listenerRef.get(), true);
                return;
            default:
                Vungle.onInitError(initHolder.listenerRef.get(), new InitError(39));
                return;
        }
    }
}
