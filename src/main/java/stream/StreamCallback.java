package stream;

/** Marker of stream helpers. */
public interface StreamCallback {
}
