/* Stand-in for the Vungle SDK's session lifecycle listener, which can't be had here. */
package com.vungle.warren;

import com.vungle.warren.utility.LifecycleCallback;

public class SessionLifecycleListener extends LifecycleCallback {
    public SessionLifecycleListener(SessionTracker tracker) {
    }
}
