/*
 * Gathers the IOExceptions from repeated connection attempts on one route into a single unchecked
 * exception. The first failure becomes the fixed cause, and each later failure is attached to it
 * and also tracked as the latest.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.ExceptionsKt;

import java.io.IOException;

/*
 * Wraps an exception that occurred while connecting to a specific route. The exception may have
 * multiple causes.
 *
 * 用于包装在连接到特定路由时发生的异常。该异常可能有多个原因。
 */
public final class RouteException extends RuntimeException {

    @NonNull
    public final IOException firstConnectException;

    @NonNull
    public IOException lastConnectException;


    public RouteException(@NonNull IOException firstConnectException) {
        super(firstConnectException);
        this.firstConnectException = firstConnectException;
        lastConnectException = firstConnectException;
    }

    public final void addConnectException(@NonNull IOException e) {
        // Failures A, B and C leave the first as A, with B and C suppressed on A, and the last as
        // C.
        ExceptionsKt.addSuppressed(firstConnectException, e);
        lastConnectException = e;
    }


    public final @NonNull IOException getFirstConnectException() {
        return firstConnectException;
    }

    public final @NonNull IOException getLastConnectException() {
        return lastConnectException;
    }
}
