package unnamed;

/**
 * Handles one non-null event and may throw any exception to its caller.
 */
public interface ThrowingConsumer {
	void accept(@RxNonNull Event event) throws Exception;
}
