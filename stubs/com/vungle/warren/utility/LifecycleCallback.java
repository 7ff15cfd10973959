/* Stand-in for the Vungle SDK's app foreground/background callback, which can't be had here. */
package com.vungle.warren.utility;

public class LifecycleCallback {
    public void onForeground() {}

    public void onBackground() {}
}
