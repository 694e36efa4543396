/*
 * Runnable posted by AuctionStartCountdown.onFinish; rebinding that position switches the row to
 * condition 1 and its end-time countdown.
 */
package unnamed;

/**
 * 异步刷新列表项 - 用于拍卖开始状态更新
 */
public class AuctionStartRefresh implements Runnable {
    public final AuctionStartCountdown countdown;

    public AuctionStartRefresh(AuctionStartCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        // 通知适配器更新该位置的数据
        this.countdown.adapter.notifyItemChanged(this.countdown.position);
    }
}
