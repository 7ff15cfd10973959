package core.keys;

/** The marker of a ClassPair that has no qualifier annotation (see ClassPair.of). */
public @interface ClassMarker {
}
