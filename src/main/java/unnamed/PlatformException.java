/*
 * Unchecked exception offering the four usual RuntimeException constructors, each passing its
 * message and cause straight to the superclass.
 */
package unnamed;

@ApiMarker
@SinceVersion(version = "1.4")
public final class PlatformException extends RuntimeException {

    public PlatformException() {
        super();
    }

    public PlatformException(@NonNull2 String message) {
        super(message);
    }

    public PlatformException(@NonNull2 String message, @NonNull2 Throwable cause) {
        super(message, cause);
    }

    public PlatformException(@NonNull2 Throwable cause) {
        super(cause);
    }
}
