/* Stand-in for the Vungle SDK's ad factory, which can't be had here. */
package com.vungle.warren;

import com.vungle.warren.utility.VungleExecutor;

import persistence.Repository;
import tasks.JobRunner;
import ui.UiSettings;

public class DefaultAdFactory implements AdFactory {
    public DefaultAdFactory(VungleServices services, EventSink sink, Repository repository, VungleApiClient apiClient, JobRunner jobRunner, UiSettings uiSettings, VungleExecutor executor) {
    }
}
