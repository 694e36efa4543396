package cn.lanmevio.common.view.Calendar.listeners;

/**
 * 日历翻月：onMonthChange gets the new month 1-based; onMonthScroll the progress of a swipe (-1..1).
 */
public abstract class OnMonthScrollListener {

    public abstract void onMonthChange(int year, int month);

    public abstract void onMonthScroll(float positionOffset);
}
