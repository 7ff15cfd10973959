package contextholder;

/** Provides the application context. */
public interface ContextHolder {
    /**
     * Returns Object, so callers cast it to Context.
     */
    Object get();
}
