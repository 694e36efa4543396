/*
 * Keeps the launcher badge count as a push count stored in a private SharedPreferences file plus
 * an IM count held only in memory, and sends the resulting number to the launcher. Add, subtract,
 * set and clear change the stored count. updateBadge sends the number to a Huawei launcher content
 * provider on Huawei ROMs and to JPush elsewhere. addBadgeNum and imBadgeNum drop any call that
 * comes within 200 ms of mOldTime and restamp mOldTime instead.
 */
package cn.lanmevio.common.utils.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import unnamed.RomUtils;
import unnamed.TimLog;

public class BadgeUtils {
    private static String PREFERENCE_NAME = "lanmevio_user_sp";
    private static String PREFERENCE_PUSH_BADGE = "lanmevio_push_badge";
    /**
     * Last IM count passed to imBadgeNum; it is never stored, so it is lost when the process ends.
     */
    private static int mImNum;
    private static long mDelayTime = 200;
    private static long mOldTime;

    /**
     * 添加一个推送
     *
     * @param context
     */
    public static void addBadgeNum(Context context) {
        if (System.currentTimeMillis() - mOldTime < mDelayTime) {
            mOldTime = System.currentTimeMillis();
            return;
        }
        // Stored count plus this push is stored, and the badge adds the last IM count: 4 stored and
        // 2 IM store 5 and show 7.
        int num = getInt(context, PREFERENCE_PUSH_BADGE, 0) + 1;
        putInt(context, PREFERENCE_PUSH_BADGE, num);
        Log.d("PushMessageReceiver", "addBadgeNum-num=" + num);
        updateBadge(context, num + mImNum);
    }


    // 获取im消息
    public static void imBadgeNum(Context context, int num) {
        if (System.currentTimeMillis() - mOldTime < mDelayTime) {
            mOldTime = System.currentTimeMillis();
        } else {
            // Cached and shown but not stored; addBadgeNum adds it to the stored total on the badge.
            mImNum = num;
            Log.d("PushMessageReceiver", "imBadgeNum-num=" + mImNum);
            updateBadge(context, mImNum);
        }
    }

    // 读取int值
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    // 保存
    private static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        sp.putInt(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return sp.commit();
    }

    // 保存系统消息数量
    public static void messageBadgeNum(Context context, int num) {
        // Overwrites the stored count without refreshing the badge, so the badge keeps its old
        // number until another call updates it.
        putInt(context, PREFERENCE_PUSH_BADGE, num);
        Log.d("PushMessageReceiver", "messageBadgeNum-num=" + num);
    }

    // 减少一个通知
    public static void subtractionBadgeNum(Context context) {
        // Clamped at zero, so a stored 0 stays 0. The badge shows only the stored count here,
        // without mImNum.
        int num = Math.max(getInt(context, PREFERENCE_PUSH_BADGE, 0) - 1, 0);
        putInt(context, PREFERENCE_PUSH_BADGE, num);
        Log.d("PushMessageReceiver", "subtractionBadgeNum-num=" + num);
        updateBadge(context, num);
    }

    // 清除所有消息
    public static void clearBadgeNum(Context context) {
        // Only the stored count is removed; mImNum keeps its value and is added again by the next
        // addBadgeNum.
        remove(context, PREFERENCE_PUSH_BADGE);
        updateBadge(context, 0);
    }

    // 清除表中的特定数据
    private static boolean remove(Context context, String key) {
        SharedPreferences.Editor sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        sp.remove(key);
        return sp.commit();
    }

    public static void updateBadge(Context context, int badgeNumber) {
        if (!RomUtils.isHuawei()) {
            JPushInterface.setBadgeNumber(context, badgeNumber);
        } else {
            TimLog.log("huawei badge = " + badgeNumber);
            //华为系统角标
            try {
                Bundle bunder = new Bundle();
                bunder.putString("package", context.getPackageName());
                // The Huawei call names a launcher activity class and package. Any failure, such
                // as a missing provider, is logged and ignored.
                bunder.putString("class", "cn.lanmevio.module_main.ui.launcher.SplashActivity");
                bunder.putInt("badgenumber", badgeNumber);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunder);
            } catch (Exception e) {
                TimLog.log("huawei badge exception: " + e.getLocalizedMessage());
            }
        }

    }
}
