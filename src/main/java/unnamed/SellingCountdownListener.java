/*
 * Countdown for an auctioning row: each tick writes the formatted time into the holder. At zero it
 * marks the bean ended (state 3) and, while the adapter is attached, posts a rebind of the
 * bind-time position.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean.ListBean;

/**
 * 拍卖中倒计时：结束后标记为已结束并刷新该条目
 */
public class SellingCountdownListener implements CountdownUtils.OnCountdownListener {
    final HouseListAdapter5 adapter;
    private final HouseListAdapter5.HouseViewHolder holder;
    private final ListBean bean;
    final int position;

    public SellingCountdownListener(HouseListAdapter5 adapter, HouseListAdapter5.HouseViewHolder holder, ListBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onTick(long that) {
        holder.getCountdownText().setText(DateUtils.formatCountdown(that));
    }

    @Override
    public void onFinish() {
        // Set before the post so the rebind takes the ended branch; it also takes effect when
        // detached.
        bean.state = 3;
        if (HouseListAdapter5.getRecyclerView(adapter) == null) {
            return;
        }
        HouseListAdapter5.getRecyclerView(adapter).post(new SellingRefreshRunnable(this));
    }
}
