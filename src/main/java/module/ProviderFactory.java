/*
 * Adapts another Provider by selector: 1 forwards to its getValue, and any other selector forwards
 * to its get.
 */
package module;

import provider.Provider;

/** Selector 1: the module's value; 0: the module's configuration. */
public class ProviderFactory implements Provider {
    public final Provider module;
    public final int selector;

    public ProviderFactory(Provider module, int selector) {
        this.module = module;
        this.selector = selector;
    }

    @Override
    public Object get() {
        // Over a ModuleProvider, selector 1 yields config.value and selector 0 yields the
        // ModuleConfig.
        return selector == 1 ? module.getValue() : module.get();
    }

    @Override
    public Object getValue() {
        return get();
    }
}
