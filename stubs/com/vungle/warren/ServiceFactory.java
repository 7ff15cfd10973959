/* Stand-in for the Vungle SDK's service factory type, which can't be had here. */
package com.vungle.warren;

public interface ServiceFactory {}
