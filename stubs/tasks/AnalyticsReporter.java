/* Stand-in for the Vungle SDK's analytics reporter, which can't be had here. */
package tasks;

import com.vungle.warren.VungleApiClient;

import persistence.Repository;

public class AnalyticsReporter {
    public AnalyticsReporter(VungleApiClient apiClient, Repository repository) {}
}
