/* Stand-in for the Vungle SDK's ExecutorProvider type, which can't be had here. */
package com.vungle.warren.utility;

public interface ExecutorProvider {}
