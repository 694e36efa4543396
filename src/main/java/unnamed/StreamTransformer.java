package unnamed;

/**
 * Turns one Observable into another; both sides are declared non-null.
 */
public interface StreamTransformer<Upstream,Downstream> {
    @NonNull3
    Observable<Downstream> transform(@NonNull3 Observable<Upstream> upstream);
}
