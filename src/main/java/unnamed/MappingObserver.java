/*
 * Applies the mapper to each event and emits the result downstream. A NullPointerException from
 * either step propagates to the caller, while any other throwable is passed to both error handlers
 * and that event produces no output.
 */
package unnamed;

public final class MappingObserver extends Observer4 {
    public final Emitter2 downstream;
    public final Mapper mapper;

    public MappingObserver(Emitter2 emitter2, Mapper mapper) {
        this.downstream = emitter2;
        this.mapper = mapper;
    }

    @Override
    public void transformAndEmit(Event event) {
        try {
            downstream.emit(mapper.map(event));
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        } catch (Throwable throwable) {
            // Other failures are reported instead of being rethrown
            ErrorHandler2.handle(throwable);
            ErrorPlugins.report(throwable);
        }
    }
}
