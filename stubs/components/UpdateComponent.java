/* Stand-in for Play In-App Update's inlined component, which can't be had here: holds the update manager's provider. */
package components;

public final class UpdateComponent {
    public final Object managerProvider;

    public UpdateComponent(Object managerProvider) {
        this.managerProvider = managerProvider;
    }
}
