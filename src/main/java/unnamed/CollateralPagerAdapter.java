/*
 * Turns each collateral record into a routed page and titles the page by its record. setRecords
 * rebuilds both lists together, keeping records and fragments at the same index, which
 * getPageTitle relies on.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 抵押物列表：每个抵押物一页（/fast/collateralInfo，带着它的 JSON），页名为抵押物的标题
 */
public class CollateralPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public List<Fragment> fragments = new ArrayList<>();
    public List<BadAssetsDetailsBean.PawnAfterBean> records = new ArrayList<>();

    public CollateralPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }

    public void setRecords(List<BadAssetsDetailsBean.PawnAfterBean> list) {
        fragments.clear();
        records = new ArrayList<>();
        // A null list leaves no pages.
        if (list != null) {
            Gson gson = new Gson();
            for (BadAssetsDetailsBean.PawnAfterBean record : list) {
                // Each record goes to its page as a JSON string under "data".
                Object page = ARouter.getInstance().build("/fast/collateralInfo")
                        .withString("data", gson.toJson(record))
                        .navigation();
                // A route that yields no Fragment skips its record, so neither list gets an entry
                // and the indexes stay aligned.
                if (page instanceof Fragment) {
                    records.add(record);
                    fragments.add((Fragment) page);
                }
            }
        }
        notifyDataSetChanged();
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
        BadAssetsDetailsBean.PawnAfterBean record = records.get(position);
        // A null record gives an empty title.
        return record == null ? "" : record.title;
    }
}
