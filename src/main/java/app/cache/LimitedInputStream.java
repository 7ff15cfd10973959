/*
 * Wraps a stream so that, after mark(n), reads and skips stop once n bytes have passed, and reset
 * lifts the cap again. Each read or skip first asks getBytesToRead how much it may take and calls
 * the wrapped stream with that count. It then charges the bytes actually consumed through
 * updateAvailableBytes. Capping at the mark limit keeps reads inside the range within which reset
 * can return to the mark.
 */
package app.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    // Bytes still readable since the last mark; Integer.MIN_VALUE means no limit
    public int availableBytes;

    public LimitedInputStream(InputStream stream) {
        super(stream);
        this.availableBytes = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 once the budget is spent, otherwise the request clipped to what is left. For
     * example, after mark(10) and 8 bytes read, a request of 5 yields 2.
     */
    public final long getBytesToRead(long byteCount) {
        int remaining = this.availableBytes;
        if (remaining == 0) {
            return -1L;
        }
        return (remaining == Integer.MIN_VALUE || byteCount <= remaining) ? byteCount : remaining;
    }

    @Override // java.io.FilterInputStream
    public final int available() throws IOException {
        int remaining = this.availableBytes;
        return remaining == Integer.MIN_VALUE ? this.in.available() : Math.min(remaining, this.in.available());
    }

    /**
     * A -1 result means end of stream and consumed nothing, so the budget is left as it was.
     */
    public final void updateAvailableBytes(long bytesRead) {
        int remaining = this.availableBytes;
        if (remaining == Integer.MIN_VALUE || bytesRead == -1) {
            return;
        }
        this.availableBytes = (int) (remaining - bytesRead);
    }

    @Override // java.io.FilterInputStream
    public final synchronized void reset() throws IOException {
        super.reset();
        this.availableBytes = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.availableBytes = readLimit;
    }

    @Override // java.io.FilterInputStream
    public final int read() throws IOException {
        if (getBytesToRead(1L) == -1) {
            return -1;
        }
        int read = this.in.read();
        updateAvailableBytes(1L);
        return read;
    }

    @Override // java.io.FilterInputStream
    public final long skip(long byteCount) throws IOException {
        // At a spent budget this reports 0 skipped rather than -1, since skip has no end-of-stream
        // marker.
        long toSkip = getBytesToRead(byteCount);
        if (toSkip == -1) {
            return 0L;
        }
        long skipped = this.in.skip(toSkip);
        updateAvailableBytes(skipped);
        return skipped;
    }

    @Override // java.io.FilterInputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int toRead = (int) getBytesToRead(length);
        if (toRead == -1) {
            return -1;
        }
        int read = this.in.read(buffer, offset, toRead);
        updateAvailableBytes(read);
        return read;
    }
}
