package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;

/**
 * 开拍倒计时监听器
 */
public class StartCountdownListener implements HouseListAdapter13.CountdownListener {
    /**
     * Writes the time left until the start into the holder. When the start passes, it marks the
     * bean as in progress (state 1) and refreshes its row.
     */
    public final HouseListAdapter13 adapter;
    public final HouseListAdapter13.HouseViewHolder holder;
    public final HouseItemBean.ListBean bean;
    public final int position;

    public StartCountdownListener(HouseListAdapter13 adapter,
                          HouseListAdapter13.HouseViewHolder holder,
                          HouseItemBean.ListBean bean,
                          int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        holder.timeValueText
                .setText(DateUtils.formatCountdown(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Binding state 1 then starts a new countdown to end_time.
        bean.state = 1;
        if (adapter.recyclerView != null) {
            adapter.recyclerView.post(new StartNotifyRunnable(this));
        }
    }
}
