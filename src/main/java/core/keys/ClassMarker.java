package core.keys;

/** The qualifier of a ClassPair that has no qualifier annotation (see ClassPair.of). */
public @interface ClassMarker {
}
