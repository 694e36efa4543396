package cn.lanmevio.common.utils.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名操作。Login sets the alias (action 2) to the user's uid and logout deletes it (action 3),
 * through JPush, so that pushes to the user reach this device; the alias the device carries is kept.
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
            JPushInterface.setAlias(context, sequence, alias);
        } else if (tagAliasBean.action == ACTION_DELETE) {
            alias = null;
            JPushInterface.deleteAlias(context, sequence);
        }
    }
}
