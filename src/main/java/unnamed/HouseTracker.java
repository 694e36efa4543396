/*
 * Keeps one shared instance and sends each house action as an analytics event through
 * AnalyticsUtils, with the house id, count and optional extra packed into the label.
 */
package unnamed;

import android.content.Context;

/**
 * 房源行为统计（咨询、电话）：事件名为 "house_" + 行为，标签带房源 id 与次数
 */
public class HouseTracker {

    private static final HouseTracker INSTANCE = new HouseTracker();

    public static HouseTracker getInstance() {
        return INSTANCE;
    }

    /**
     * action 行为（consult/call），count 次数，entityId 房源 id，extra 附加说明（可为空）
     */
    public void track(Context context, String action, int count, String entityId, String extra) {
        // Example: action "consult", count 2, entityId "15" and extra null give event
        // "house_consult" with label "15:2". With extra "list" the label becomes "15:2:list".
        String label = entityId + ":" + count + (extra == null ? "" : ":" + extra);
        AnalyticsUtils.onEvent(context, "house_" + action, label);
    }
}
