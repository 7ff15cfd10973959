/*
 * Declares a Registrar implementation with no members of its own.
 */
package core.keys;

import registry.Registrar;

public final class ClassPairRegistrar implements Registrar {
}
