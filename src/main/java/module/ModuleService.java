package module;

/** A service provided by a module, made from the objects it depends on. */
public class ModuleService {
    public final Object[] parts;

    /**
     * The caller's varargs array is stored as is, so later changes to it show through here.
     */
    public ModuleService(Object... parts) {
        this.parts = parts;
    }
}
