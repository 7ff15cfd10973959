/* Stand-in for the Vungle SDK's session tracker, which can't be had here. */
package com.vungle.warren;

import tasks.JobRunner;

public class SessionTracker {
    public long lastActiveTime;
    public JobRunner jobRunner;
    public int activeCount;
}
