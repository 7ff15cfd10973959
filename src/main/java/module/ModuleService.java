package module;

/** A service provided by a module. */
public interface ModuleService {
}
