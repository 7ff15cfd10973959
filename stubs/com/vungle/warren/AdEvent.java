/* Stand-in for the Vungle SDK's ad event type, which can't be had here. */
package com.vungle.warren;

public class AdEvent {}
