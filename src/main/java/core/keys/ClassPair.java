package core.keys;

/**
 * A class pair acts as a map key; two pairs are equal only when both the marker and the type
 * classes are equal.
 */
public final class ClassPair {
    public final Class marker, type;

    public static ClassPair of (Class type) {
        // ClassMarker stands for "no annotation", which toString prints as the bare type name.
        return new ClassPair(ClassMarker.class, type);
    }

    public ClassPair (Class marker, Class type) {
        this.marker = marker;
        this.type = type;

    }

    @Override
    public final boolean equals (Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;

        ClassPair p = (ClassPair) obj;
        return type.equals(p.type) && marker.equals(p.marker);
    }

    @Override
    public final int hashCode () {
        // Example: type hash 7 and marker hash 3 give 31*7+3 = 220.
        return 31 * type.hashCode() + marker.hashCode();
    }

    @Override
    public final String toString () {
        Class type = this.type;

        return marker == ClassMarker.class ?
            type.getName() :
            "@" + marker.getName() + " " + type.getName();
    }
}
