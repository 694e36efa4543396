package unnamed;

/**
 * Builds an Emitter2 for the given Observer4. Neither argument may be null.
 */
public interface ItemFactory {
    @RxNonNull
    Emitter2 create(@RxNonNull Observer4 timber);
}
