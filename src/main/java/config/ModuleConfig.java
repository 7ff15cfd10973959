package config;

/** A module's configuration, handed to its providers. */
public class ModuleConfig {
    /**
     * Untyped and null until assigned.
     */
    public Object value;
}
