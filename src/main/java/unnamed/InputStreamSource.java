/*
 * Adapts a blocking InputStream to the Source interface by reading straight into the tail segment
 * of the destination Buffer. Each read call makes at most one InputStream.read, checks the timeout
 * first, and fills no more than one segment.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.io.IOException;
import java.io.InputStream;

/**
 * A source that reads from {@code input}. Closing this source will close {@code
 * input}.
 */
public final class InputStreamSource implements Source {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(@NonNull InputStream input, @NonNull Timeout timeout) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // A zero count returns at once, without checking the timeout or touching the stream.
        if (byteCount == 0L) return 0L;
        if (!(byteCount >= 0)) throw new IllegalArgumentException("byteCount < 0: " + byteCount);

        try {
            timeout.throwIfReached();
            Segment tail = sink.writableSegment(/* minimumCapacity= */ 1);
            // Caps the read at the free space left in the 8192-byte segment. Example: limit 8000
            // and byteCount 1000 give 192.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
            int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                // At end of stream, a tail segment that holds no bytes was allocated just for this
                // call, so it is unlinked and returned to the pool.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return -1;
            }
            // Advancing limit and then the buffer size makes the new bytes readable.
            tail.limit += bytesRead;
            sink.setSize(sink.size() + bytesRead);
            return bytesRead;
        } catch (AssertionError e) {
            // Only AssertionErrors that Util.isAndroidGetsocknameError matches become
            // IOExceptions; others are rethrown as they are.
            if (Util.isAndroidGetsocknameError(e)) throw new IOException(e);
            throw e;
        }
    }

    @Override
    public @NonNull Timeout timeout() {
        return timeout;
    }

    @Override
    public @NonNull String toString() {
        return "source(" + input + ")";
    }
}
