package provider;

/** Hands out one object. */
public interface Provider {
    Object get();
    
    /**
     * May unwrap get()'s object, as ModuleProvider does, or return the same thing.
     */
    Object getValue();
}
