/*
 * Returns a fixed-size List view backed by the given array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static <T> List<T> toList(T[] array){
        return Arrays.asList(array);
    }
}
