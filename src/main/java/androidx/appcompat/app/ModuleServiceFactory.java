package androidx.appcompat.app;

import module.ModuleService;
import provider.Provider;

/** The app's three-provider factory (R8 put it in appcompat's package), selectors 22/0: the module service made of the three objects. */
public class ModuleServiceFactory implements Provider {
    public final Provider firstPart;
    public final Provider secondPart;
    public final Provider thirdPart;
    public final int selector;

    /**
     * variant is not stored, and get() never reads selector.
     */
    public ModuleServiceFactory(Provider firstPart, Provider secondPart, Provider thirdPart, int selector, int variant) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.selector = selector;
    }

    @Override
    public Object get() {
        // Each call asks all three providers again and builds a new ModuleService.
        return new ModuleService(firstPart.get(), secondPart.get(), thirdPart.get());
    }

    @Override
    public Object getValue() {
        return get();
    }
}
