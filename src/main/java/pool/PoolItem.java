package pool;

/** A pooled object's two slots. */
public class PoolItem {
    /**
     * Both slots stay null until set.
     */
    public Object slot1;
    public Object slot2;
}
