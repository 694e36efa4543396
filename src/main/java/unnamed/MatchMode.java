/*
 * Three match modes, each carrying the lowercase string returned by getValue, such as "exact" for
 * EXACT.
 */
package unnamed;

public enum MatchMode {
    /**
     * 近似匹配
     */
    APPROX("approx"),
    /**
     * 精确匹配
     */
    EXACT("exact"),
    /**
     * 规则匹配
     */
    RULES("rules");

    public final String value;

    MatchMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
