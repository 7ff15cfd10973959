/*
 * A Provider over one ModuleConfig: get returns the config itself, and getValue returns the value
 * it holds.
 */
package module;

import config.ModuleConfig;
import provider.Provider;

/** Provides a module's configuration. */
public class ModuleProvider implements Provider {
    public final ModuleConfig config;

    public ModuleProvider(ModuleConfig config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return config;
    }

    @Override
    public Object getValue() {
        // Read on each call, so a later change to config.value shows.
        return config.value;
    }
}
