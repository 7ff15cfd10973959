package adview;

/** A view whose touches go to a handler. */
public class TouchHost {
    /**
     * This is typed as Object, so code that reads it casts it to the handler type it expects.
     */
    public Object touchHandler;
}
