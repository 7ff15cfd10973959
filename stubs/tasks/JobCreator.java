/* Stand-in for the Vungle SDK's job creator, which can't be had here. */
package tasks;

import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleServices;

import log.LogManager;
import persistence.Designer;
import persistence.Repository;

public class JobCreator {
    public JobCreator(Repository repository, Designer designer, VungleApiClient apiClient, AnalyticsReporter reporter, VungleServices services, LogManager logManager) {}
}
