/*
 * Shows an expandable calendar with today marked and reports month scrolls and date taps to a
 * DateSelectListener. onCreateView inflates the layout, wires both listeners and then seeds year,
 * month and day from the system Calendar. Each callback reads these three fields to unmark the old
 * date and then writes the new selection into them. The context saved in onAttach is needed when
 * onCreateView resolves the marker color.
 */
package cn.lanmevio.module_clock.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.view.Calendar.listeners.OnDateClickListener;
import cn.lanmevio.common.view.Calendar.listeners.OnExpDateClickListener;
import cn.lanmevio.common.view.Calendar.listeners.OnMonthScrollListener;
import cn.lanmevio.common.view.Calendar.views.ExpCalendarView;
import cn.lanmevio.common.view.Calendar.vo.DateData;
import cn.lanmevio.hhfp.R;

import java.util.Calendar;

import unnamed.BaseFragment;

public class ClockDatePickerFragment extends BaseFragment {

    /**
     * onDateSelected gets the clicked month as getMonth() + 1, and onMonthChanged gets the month
     * as the scroll callback reports it, together with the previously stored day.
     */
    public interface DateSelectListener {
        void onMonthChanged(final int year, final int month, final int day);

        void onDateSelected(final int year, final int month, final int day);
    }

    public ExpCalendarView calendarView;
    /**
     * Saved in onAttach and used in onCreateView to look up the marker color.
     */
    public Context context;

    public int year;
    public int month;
    public int day;
    public DateSelectListener listener;

    /**
     * Leaves listener null, so date clicks still mark and store the date, while month changes only
     * unmark.
     */
    public ClockDatePickerFragment() {
    }

    public ClockDatePickerFragment(DateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clock_fragment_clock_date_picker, container, false);

        calendarView = view.findViewById(R.id.calendar_exp);
        calendarView.init(this);
        calendarView.setMarkedStyle(2, ContextCompat.getColor(context, R.color.c_c88958));
        calendarView.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Clears the mark at the stored date before the fields change, whether or not a
                // listener is set.
                calendarView.unMarkDate(ClockDatePickerFragment.this.year, ClockDatePickerFragment.this.month,
                        ClockDatePickerFragment.this.day);
                // With no listener, the stored year and month keep their old values and nothing is
                // re-marked.
                if (listener == null) {
                    return;
                }
                ClockDatePickerFragment.this.year = year;
                ClockDatePickerFragment.this.month = month;
                // Marking is deferred 300 ms through the view's message queue; the runnable reads
                // the fields when it runs, so a change made in between is what gets marked.
                calendarView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calendarView.markDate(ClockDatePickerFragment.this.year, ClockDatePickerFragment.this.month,
                                ClockDatePickerFragment.this.day);
                    }
                }, 300);
                // The day passed on is the stored day, not one chosen in the new month.
                listener.onMonthChanged(ClockDatePickerFragment.this.year, ClockDatePickerFragment.this.month,
                        ClockDatePickerFragment.this.day);
            }

            @Override
            public void onMonthScroll(float positionOffset) {
            }
        });
        calendarView.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                calendarView.getMarkedDates().removeAdd();
                calendarView.markDate(date);
                // The fields are updated before the listener check, so a later month change
                // unmarks this date even with no listener.
                year = date.getYear();
                month = date.getMonth() + 1;
                day = date.getDay();
                if (listener == null) {
                    return;
                }
                listener.onDateSelected(year, month, day);
            }
        });

        // Defaults the selection to today, so on 15 March the fields become month 3 and day 15,
        // while DateData receives Calendar.MONTH unchanged, here 2.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        calendarView.markDate(new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)));

        return view;
    }

}
