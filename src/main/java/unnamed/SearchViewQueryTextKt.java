/*
 * Static helper queryTextChanges, which wraps the given SearchView in a new z25 and returns it as
 * cc2 of CharSequence.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

public final class SearchViewQueryTextKt {
   @NonNull
   @lx
   public static final cc2<CharSequence> queryTextChanges(@NonNull SearchView $this$queryTextChanges) {
      be2.q($this$queryTextChanges, "$this$queryTextChanges");
      return new z25($this$queryTextChanges);
   }
}
