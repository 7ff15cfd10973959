package com.vungle.warren;

/**
 * No members.
 */
public final class UnusedHolder {}
