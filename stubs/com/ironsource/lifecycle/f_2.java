/* Stand-in for the ironSource SDK's timed task holder (obfuscated f_2), which can't be had here: the task it runs. */
package com.ironsource.lifecycle;

public final class f_2 {

    public Runnable d;
}
