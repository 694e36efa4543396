package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.lanmevio.module_my.bean.MessageTabBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心 pages: one a kind of message, by its type: 1 房源动态 (/my/houseMessage), 2 推广消息
 * (/my/promoteMessage), 3 报备消息 (/my/customerMessage, an agent's customer reports); each page is
 * told its tab's index, so it can lower that tab's unread count.
 */
public class MessageTabAdapter extends BaseFragmentPagerAdapter {

    public Context context;
    public List<MessageTabBean> tabs = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public MessageTabAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }

    public void setItems(List<MessageTabBean> items) {
        tabs = items;
        fragments.clear();
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).type;
            String path = type == 2 ? "/my/promoteMessage" : type == 3 ? "/my/customerMessage" : "/my/houseMessage";
            fragments.add((Fragment) ARouter.getInstance().build(path).withInt("tabIndex", i).navigation());
        }
        notifyDataSetChanged();
    }

    /** The tabs the pages stand for (their titles and unread counts), in page order. */
    public List<MessageTabBean> getFragments() {
        return tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
