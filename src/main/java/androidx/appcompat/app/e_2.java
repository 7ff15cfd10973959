package androidx.appcompat.app;

import module.ModuleService;
import provider.Provider;

/** The app's three-provider factory (R8 put it in appcompat's package), selectors 22/0: the module service made of the three objects. */
public class e_2 implements Provider {
    public final Provider a;
    public final Provider b;
    public final Provider c;
    public final int selector;

    public e_2(Provider a, Provider b, Provider c, int selector, int variant) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.selector = selector;
    }

    @Override
    public Object get() {
        return new ModuleService(a.get(), b.get(), c.get());
    }

    @Override
    public Object getFileModel() {
        return get();
    }
}
