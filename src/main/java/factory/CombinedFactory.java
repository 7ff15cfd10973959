/*
 * A Provider that builds a new two-element array on every call, holding the first provider's
 * object and then the second's.
 */
package factory;

import provider.Provider;

/** Selector 11: the pair of two providers' objects. */
public class CombinedFactory implements Provider {
    public final int selector;
    public final Provider first;
    public final Provider second;

    public CombinedFactory(int selector, Provider first, Provider second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call asks both providers again, in this order.
        return new Object[]{first.get(), second.get()};
    }

    @Override
    public Object getValue() {
        return get();
    }
}
