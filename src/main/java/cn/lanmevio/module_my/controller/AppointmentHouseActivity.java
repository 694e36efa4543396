/*
 * Appointment form for an offline house viewing. After ARouter injects the agent name and message
 * identifiers from the launch intent, initViews builds two grids, each with an
 * AppointmentTimeAdapter. initData then fills one grid with ten dates starting tomorrow and the
 * other with four fixed time slots, and marks the first item of each as selected. On submit, the
 * values both adapters currently hold as selected are sent to the presenter, together with the
 * session phone and the injected message fields. onAppointmentSuccess closes the page.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.AppointmentHouseDataTimeItemBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppointmentHousePresenter;
import unnamed.AppointmentHouseView;
import unnamed.AppointmentTimeAdapter;
import unnamed.Logger;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.UserSessionStore;

@Route(path = "/my/AppointmentHouse")
public class AppointmentHouseActivity extends BaseMVPActivity<AppointmentHouseView, AppointmentHousePresenter> implements AppointmentHouseView, View.OnClickListener{

    public AppCompatImageView backButton;
    public AppCompatTextView submitButton,hintText;
    public AppCompatTextView phoneText;

    public RecyclerView dateList,timeList;

    /**
     * Feeds the date grid; the date passed on submit is whatever getSelectedValue returns from it.
     */
    public AppointmentTimeAdapter dateAdapter;
    public AppointmentTimeAdapter timeAdapter;

    @Override
    public AppointmentHousePresenter createPresenter() {
        return new AppointmentHousePresenter();
    }

    @Override
    public void onAppointmentFailed(int code, String msg) {

    }

    @Override
    public void onAppointmentSuccess() {
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appointment_back){
            finish();
        }else if (v.getId() == R.id.submit_appointment_button){
            // Both lists are built with the item at index 0 marked selected. The adapters own the
            // selection state, and the listeners here only log taps.
            String d = dateAdapter.getSelectedValue();
            String t = timeAdapter.getSelectedValue();
            // With no logged-in user, null is passed as the phone.
            UserBean user = UserSessionStore.getUser(this);
            presenter.submitAppointment(this, user != null ? user.phone : null, 170, d, t,
                    fromAccount, toAccount, msgKey, msgSeq, msgRandom, msgTime,true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.status_bar_background,true);
        setContentView(R.layout.activity_appointment_house);
        // Must run before initData, which reads agentName for the hint.
        ARouter.getInstance().inject(this);
        // initViews creates the adapters, so it must run before initData calls setItems on them.
        initViews();
        initData();
    }

    private void initData() {
        // When agentName is null or empty, the hint keeps the text from the layout.
        if (!TextUtils.isEmpty(agentName)){
            hintText.setText("您将预约" + agentName +"拍卖经理带您线下看房。");
        }
        dateAdapter.setItems(buildDateItems());
        timeAdapter.setItems(buildTimeItems());
        UserBean user = UserSessionStore.getUser(this);
        if (user != null) {
            // Shows the masked phone. With no session the view keeps its layout text.
            phoneText.setText(StringUtils.maskPhone(user.phone));
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_appointment_back);
        submitButton = findViewById(R.id.submit_appointment_button);
        phoneText = findViewById(R.id.phone_text);
        hintText = findViewById(R.id.hint_text);

        dateList = findViewById(R.id.selection_grid);
        timeList = findViewById(R.id.user_grid);

        //初始化selection_grid
        LinearLayoutManager manager1 = new GridLayoutManager(this, 5);
        // GridLayoutManager is a LinearLayoutManager, and with VERTICAL orientation the grid has 5
        // columns. The ten dates fill two rows.
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        dateList.setLayoutManager(manager1);
        dateAdapter = new AppointmentTimeAdapter(this);
        dateList.setAdapter(dateAdapter);


        //初始化user_grid
        LinearLayoutManager manager2 = new GridLayoutManager(this, 2);
        // Two columns, so the four time slots fill two rows.
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        timeList.setLayoutManager(manager2);
        timeAdapter = new AppointmentTimeAdapter(this);
        timeList.setAdapter(timeAdapter);

        // Both listeners only log the tapped item's title and do not change what gets submitted.
        dateAdapter.setOnTimeSelectedListener(new AppointmentTimeAdapter.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(AppointmentHouseDataTimeItemBean timeItem) {
                Logger.info("选择日期",timeItem.title);
            }
        });
        timeAdapter.setOnTimeSelectedListener(new AppointmentTimeAdapter.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(AppointmentHouseDataTimeItemBean dateItem) {
                Logger.info("选择时间",dateItem.title);
            }
        });

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * 构建日期数据
     */
    public final List<AppointmentHouseDataTimeItemBean> buildDateItems() {
        List<AppointmentHouseDataTimeItemBean> items = new ArrayList<>();
        // Each day yields three strings: a short weekday name (Chinese under Locale.CHINA), an
        // MM.dd label and a yyyy-MM-dd value.
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EE", Locale.CHINA);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd", Locale.CHINA);
        SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // 从明天开始，向后数10天
        Calendar tomorrow = Calendar.getInstance();
        // The +1, +1 and -1 steps net to one day ahead. Calendar rolls over months and years, so
        // on Dec 31 the first item is Jan 1 of the next year.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        tomorrow.add(Calendar.DAY_OF_MONTH, -1);
        // Ten items, covering tomorrow through tomorrow plus 9 days.
        for (int i = 0; i < 10; i++) {
            String weekday = weekdayFormat.format(tomorrow.getTime());
            String monthDay = dateFormat.format(tomorrow.getTime());
            String fullDate = fullDateFormat.format(tomorrow.getTime());
            boolean selected = (i == 0);
            // Only the first item gets the "明日" label instead of its MM.dd text. Its fullDate
            // still holds the real date.
            if(i==0){
                monthDay = "明日";
            }
            items.add(new AppointmentHouseDataTimeItemBean(weekday, monthDay, fullDate, selected));
            // The calendar advances only after the current day's item is added.
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /**
     * 构建时间段数据（全天/上午/下午/晚上）。
     */
    public final List<AppointmentHouseDataTimeItemBean> buildTimeItems() {
        List<AppointmentHouseDataTimeItemBean> items = new ArrayList<>();
        // The third argument is the value the slot carries. Only the first slot starts selected.
        items.add(new AppointmentHouseDataTimeItemBean("全天", "随时可看", "allDay", true));
        items.add(new AppointmentHouseDataTimeItemBean("上午", "12点前", "morning", false));
        items.add(new AppointmentHouseDataTimeItemBean("下午", "12:00-18:00", "afternoon", false));
        items.add(new AppointmentHouseDataTimeItemBean("晚上", "18点以后", "evening", false));
        return items;
    }


    /**
     * The generated injector reads these from extras named in snake case (agent_name,
     * from_account, to_account, msg_key, msg_seq, msg_random, msg_time).
     */
    @Autowired
    public String agentName;
    @Autowired
    public String fromAccount;
    @Autowired
    public String toAccount;
    @Autowired
    public String msgKey;
    @Autowired
    public long msgSeq;
    @Autowired
    public long msgRandom;
    @Autowired
    public long msgTime;

}
