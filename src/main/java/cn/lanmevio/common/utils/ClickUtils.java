/*
 * One shared instance throttles clicks. isClick returns true and records the time only when more
 * than 1000 ms have passed since the last accepted click. initTime resets the record so the next
 * call passes.
 */
package cn.lanmevio.common.utils;

/**
* Description:      防止连续点击
*/
public class ClickUtils {
    private long mDelayTime = 1000;//两次点击的最小间隔
    private long mOldTime = 0; //上次有效点击时间
    private static ClickUtils mClickUtils=null;

    public static ClickUtils getInstance(){
        if (mClickUtils==null){
            synchronized (ClickUtils.class){
                if (mClickUtils==null){
                    mClickUtils=new ClickUtils();
                }
            }
        }
        return mClickUtils;
    }

    public boolean isClick(){
        // Example: last click at 5000 and a call at 5800 gives 800, which is not over 1000, so it
        // returns false and mOldTime stays at 5000.
        if ((System.currentTimeMillis()-mOldTime)>mDelayTime){
            mOldTime = System.currentTimeMillis();
            return true;
        }else{
            return false;
        }
    }

    public void initTime(){
        mOldTime = 0;
    }
}
