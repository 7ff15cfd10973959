package registry;

/** A type that registers parts with the app (core.keys.ClassPairRegistrar). */
public interface Registrar {
}
