package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean.ListBean;

/**
 * 开拍倒计时：结束后标记为拍卖中并刷新该条目
 */
public class AuctionCountdownListener implements CountdownUtils.OnCountdownListener {
    final HouseListAdapter5 adapter;
    private final HouseListAdapter5.HouseViewHolder holder;
    private final ListBean bean;
    final int position;

    public AuctionCountdownListener(HouseListAdapter5 adapter, HouseListAdapter5.HouseViewHolder holder, ListBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onTick(long that) {
        holder.getCountdownText().setText(DateUtils.formatCountdown(that));
    }

    /**
     * Runs when the start countdown reaches zero.
     */
    @Override
    public void onFinish() {
        // State 1 makes the rebind show the sale texts and start the end countdown. It is set even
        // when detached.
        bean.state = 1;
        // Without a RecyclerView the row is not refreshed until its next bind.
        if (HouseListAdapter5.getRecyclerView(adapter) == null) {
            return;
        }
        HouseListAdapter5.getRecyclerView(adapter).post(new AuctionRefreshRunnable(this));
    }
}
