/* Stand-in for the Vungle SDK's AdStateRegistry, which can't be had here. */
package com.vungle.warren;

public class AdStateRegistry {}
