/* Stand-in for the ironSource SDK's app-state listener type (obfuscated c_2), which can't be had here. */
package com.ironsource.lifecycle;

public interface c_2 {

    /** The app came to the foreground. */
    void a();

    /** The app went to the background. */
    void b();
}
