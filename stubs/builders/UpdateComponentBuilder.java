/* Stand-in for Play In-App Update's inlined component builder, which can't be had here: builds the component from the context module set on it. */
package builders;

import components.UpdateComponent;
import modules.ContextModule;
import providers.ManagerProvider;

public final class UpdateComponentBuilder {
    public ContextModule contextModule;

    public UpdateComponentBuilder(Object unused) {
    }

    public UpdateComponent build() {
        if (contextModule == null) {
            throw new IllegalStateException("ContextModule must be set");
        }
        return new UpdateComponent(new ManagerProvider(contextModule));
    }
}
