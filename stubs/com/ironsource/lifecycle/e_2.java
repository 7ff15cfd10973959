/* Stand-in for the ironSource SDK's app-state values (obfuscated e_2), which can't be had here. */
package com.ironsource.lifecycle;

public enum e_2 {
    b, // started
    c, // resumed
    d, // paused
    e  // stopped
}
