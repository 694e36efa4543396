package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseItemBean;

/**
 * 开拍倒计时监听（消息房源列表 HouseMessageAdapter、今日房源列表 HouseListAdapter13）：
 * 每次 tick 显示距开拍的时间，倒计时结束时将房源状态改为 1 并刷新该 item
 * @Description class: StartCountdownListener
 */
public class StartCountdownListener implements CountdownHelper.OnCountdownListener, HouseListAdapter13.CountdownListener {

    public final RecyclerView.Adapter<?> adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The holder's countdown text: countdownText in the message list, timeValueText in the
     * today list.
     */
    public final TextView countdownText;
    public final HouseItemBean.ListBean bean;
    public final int position;

    public StartCountdownListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, TextView countdownText,
                                  HouseItemBean.ListBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.countdownText = countdownText;
        this.bean = bean;
        this.position = position;
    }

    public StartCountdownListener(HouseListAdapter13 adapter,
                          HouseListAdapter13.HouseViewHolder holder,
                          HouseItemBean.ListBean bean,
                          int position) {
        this(adapter, holder, holder.timeValueText, bean, position);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdownText.setText(DateUtils.formatCountdown(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // State 1 makes the next bind start the countdown to the end time. The refresh is posted
        // through the RecyclerView the row sits in and skipped while it is in none.
        bean.state = 1;
        if (holder.itemView.getParent() instanceof RecyclerView) {
            ((RecyclerView) holder.itemView.getParent()).post(new StartCountdownRefresh(this));
        }
    }

}
