/*
 * Answers true or false for one non-null Candidate.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Predicate {
    boolean test(@NonNull Candidate page);
}
