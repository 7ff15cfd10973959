package json;

/** How JSON is written. */
public class SerializerConfig {
    public String charset = "UTF-8";
    public String indent = "";
    public String lineSeparator = "";
    /**
     * Nesting deeper than this makes JsonSerializer throw IOException.
     */
    public int maxDepth = 32;
}
