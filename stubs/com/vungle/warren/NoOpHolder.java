/* Stand-in for the Vungle SDK's shared no-op event sink, which can't be had here. */
package com.vungle.warren;

public class NoOpHolder implements EventSink {}
