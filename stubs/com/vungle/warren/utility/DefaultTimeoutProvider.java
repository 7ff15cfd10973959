/* Stand-in for the Vungle SDK's timeout provider, which can't be had here. */
package com.vungle.warren.utility;

public class DefaultTimeoutProvider implements TimeoutProvider {}
