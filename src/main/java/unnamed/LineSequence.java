/*
 * Exposes a BufferedReader as a lazy Kotlin Sequence of lines, reading a line only when the
 * iterator asks for one. Every iterator reads from the same reader. A second iteration therefore
 * continues where the first stopped instead of starting over, and lines already consumed are not
 * seen again.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class LineSequence implements Sequence<String> {
    @NotNull
    public final BufferedReader reader;

    public LineSequence(@NotNull BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    @NotNull
    public Iterator<String> iterator() {
        return new LineIterator();
    }

    // Rethrows the I/O error unchecked, since hasNext() cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final class LineIterator implements Iterator<String>, KMappedMarker {
        /**
         * Holds a line read ahead by hasNext until next hands it out; null means nothing is
         * buffered.
         */
        public String nextLine;
        /**
         * Set once readLine returns null, so later hasNext calls never touch the reader again.
         */
        public boolean endReached;

        @Override
        public boolean hasNext() {
            try {
                String line = this.nextLine;
                // Reads only when nothing is buffered, so calling hasNext repeatedly without next
                // consumes no extra lines.
                if (line == null && !this.endReached) {
                    this.nextLine = LineSequence.this.reader.readLine();
                    if (nextLine == null) {
                        this.endReached = true;
                    }
                }
                return nextLine != null;
            } catch (IOException e) {
                // The throw keyword ends this branch for Java's flow rules. sneakyThrow itself
                // throws the original IOException.
                throw LineSequence.<RuntimeException>sneakyThrow(e);
            }
        }

        @Override
        @NotNull
        public String next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            } else {
                String line = nextLine;
                this.nextLine = null;
                return line;
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
