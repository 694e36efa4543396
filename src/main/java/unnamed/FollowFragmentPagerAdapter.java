/*
 * Builds the pages of a follow pager from grid items, and clears or reloads a page through a
 * confirm dialog. setData turns each item's icon code into a title and a fragment created from an
 * ARouter path. It keeps titles and fragments as parallel lists of the same length, then notifies
 * the pager. instantiateItem swaps in the fragment the FragmentManager actually shows.
 * showClearConfirmDialog reads the title at a position to decide which method to call on that
 * fragment.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.controller.FollowAgentsFragment;
import cn.lanmevio.module_my.controller.FollowBadAssetsFragment;
import cn.lanmevio.module_my.controller.FollowCommunityFragment;
import cn.lanmevio.module_my.controller.FollowDiscountFragment;
import cn.lanmevio.module_my.controller.FollowHouseFragment;
import cn.lanmevio.module_my.controller.FollowNewHouseFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注界面fragment适配器
 *
 */
public class FollowFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * 碎片
     */
    public List<Fragment> fragments;

    /**
     * 标题
     */
    public List<String> titles;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 初始化数据
     */
    public FollowFragmentPagerAdapter(Context context, FragmentManager fm, int behavior) {
        // Both lists start empty, so getCount is 0 until setData runs.
        super(fm, behavior);
        this.context = context;

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // position comes from the pager and must be below getCount.
        return fragments.get(position);
    }

    /**
     * 重建后的页面由 FragmentManager 按标签找回：记下实际显示的那一页，清空才找得到它
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        // The size check leaves positions past the list untouched, so a stale position after
        // setData has shrunk the list does not throw.
        if (position < fragments.size()) fragments.set(position, (Fragment) page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates; the fragments list keeps its entry after the page is destroyed.
        super.destroyItem(container, position, object);
    }

    /**
     * position must index titles, since titles.get throws otherwise; the action chosen depends
     * only on the title text at that position.
     */
    public void showClearConfirmDialog(int position) {
        // A new dialog is built on each call, and both listeners capture alertDialog so they can
        // dismiss it.
        AlertDialogBuilder alertDialog = new AlertDialogBuilder(context).create();
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确认清空？");
        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titles && titles.size() != 0) {
                    String title = titles.get(position);
                    if (TextUtils.isEmpty(title))
                        return;
                    // The cast holds because setData adds each title and its fragment type at the
                    // same index; an unknown title runs no action but still dismisses the dialog.
                    if ("拍卖房".equals(title)) {
                        FollowHouseFragment f = (FollowHouseFragment) fragments.get(position);
                        if (null == f)
                            return;
                        // Each title calls a different method on its fragment; only 拍卖房 calls
                        // clearHistory.
                        f.clearHistory();
                    } else if ("特价新房".equals(title)) {
                        FollowNewHouseFragment f = (FollowNewHouseFragment) fragments.get(position);
                        if (null == f)
                            return;
                        f.reloadData();
                    } else if ("不良资产包".equals(title)) {
                        FollowBadAssetsFragment f = (FollowBadAssetsFragment) fragments.get(position);
                        if (null == f)
                            return;
                        f.reloadFollowList();
                    } else if ("折扣房".equals(title)) {
                        FollowDiscountFragment f = (FollowDiscountFragment) fragments.get(position);
                        if (null == f)
                            return;
                        f.refreshList();
                    } else if ("拍卖经理".equals(title)) {
                        FollowAgentsFragment f = (FollowAgentsFragment) fragments.get(position);
                        if (null == f)
                            return;
                        f.loadClearList();
                    }  else if ("小区".equals(title)) {
                        FollowCommunityFragment f = (FollowCommunityFragment) fragments.get(position);
                        if (null == f)
                            return;
                        f.reloadFollowList();
                    }
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }


    /**
     * Returns the live list, so callers see every later setData.
     */
    public List<String> getTitles() {
        return titles;
    }

    @Override
    public int getCount() {
        // The count follows fragments, which setData keeps at the same length as titles.
        return fragments.size();
    }

    public void setData(List<MyCommonGridBean> list) {

        // Clearing comes before the null check, so a null list empties both lists and returns
        // before notifyDataSetChanged.
        fragments.clear();
        titles.clear();

        if (list == null)
            return;

        for (int i = 0; i < list.size(); i++) {
            MyCommonGridBean it = list.get(i);
            // Null items and unknown icon codes are skipped, so a page's position can be lower
            // than its item's index: the items fpf, foo, xq give pages 0 and 1.
            if (it != null) {
                if ("fpf".equals(it.icon)) {
                    titles.add("拍卖房");
                    // The route path decides the fragment type; the cast throws ClassCastException
                    // if the route yields another class. This page, the agents' and the communities'
                    // get their list, clear and cancel urls as arguments.
                    FollowHouseFragment f = (FollowHouseFragment) ARouter.getInstance().build("/my/FollowHouse").
                            withString("url", "/user/follow-list").
                            withString("clearUrl", "/user/clear-hlist").
                            withString("cancelUrl", "/user/unfollow").
                            navigation();
                    fragments.add(f);
                } else if ("tjxf".equals(it.icon)) {
                    titles.add("特价新房");
                    // The new-house, bad-asset and discount pages are built from their route path
                    // alone, with no url arguments.
                    FollowNewHouseFragment f = (FollowNewHouseFragment) ARouter.getInstance().build("/my/FollowNewHouse").navigation();
                    fragments.add(f);
                } else if ("blzcb".equals(it.icon)) {
                    titles.add("不良资产包");
                    FollowBadAssetsFragment f = (FollowBadAssetsFragment) ARouter.getInstance().build("/my/FollowBadAssets").
                            navigation();
                    fragments.add(f);
                } else if ("zkf".equals(it.icon)) {
                    titles.add("折扣房");
                    FollowDiscountFragment f = (FollowDiscountFragment) ARouter.getInstance().build("/my/FollowDiscount").navigation();
                    fragments.add(f);
                } else if ("fpjl".equals(it.icon)) {
                    titles.add("拍卖经理");
                    FollowAgentsFragment f = (FollowAgentsFragment) ARouter.getInstance().build("/my/FollowAgents").
                            withString("url", "/user/agent-list").
                            withString("clearUrl", "/user/clear-alist").
                            withString("cancelUrl", "/user/agent-unfollow").
                            navigation();
                    fragments.add(f);
                } else if ("xq".equals(it.icon)) {
                    titles.add("小区");
                    FollowCommunityFragment f = (FollowCommunityFragment) ARouter.getInstance().build("/my/FollowCommunity").
                            withString("url", "/user/xiaoqu-follow-list").
                            withString("clearUrl", "/user/clear-xiaoqu-follow-list").
                            withString("cancelUrl", "/user/xiaoqu-follow").
                            navigation();
                    fragments.add(f);
                }
            }
        }
        // Tells the pager that the count and pages changed, so it calls getCount and getItem
        // again.
        notifyDataSetChanged();
    }
}
