/* Stand-in for the Vungle SDK's ad factory type, which can't be had here. */
package com.vungle.warren;

public interface AdFactory {}
