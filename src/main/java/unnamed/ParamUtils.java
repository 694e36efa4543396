package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Puts a list parameter into a request's form the way the backend reads lists: one field per value,
 * name[0], name[1] ... and name[0][1] for a value of a list of lists. The presenters put them after
 * the sign, so they are not part of it.
 */
public final class ParamUtils {

    private ParamUtils() {
    }

    /** name[i] = values[i]; nothing for a null list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putList(Map params, String name, List<?> values) {
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            params.put(name + "[" + i + "]", values.get(i));
        }
    }

    public static void putIntArray(Map params, String name, List<Integer> values) {
        putList(params, name, values);
    }

    /** name[i][j]: each range (or group) of the list, e.g. price[0][0]=200, price[0][1]=500. */
    public static void putRangeArray(Map params, String name, List<List<Integer>> ranges) {
        putNested(params, name, ranges);
    }

    /** name[i][j]: each district followed by its streets, e.g. region[0][0]=11, region[0][1]=1101. */
    public static void putRegion(Map params, String name, List<List<String>> regions) {
        putNested(params, name, regions);
    }

    private static void putNested(Map params, String name, List<? extends List<?>> groups) {
        if (groups == null) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            putList(params, name + "[" + i + "]", groups.get(i));
        }
    }
}
