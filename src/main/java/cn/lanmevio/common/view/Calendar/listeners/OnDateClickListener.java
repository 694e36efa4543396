package cn.lanmevio.common.view.Calendar.listeners;

import android.view.View;

import cn.lanmevio.common.view.Calendar.vo.DateData;

/**
 * 点击日历上的某一天：view is the calendar that was tapped.
 */
public abstract class OnDateClickListener {

    public abstract void onDateClick(View view, DateData date);
}
