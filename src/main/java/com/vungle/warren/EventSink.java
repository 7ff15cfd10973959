/*
 * Empty interface; ServiceLocator serves one shared noOpHolder for it.
 */
package com.vungle.warren;

public interface EventSink {}
