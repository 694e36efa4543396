/*
 * ViewPager2 adapter that builds one page per type bean by resolving an ARouter path with the
 * bean's val as the type extra, using the flow route when flowMode is on and the list route
 * otherwise. Flow pages get a callback that forwards their showHint and hide events to the
 * adapter's listener, read when each event fires. Page ids come from val.hashCode(), and
 * containsItem applies the same rule, so FragmentStateAdapter can match pages to beans when
 * setTypes replaces the list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_home.controller.HomeHouseFlowV2Fragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class HomeHouseFragmentAdapter extends FragmentStateAdapter {

    /**
     * Must be set through setTypes before the pager asks for items; getItemCount, containsItem and
     * getItemId dereference it without a null check.
     */
    public List<HomeHouseV2TypeBean> types;

    public boolean flowMode;
    public boolean enabled;

    public OnFlowListener listener;

    public HomeHouseFragmentAdapter(Fragment fragment) {
        super(fragment);
    }

    public static OnFlowListener getListener(HomeHouseFragmentAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public boolean containsItem(long itemId) {
        for (HomeHouseV2TypeBean typeBean : types) {
            if (typeBean != null && typeBean.val != null && typeBean.val.hashCode() == itemId)
                return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        HomeHouseV2TypeBean typeBean = types.get(position);
        // Beans without a val get a blank Fragment, as does a route that yields null.
        if (typeBean == null || typeBean.val == null)
            return new Fragment();
        Fragment fragment;
        if (flowMode) {
            fragment = (Fragment) ARouter.getInstance().build("/home/homeHouseV2Flow")
                    .withString("type", typeBean.val)
                    .navigation();
            // The cast assumes the flow route yields a HomeHouseFlowV2Fragment.
            if (fragment != null) ((HomeHouseFlowV2Fragment) fragment).setCallback(new HomeHouseFlowV2Fragment.FlowCallback() {
                @Override
                public void showHint(String name, List<MultiItemBean> data) {
                    if (HomeHouseFragmentAdapter.this.listener != null)
                        HomeHouseFragmentAdapter.this.listener.onSelect(name, data);
                }

                @Override
                public void hide() {
                    if (HomeHouseFragmentAdapter.this.listener != null)
                        HomeHouseFragmentAdapter.this.listener.hide();
                }
            });
        } else {
            fragment = (Fragment) ARouter.getInstance().build("/home/homeHouseV2List")
                    .withString("type", typeBean.val)
                    .navigation();
        }
        return fragment == null ? new Fragment() : fragment;
    }

    @Override
    public long getItemId(int position) {
        HomeHouseV2TypeBean typeBean = types.get(position);
        // Beans without a val fall back to their position as id: a null val at position 2 gets id
        // 2.
        if (typeBean == null || typeBean.val == null)
            return position;
        return typeBean.val.hashCode();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setTypes(List<HomeHouseV2TypeBean> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    public void toggleFlowMode(boolean show) {
        // Flips flowMode whatever show says; only fragments created afterwards use the new route.
        HomeHouseFragmentAdapter.this.flowMode = !HomeHouseFragmentAdapter.this.flowMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFlowMode() {
        return flowMode;
    }

    public void setListener(OnFlowListener listener) {
        this.listener = listener;
    }


    public interface OnFlowListener {
        void onSelect(String name, List<MultiItemBean> items);

        void hide();

    }

    public List<HomeHouseV2TypeBean> getTypes() {
        return types;
    }

    /**
     * Builds a new fragment on each call rather than returning the page the pager holds.
     */
    public Fragment getItemFragment(int position) {
        return createFragment(position);
    }
}
