/* Stand-in for the Vungle SDK's TimeoutProvider type, which can't be had here. */
package com.vungle.warren.utility;

public interface TimeoutProvider {}
