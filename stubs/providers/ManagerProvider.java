/* Stand-in for Play In-App Update's inlined manager provider, which can't be had here: makes the update manager once for the module's context. */
package providers;

import appupdate.AppUpdateManager;
import modules.ContextModule;

public final class ManagerProvider {
    private final ContextModule module;
    private AppUpdateManager manager;

    public ManagerProvider(ContextModule module) {
        this.module = module;
    }

    public synchronized Object zza() {
        if (manager == null) {
            manager = new AppUpdateManager(module.context);
        }
        return manager;
    }
}
