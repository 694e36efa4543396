package unnamed;

import java.util.List;

/**
 * Compares the value lists of the filter menus' options (an area option's [min, max]).
 */
public final class ListHelper {

    private ListHelper() {
    }

    /** Whether the option's values hold every one of the wanted values (and there are some). */
    public static boolean containsValue(List<Integer> values, List<Integer> wanted) {
        return values != null && wanted != null && !wanted.isEmpty() && values.containsAll(wanted);
    }
}
