package unnamed;

/**
 * Receives a long value.
 */
public interface TickConsumer {
    /**
     * Called with a long value.
     *
     * @param currentTick the value
     * @throws Exception if an error occurs during processing.
     */
    void onTick(long currentTick) throws Exception;
}
