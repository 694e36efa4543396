package unnamed;

import android.content.Context;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.module_fast.bean.NewHoseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房户型列表：户型卡片（同 LoanAdapter 的卡片），点卡片看户型详情，"咨询"进在线客服
 */
public class NewHouseTypeListAdapter extends LoanAdapter {

    public interface OnItemClickListener {
        void onItemClick(NewHoseTypeBean bean);
    }

    public NewHouseTypeListAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(final OnItemClickListener itemClickListener) {
        setListener(new OnLoanListener() {
            @Override
            public void onLoanDetailClick(NewHoseTypeBean bean) {
                itemClickListener.onItemClick(bean);
            }

            @Override
            public void onLoanConsultClick(NewHoseTypeBean bean) {
                // 咨询房贷首付：在线客服
                context.startActivity(WebActivity.createIntent(context,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }
        });
    }

    public void setItems(List<NewHoseTypeBean> list) {
        setItems(new ArrayList<>(list), false);
    }

    public void addItems(List<NewHoseTypeBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }
}
