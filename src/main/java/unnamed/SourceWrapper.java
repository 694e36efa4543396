package unnamed;

/**
 * Keeps the upstream nw2 for source(). Subclasses supply the lr2 behaviour.
 */
public abstract class SourceWrapper<T, R> extends lr2<R> implements jt1<T> {
    public final nw2<T> source;

    public SourceWrapper(nw2<T> source) {
        this.source = source;
    }

    @Override // unnamed.jt1
    public final nw2<T> source() {
        return this.source;
    }
}
