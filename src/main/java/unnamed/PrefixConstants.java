/*
 * Holds two fixed string prefixes, one for users and one for agents.
 */
package unnamed;

public class PrefixConstants {

    /**
     * 用户前缀
     */
    public static final String USER_PREFIX = "userp_";

    /**
     * 经纪人前缀
     */
    public static final String AGENT_PREFIX = "agentp_";
}
