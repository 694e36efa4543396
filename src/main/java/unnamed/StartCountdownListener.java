package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;

/**
 * 倒计时监听（消息房源列表）：倒计时结束时将房源状态改为 1 并刷新该 item
 * @Description class: StartCountdownListener
 */
public class StartCountdownListener implements CountdownHelper.OnCountdownListener {

    public final HouseMessageAdapter adapter;
    public final HouseMessageAdapter.HouseMessageViewHolder holder;
    public final HouseItemBean.ListBean bean;
    public final int position;

    public StartCountdownListener(HouseMessageAdapter adapter, HouseMessageAdapter.HouseMessageViewHolder holder, HouseItemBean.ListBean bean, int
            position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        holder.countdownText.setText(DateUtils.formatCountdown(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // State 1 makes the next bind start the countdown to the end time. The refresh is posted
        // through the RecyclerView and skipped while detached.
        bean.state = 1;
        if (HouseMessageAdapter.getRecyclerView(adapter) != null) {
            HouseMessageAdapter.getRecyclerView(adapter).post(new StartCountdownRefresh(this));
        }
    }

}
