/* Stand-in for the Vungle SDK's callback executor type, which can't be had here. */
package com.vungle.warren.utility;

public class CallbackExecutor {}
