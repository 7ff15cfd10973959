package provider;

/** Memoising providers. */
public class Providers {
    private Providers() {
    }

    /** A provider that asks factory once and then keeps its object. */
    public static Object provide(Object factory) {
        // Throws ClassCastException here when factory is not a Provider.
        Provider source = (Provider) factory;
        return new Provider() {
            private Object value;

            // Synchronized so that concurrent first callers ask source only once.
            @Override
            public synchronized Object get() {
                // A null result is not kept, so source is asked again on the next call.
                if (value == null) {
                    value = source.get();
                }
                return value;
            }

            @Override
            public Object getValue() {
                return get();
            }
        };
    }
}
