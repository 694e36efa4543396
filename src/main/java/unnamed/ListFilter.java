package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a list from the server without its null entries, so callers can read every element. A
 * null list gives an empty one; the list passed in is left as it is.
 */
public class ListFilter {

    public static <T> List<T> filter(List<T> list) {
        List<T> result = new ArrayList<>();
        if (list == null) return result;
        for (T item : list) {
            if (item != null) result.add(item);
        }
        return result;
    }
}
