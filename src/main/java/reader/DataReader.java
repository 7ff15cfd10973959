/*
 * Reads big-endian values from a stream: skips, unsigned shorts, single bytes and byte runs.
 */
package reader;

import java.io.IOException;

/** Big-endian reads from a stream. */
public interface DataReader {
    long skip(long count) throws IOException;
    
    int readUnsignedShort() throws IOException;
    
    short readByte() throws IOException;
    
    int readFully(int count, byte[] into) throws IOException;
}
