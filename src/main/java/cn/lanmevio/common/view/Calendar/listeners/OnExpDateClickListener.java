package cn.lanmevio.common.view.Calendar.listeners;

import android.view.View;

import cn.lanmevio.common.view.Calendar.views.ExpCalendarView;
import cn.lanmevio.common.view.Calendar.vo.DateData;

/**
 * The calendar's own click handling: the tapped day becomes the one marked day.
 */
public class OnExpDateClickListener extends OnDateClickListener {

    @Override
    public void onDateClick(View view, DateData date) {
        ExpCalendarView calendar = (ExpCalendarView) view;
        calendar.getMarkedDates().removeAdd();
        calendar.markDate(date);
    }
}
