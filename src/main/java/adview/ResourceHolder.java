package adview;

/** Holds something to release. */
public interface ResourceHolder {
    /**
     * How a repeated release behaves is left to each implementation.
     */
    void release();
}
