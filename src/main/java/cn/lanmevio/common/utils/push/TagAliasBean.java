/*
 * Public-field holder for a tag or alias request. toString prints every field and quotes the
 * alias, which suits log output.
 */
package cn.lanmevio.common.utils.push;

import java.util.Set;

public class TagAliasBean {
    public int action;
    public Set<String> tags;
    public String alias;
    public boolean isAliasAction;

    @Override
    public String toString() {
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                ", isAliasAction=" + isAliasAction +
                '}';
    }
}
