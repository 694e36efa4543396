/*
 * A static flag that starts false with each new process.
 */
package unnamed;

/**
 * 进程内的状态：首页房源更新提示本次启动是否已显示
 */
public class AppState {

    public static boolean houseUpdateTipShown;
}
