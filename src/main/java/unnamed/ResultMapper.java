package unnamed;

/**
 * Turns a whole observable source into one non-null value.
 */
public interface ResultMapper<T, R> {
    @NonNull3
    R map(@NonNull3 ObservableSource2<T> o);
}
