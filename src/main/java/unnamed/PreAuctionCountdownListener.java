/*
 * Drives an upcoming auction's countdown for one card. Each tick writes the remaining time,
 * formatted by DateUtils.formatCountdown, into the holder's countdown text. When the timer
 * finishes, the bean is switched to the running state and its row is re-bound.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;

public class PreAuctionCountdownListener implements CountdownTimers.CountdownListener {
        public final CountdownTimers.HouseViewHolder holder;

        public final CountdownTimers adapter;

        public final int position;

        public final HouseItemBean.ListBean bean;

        public PreAuctionCountdownListener(CountdownTimers adapter, CountdownTimers.HouseViewHolder holder,
                                           HouseItemBean.ListBean bean,
                                           int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            holder.getCountdownText().setText(DateUtils.formatCountdown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // Changing the shared bean first lets the posted re-bind draw the running layout. With
            // no attached RecyclerView, the state changes but nothing redraws.
            bean.state = 1;

            if (adapter.getRecyclerView() != null) {
                adapter.getRecyclerView().post(new PreAuctionStartRunnable(this));
            }
        }
    }
