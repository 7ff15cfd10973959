/* Stand-in for the Vungle SDK's SharedFactory, which can't be had here. */
package com.vungle.warren;

public class SharedFactory {}
