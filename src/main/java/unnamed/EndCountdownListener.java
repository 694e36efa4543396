/*
 * Drives one auction row's countdown: each tick writes the formatted remaining time into the
 * holder, and the finish callback marks the shared bean ended and posts an EndCountdownRefresh for
 * the position captured at bind time.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;

/**
 * 倒计时监听（消息房源列表）：倒计时结束时将房源状态改为 3 并刷新该 item
 * @Description class: EndCountdownListener
 */
public class EndCountdownListener implements CountdownHelper.OnCountdownListener {

    public final HouseMessageAdapter adapter;
    public final HouseMessageAdapter.HouseMessageViewHolder holder;
    public final HouseItemBean.ListBean bean;
    public final int position;

    public EndCountdownListener(HouseMessageAdapter adapter, HouseMessageAdapter.HouseMessageViewHolder holder, HouseItemBean.ListBean bean, int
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
        // 重置房源状态为3并重新刷新当前view
        bean.state = 3;
        // Posting keeps notifyItemChanged out of the timer callback, which can fire inside a bind;
        // a detached adapter skips the refresh.
        if (HouseMessageAdapter.getRecyclerView(adapter) != null) {
            HouseMessageAdapter.getRecyclerView(adapter).post(new EndCountdownRefresh(this));
        }
    }

}
