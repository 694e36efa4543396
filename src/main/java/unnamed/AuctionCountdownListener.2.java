package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;

/**
 * Shows the remaining time on every tick. At the end it marks the bean ended (state 3) and posts a
 * rebind that draws the ended card.
 */
public class AuctionCountdownListener implements CountdownTimers.CountdownListener {
        public final CountdownTimers adapter;

        public final CountdownTimers.HouseViewHolder holder;

        public final HouseItemBean.ListBean bean;

        public final int position;

        public AuctionCountdownListener(CountdownTimers adapter, CountdownTimers.HouseViewHolder holder,
                                        HouseItemBean.ListBean bean,
                                        int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Logger.i("倒计时", "onTick");
            holder.getCountdownText().setText(DateUtils.formatCountdown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // Set before the rebind so the new bind takes the ended branch.
            bean.state = 3;

            if (adapter.getRecyclerView() != null) {
                adapter.getRecyclerView().post(new AuctionEndRunnable(this));
            }
        }
    }
