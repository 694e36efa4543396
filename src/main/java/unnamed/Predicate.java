package unnamed;

public interface Predicate {
    /**
     * Tests one Candidate, which is passed as page.
     */
    boolean test(@NonNull4 Candidate page);
}
