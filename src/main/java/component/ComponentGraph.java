package component;

import module.ModuleProvider;

/** A built component: its module provider and the five provided objects. */
public class ComponentGraph {
    public ComponentGraph self;
    public ModuleProvider moduleProvider;
    /**
     * Untyped slots; readers cast each to the type it was filled with.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
