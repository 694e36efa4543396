package cn.lanmevio.common.utils.push;

import android.content.Context;

/**
 * 推送别名操作。Login sets the alias (action 2) to the user's uid and logout deletes it (action 3).
 * The push SDK call itself is left to the push stand-in: here the alias the device should carry
 * is kept.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper mInstance;

    /** 当前的别名，删除后为null */
    public String alias;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET) {
            alias = tagAliasBean.alias;
        } else if (tagAliasBean.action == ACTION_DELETE) {
            alias = null;
        }
    }
}
