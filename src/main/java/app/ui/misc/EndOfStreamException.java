package app.ui.misc;

import java.io.IOException;

/** The stream ended before the bytes asked for. */
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        // The message is fixed, so callers tell this case apart by the exception type.
        super("Unexpected end of stream");
    }
}
