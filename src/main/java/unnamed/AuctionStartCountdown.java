/*
 * Shows the remaining time in one row's countdown text each second while a condition-2 row counts
 * down to begin_time. When the countdown finishes, it sets the bean's condition to 1. If the
 * adapter is attached to a RecyclerView, it then posts an AuctionStartRefresh, and the rebind
 * starts the end-time countdown for the same row.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;

/**
 * 拍卖开始倒计时监听器
 * 监听拍卖开始倒计时，更新房源状态为"拍卖进行中"
 */
public class AuctionStartCountdown implements HouseListAdapter4.CountdownCallback {

    /**
     * 适配器实例
     */
    public final HouseListAdapter4 adapter;

    /**
     * ViewHolder实例
     */
    public final HouseListAdapter4.HouseViewHolder holder;

    /**
     * 房源数据
     */
    public final HouseBean.ListBean bean;

    /**
     * 房源位置
     */
    public final int position;

    /**
     * 构造函数
     * @param adapter 适配器实例
     * @param holder ViewHolder实例
     * @param bean 房源数据
     * @param position 房源位置
     */
    public AuctionStartCountdown(HouseListAdapter4 adapter, HouseListAdapter4.HouseViewHolder holder, HouseBean.ListBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    /**
     * 倒计时进行中回调
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // 更新倒计时显示文本
        HouseListAdapter4.HouseViewHolder.getCountdownText(this.holder).setText(DateUtils.formatCountdown(millisUntilFinished));
    }

    /**
     * 倒计时结束回调
     */
    @Override
    public void onFinish() {
        // 更新房源状态为"拍卖进行中"（状态码1）
        this.bean.condition = 1;
        // 通知UI更新
        if (HouseListAdapter4.getRecyclerView(this.adapter) != null) {
            // When the adapter is detached, only the bean changes. Its next bind picks up
            // condition 1 and starts the end countdown.
            HouseListAdapter4.getRecyclerView(this.adapter).post(new AuctionStartRefresh(this));
        }
    }
}
