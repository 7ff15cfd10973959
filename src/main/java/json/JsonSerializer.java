/*
 * Writes a value tree as JSON to a Writer by recursion in writeValue. Maps become objects with
 * string keys, collections become arrays, numbers and booleans are written bare, null becomes the
 * word null, and anything else becomes its quoted toString. depth counts the open containers, sets
 * each line's indent and caps nesting at maxDepth.
 */
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Writes maps, collections, strings, numbers, booleans and null as JSON. */
public final class JsonSerializer {
    public final Writer out;
    private final String indent;
    private final String lineSeparator;
    private final int maxDepth;
    private int depth;

    public JsonSerializer(Writer out, String charset, String indent, String lineSeparator, int maxDepth) {
        this.out = out;
        this.indent = indent;
        this.lineSeparator = lineSeparator;
        this.maxDepth = maxDepth;
    }

    public void writeValue(Object value) throws IOException {
        if (value == null) {
            out.write("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            out.write(String.valueOf(value));
        } else if (value instanceof Map || value instanceof Collection) {
            // The check runs on entering each container. With maxDepth 2, [[1]] passes, but a
            // third nested level throws.
            if (++depth > maxDepth) {
                throw new IOException("Too deep");
            }
            boolean map = value instanceof Map;
            out.write(map ? '{' : '[');
            Iterator<?> it = map ? ((Map<?, ?>) value).entrySet().iterator() : ((Collection<?>) value).iterator();
            while (it.hasNext()) {
                Object item = it.next();
                out.write(lineSeparator);
                // Each item starts on a new line, indented once per open level, so items of a list
                // inside a list get two indents.
                for (int i = 0; i < depth; i++) {
                    out.write(indent);
                }
                if (map) {
                    // Keys go through String.valueOf, so a null key is written as the quoted text
                    // null.
                    writeString(String.valueOf(((Map.Entry<?, ?>) item).getKey()));
                    out.write(':');
                    item = ((Map.Entry<?, ?>) item).getValue();
                }
                writeValue(item);
                // A comma goes only between items, never after the last one.
                if (it.hasNext()) {
                    out.write(',');
                }
            }
            depth--;
            out.write(map ? '}' : ']');
        } else {
            writeString(value.toString());
        }
    }

    private void writeString(String s) throws IOException {
        out.write('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20) {
                // Characters below 0x20 become six-character unicode escapes, so a tab (9) is
                // written with hex digits 0009.
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }

    public void finish() throws IOException {
        out.write(lineSeparator);
    }
}
