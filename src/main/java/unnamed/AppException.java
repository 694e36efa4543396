/*
 * Unchecked exception type that carries an optional detail message to the standard
 * RuntimeException constructors.
 */
package unnamed;

public final class AppException extends RuntimeException {
    public static final long serialVersionUID = 8517344746016032542L;

    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
