/* Stand-in for the Vungle SDK's job runner, which can't be had here. */
package com.vungle.warren;

import com.vungle.warren.utility.NetworkProvider;
import com.vungle.warren.utility.VungleExecutor;

import scheduling.PriorityHelper;
import tasks.JobCreator;
import tasks.JobRunner;

public class VungleJobRunner implements JobRunner {
    public static final Object lock = new Object();

    public VungleJobRunner(JobCreator jobCreator, VungleExecutor executor, PriorityHelper priorityHelper, NetworkProvider networkProvider) {}
}
