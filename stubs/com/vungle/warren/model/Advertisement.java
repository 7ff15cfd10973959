/* Stand-in for the Vungle SDK's advertisement model, which can't be had here. */
package com.vungle.warren.model;

public class Advertisement {}
