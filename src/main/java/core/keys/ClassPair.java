package core.keys;

/**
 * A class pair acts as a map key; two pairs are equal only when both the qualifier and the type
 * classes are equal.
 */
public final class ClassPair {
    public final Class qualifier, type;

    public static ClassPair of (Class type) {
        // ClassMarker stands for "no annotation", which toString prints as the bare type name.
        return new ClassPair(ClassMarker.class, type);
    }

    public ClassPair (Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;

    }

    @Override
    public final boolean equals (Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;

        ClassPair p = (ClassPair) obj;
        return type.equals(p.type) && qualifier.equals(p.qualifier);
    }

    @Override
    public final int hashCode () {
        // Example: type hash 7 and qualifier hash 3 give 31*7+3 = 220.
        return 31 * type.hashCode() + qualifier.hashCode();
    }

    @Override
    public final String toString () {
        Class type = this.type;

        return qualifier == ClassMarker.class ?
            type.getName() :
            "@" + qualifier.getName() + " " + type.getName();
    }
}
