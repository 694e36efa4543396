package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseItemBean.ListBean;

/**
 * 拍卖倒计时，每次 tick 显示剩余时间，结束后改变房源状态并刷新该条目：
 * 拍卖列表（HouseListAdapter5）的开拍倒计时结束后标记为拍卖中（1）；
 * 首页房源列表（CountdownTimers）的拍卖中倒计时结束后标记为已结束（3）。
 */
public class AuctionCountdownListener implements CountdownUtils.OnCountdownListener, CountdownTimers.CountdownListener {
    final RecyclerView.Adapter<?> adapter;
    private final RecyclerView.ViewHolder holder;
    private final TextView countdownText;
    private final ListBean bean;
    final int position;
    /**
     * The state the bean takes when the countdown reaches zero.
     */
    private final int finishState;

    /**
     * 开拍倒计时（拍卖列表）：countdownText 为 holder 的倒计时文字
     */
    public AuctionCountdownListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, TextView countdownText, ListBean bean, int position) {
        this(adapter, holder, countdownText, bean, position, 1);
    }

    /**
     * 拍卖中倒计时（首页房源列表）
     */
    public AuctionCountdownListener(CountdownTimers adapter, CountdownTimers.HouseViewHolder holder, ListBean bean, int position) {
        this(adapter, holder, holder.getCountdownText(), bean, position, 3);
    }

    private AuctionCountdownListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, TextView countdownText, ListBean bean, int position, int finishState) {
        this.adapter = adapter;
        this.holder = holder;
        this.countdownText = countdownText;
        this.bean = bean;
        this.position = position;
        this.finishState = finishState;
    }

    @Override
    public void onTick(long that) {
        Logger.i("倒计时", "onTick");
        countdownText.setText(DateUtils.formatCountdown(that));
    }

    /**
     * Runs when the countdown reaches zero.
     */
    @Override
    public void onFinish() {
        // Set before the rebind so the new bind takes the branch of the new state. It is set even
        // when detached.
        bean.state = finishState;
        // Outside a RecyclerView the row is not refreshed until its next bind.
        if (!(holder.itemView.getParent() instanceof RecyclerView)) {
            return;
        }
        ((RecyclerView) holder.itemView.getParent()).post(new AuctionRefreshRunnable(this));
    }
}
