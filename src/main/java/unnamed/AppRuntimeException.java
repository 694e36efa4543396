/*
 * Unchecked exception for app errors; its three constructors pass a message, a cause, or both
 * straight to RuntimeException.
 */
package unnamed;

/**
 * App 公共异常类
 */
public class AppRuntimeException extends RuntimeException {
    public static final long serialVersionUID = -2912559384646531479L;

    public AppRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public AppRuntimeException(Throwable throwable) {
        super(throwable);
    }

    public AppRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
