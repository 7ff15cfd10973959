/* Stand-in for Play In-App Update's inlined component, which can't be had here: holds the update manager's provider. */
package components;

import providers.ManagerProvider;

public final class UpdateComponent {
    public final ManagerProvider managerProvider;

    public UpdateComponent(ManagerProvider managerProvider) {
        this.managerProvider = managerProvider;
    }
}
