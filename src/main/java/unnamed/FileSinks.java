/*
 * Groups file, stream, socket and path I/O factory calls on one object. Each method passes its
 * non-primitive arguments to Intrinsics.p along with a parameter-name string, then returns what
 * the matching IoStreams call gives back. The class keeps no state besides INSTANCE, so calls need
 * no set order and can be made on any instance. Every method carries a DeprecatedApi marker at
 * error level that names a replacement expression. Sinks come from File, OutputStream, Socket and
 * Path; sources come from File, InputStream, Socket and Path; the two buffer overloads wrap one of
 * each.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * changed in Okio 2.x
 */
@DeprecatedApi(message = "changed in Okio 2.x")
public final class FileSinks {
    /**
     * Shared instance. The class has no other fields, so this holds no per-call data and may be
     * reused freely.
     */
    public static final FileSinks INSTANCE = new FileSinks();

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "file.appendingSink()", imports = "okio.appendingSink"))
    @NonNull
    public final ByteSink appendingSink(@NonNull File file) throws FileNotFoundException {
        Intrinsics.p(file, "file");
        // The sink is opened in append mode through IoStreams.appendingSink. That call's
        // FileNotFoundException passes straight to the caller.
        return IoStreams.appendingSink(file);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "blackholeSink()", imports = "okio.blackholeSink"))
    @NonNull
    public final ByteSink blackholeSink() {
        // Takes no argument, so there is nothing to hand to Intrinsics.p before forwarding.
        return IoStreams.blackholeSink();
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "sink.buffer()", imports = "okio.buffer"))
    @NonNull
    public final BufferedByteSink buffer(@NonNull ByteSink sink) {
        Intrinsics.p(sink, "sink");
        // This overload wraps a ByteSink and returns a BufferedByteSink. The overload below does
        // the same for a ByteSource.
        return IoStreams.buffer(sink);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "source.buffer()", imports = "okio.buffer"))
    @NonNull
    public final BufferedByteSource buffer(@NonNull ByteSource source) {
        Intrinsics.p(source, "source");
        // Java picks between the two buffer overloads by the static type of the argument, ByteSink
        // or ByteSource.
        return IoStreams.buffer(source);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "file.sink()", imports = "okio.sink"))
    @NonNull
    public final ByteSink sink(@NonNull File file) throws FileNotFoundException {
        Intrinsics.p(file, "file");
        // Does not call a one-argument sink(File). It passes the file with false, 1 and null to
        // IoStreams.sinkWithDefaults and returns that result.
        return IoStreams.sinkWithDefaults(file, false, 1, null);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "outputStream.sink()", imports = "okio.sink"))
    @NonNull
    public final ByteSink sink(@NonNull OutputStream out) {
        Intrinsics.p(out, "outputStream");
        // The name string given to Intrinsics.p here is "outputStream", not the parameter name
        // out.
        return IoStreams.sink(out);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "socket.sink()", imports = "okio.sink"))
    @NonNull
    public final ByteSink sink(@NonNull Socket socket) throws IOException {
        Intrinsics.p(socket, "socket");
        // An IOException from opening the socket's sink reaches the caller unchanged.
        return IoStreams.sink(socket);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "path.sink(*options)", imports = "okio.sink"))
    @NonNull
    public final ByteSink sink(@NonNull Path path,
                          @NonNull OpenOption... options) throws IOException {
        Intrinsics.p(path, "path");
        Intrinsics.p(options, "options");
        // Arrays.copyOf gives IoStreams a separate array of the same length, so later changes to
        // the caller's varargs array do not reach it. No options gives an empty array.
        return IoStreams.sink(path, Arrays.copyOf(options, options.length));
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "file.source()", imports = "okio.source"))
    @NonNull
    public final ByteSource source(@NonNull File file) throws FileNotFoundException {
        Intrinsics.p(file, "file");
        // Reads the file through IoStreams.source. FileNotFoundException passes through.
        return IoStreams.source(file);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "inputStream.source()", imports = "okio.source"))
    @NonNull
    public final ByteSource source(@NonNull InputStream inputStream) {
        Intrinsics.p(inputStream, "inputStream");
        // Wraps the given stream. It opens nothing itself, so it declares no checked exception.
        return IoStreams.source(inputStream);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "socket.source()", imports = "okio.source"))
    @NonNull
    public final ByteSource source(@NonNull Socket socket) throws IOException {
        Intrinsics.p(socket, "socket");
        // Socket sources can throw IOException, as the socket sink does.
        return IoStreams.source(socket);
    }

    /**
     * moved to extension function
     */
    @DeprecatedApi(level = DeprecationSeverity.ERROR, message = "moved to extension function", replaceWith = @ReplacementHint(expression = "path.source(*options)", imports = "okio.source"))
    @NonNull
    public final ByteSource source(@NonNull Path path,
                            @NonNull OpenOption... options) throws IOException {
        Intrinsics.p(path, "path");
        Intrinsics.p(options, "options");
        // Copies the options exactly as the path sink does, so the array the callee gets never
        // aliases the caller's.
        return IoStreams.source(path, Arrays.copyOf(options, options.length));
    }
}
