package adview;

/** A source that can be closed. */
public interface ClosableSource {
    /**
     * How a repeated close call behaves is left to each implementation.
     */
    void close();
}
