package unnamed;

/**
 * Keeps only the most recent value passed to `accept`. The field is null until the first call, and
 * later calls overwrite it.
 */
public final class CapturedValueConsumer implements z80<io0> {
    public io0 value;

    @Override
    public void accept(io0 t) {
        value = t;
    }
}
