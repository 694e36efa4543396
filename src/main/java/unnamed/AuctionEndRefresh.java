/*
 * Runnable posted by AuctionEndCountdown.onFinish that rebinds the row at the countdown's stored
 * bind-time position.
 */
package unnamed;

/**
 * 异步刷新列表项 - 用于拍卖结束状态更新
 */
public class AuctionEndRefresh implements Runnable {
    public final AuctionEndCountdown countdown;

    public AuctionEndRefresh(AuctionEndCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        // 通知适配器更新该位置的数据
        this.countdown.adapter.notifyItemChanged(this.countdown.position);
    }
}
