package unnamed;

import android.content.Context;

import cn.lanmevio.library_widget.bean.HouseBean;

import java.util.List;

/**
 * The house cards of HouseListAdapter4 for the tertiary house list: its pages come in through
 * setItems (appended) and replaceItems (the first page), and a tap on a card or on its reminder
 * reaches OnItemActionListener.
 */
public class HouseListTertiaryAdapter extends HouseListAdapter4 {

    public interface OnItemActionListener {
        void onItemClick(HouseBean.ListBean bean);

        void onRemindClick(HouseBean.ListBean bean);
    }

    public HouseListTertiaryAdapter(Context context) {
        super(context);
    }

    public void setItems(List<HouseBean.ListBean> items) {
        addHouses(items);
    }

    public void replaceItems(List<HouseBean.ListBean> items) {
        updateHouses(items);
    }

    public void updateItem(long id, int remindState) {
        updateRemind(id, remindState);
    }

    /**
     * Card taps and reminder taps are passed on; the auction, ended and banner taps of the cards
     * have no handler here.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        setListener(new ItemActionListener() {
            public void onItemClick(HouseBean.ListBean item) {
                listener.onItemClick(item);
            }

            public void onRemindClick(HouseBean.ListBean item, int position) {
                listener.onRemindClick(item);
            }

            public void onAuctionClick(HouseBean.ListBean item) {
            }

            public void onAuctionEnd(HouseBean.ListBean item) {
            }

            public void onBannerClick() {
            }
        });
    }
}
