/*
 * Receives countdown callbacks for a running-auction card, which the adapter creates for state 1.
 * Each tick writes the formatted remaining time into the card's time text. On finish it sets the
 * item to state 3 and, only while the adapter holds a RecyclerView, posts an ExpiryNotifyRunnable
 * that rebinds this position.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;

/**
 * 过期倒计时监听器
 */
public class ExpiryCountdownListener implements HouseListAdapter13.CountdownListener {
    public final HouseListAdapter13 adapter;
    public final HouseListAdapter13.HouseViewHolder holder;
    public final HouseItemBean.ListBean bean;
    public final int position;

    public ExpiryCountdownListener(HouseListAdapter13 adapter, 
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
        // State 3 sends the next bind into the adapter's default (ended) branch, which registers
        // no further countdown for this card.
        bean.state = 3;
        if (adapter.recyclerView != null) {
            adapter.recyclerView.post(new ExpiryNotifyRunnable(this));
        }
    }
}
