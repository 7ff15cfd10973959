/* Stand-in for the Vungle SDK's init error, which can't be had here: carries its code. */
package com.vungle.warren.error;

public class InitError extends Exception {
    public final int code;

    public InitError(int code) {
        super("Init error " + code);
        this.code = code;
    }
}
