/*
 * Shows one community's house list inside a sliding drawer. The drawer's header holds the
 * community's title, region and online count, and a RecyclerView holds the items passed to
 * setCommunityData. The list's edge-scroll callbacks switch the drawer's touch interception, so a
 * drag moves either the drawer or the list. Drawer state changes and most item actions go to the
 * CommunityHouseListener set with setOnViewListener, while header and detail taps open pages
 * through ARouter. The community field, set by setCommunityData, is what the header tap reads for
 * its id.
 */
package cn.lanmevio.module_fast.widget.mapfind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.EnhanceRecyclerView;
import cn.lanmevio.library_widget.view.SlidingDrawerLayout;
import cn.lanmevio.module_fast.bean.MapDrawerCommunityBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseListAdapter12;
import unnamed.R;
import unnamed.SpaceItemDecoration;

/**
 * Desc: 地图找房-小区房源列表控件
 */
public class MFHCommunityHouseListView extends FrameLayout {
    public Context context;
    public SlidingDrawerLayout drawerLayout;
    public AppCompatTextView titleText;
    public AppCompatTextView regionNameText;
    public AppCompatTextView onlineTotalText;
    public LinearLayoutCompat emptyView;
    public EnhanceRecyclerView recyclerView;
    public HouseListAdapter12 adapter;
    /**
     * Receiver for drawer and item events. Every forwarding callback checks it for null, so events
     * that arrive before setOnViewListener is called are dropped.
     */
    public CommunityHouseListener listener;
    /**
     * Last community passed to setCommunityData, possibly null. The header tap does nothing while
     * it is null.
     */
    public MapDrawerCommunityBean community;

    public MFHCommunityHouseListView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Both constructors inflate and wire the children at once, so the view fields are set
        // before a caller can reach any public method.
        initViews();
    }

    public MFHCommunityHouseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setOnViewListener(CommunityHouseListener listener){
        this.listener = listener;
    }

    public final void initViews(){
        // With attachToRoot true the returned view is this FrameLayout, so the lookups below
        // search its newly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.f_layout_community_house_list_view_2, this, true);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        titleText = view.findViewById(R.id.title_text);
        regionNameText = view.findViewById(R.id.region_name_text);
        onlineTotalText = view.findViewById(R.id.online_total_text);
        emptyView = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.list_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(16.0F, 20.0F));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseListAdapter12(context, 200);
        recyclerView.setAdapter(adapter);

        // Edge-scroll callbacks decide, for each gesture, whether the drawer or the list consumes
        // touches. onEdgeChanged is left empty.
        recyclerView.setOnViewListener(new EnhanceRecyclerView.OnEdgeScrollListener() {
            @Override
            public void onPull(int action) {
                // The drawer takes touches only for PULL_DOWN while the list sits at its top. Any
                // other action leaves the touches to the list.
                if(action == EnhanceRecyclerView.PULL_DOWN){
                    if(recyclerView.isAtTop()){
                        drawerLayout.setIntercept(true);
                    }else{
                        drawerLayout.setIntercept(false);
                    }
                }else{
                    drawerLayout.setIntercept(false);
                }
            }

            @Override
            public void onEdgeChanged(int edge) {
            }

            @Override
            public void onScrollSettled(int action) {
                // Once scrolling settles, the list keeps touches only when the drawer reports
                // SHOW_TYPE_FULL and the list has content to scroll. In every other case the drawer
                // intercepts.
                int pullType = drawerLayout.getCurrentShowType();
                boolean result = recyclerView.isContentScrollable();
                if(pullType == SlidingDrawerLayout.SHOW_TYPE_FULL
                        && result ){
                    drawerLayout.setIntercept(false);
                }else{
                    drawerLayout.setIntercept(true);
                }
            }
        });

        // Drawer events: state changes are forwarded as the raw type int, and header taps open the
        // community detail page.
        drawerLayout.setOnViewListener(new SlidingDrawerLayout.OnViewListener() {
            @Override
            public void onStateChanged(int type) {
                //状态改变
                if(listener == null){
                    return;
                }
                listener.onDrawerStateChanged(type);
            }

            @Override
            public void onHeaderClick() {
                //点击了小区详情
                if(community == null){
                    return;
                }

                // house_id is always sent as 0 here, not the id of any list item.
                ARouter.getInstance().build("/fast/CommunityDetailsList")
                        .withLong("id", community.getId())
                        .withLong("house_id", 0L)
                        .navigation();
            }
        });

        // Item actions from the adapter: reminder changes and the ended action go to the listener,
        // detail taps navigate directly, and banner taps are ignored.
        adapter.setListener(new HouseListAdapter12.ItemActionListener() {
            @Override
            public void onBannerClick() {

            }

            @Override
            public void onSetReminder(HouseItemBean.ListBean bean, int position) {
                if(bean == null){
                    return;
                }
                if(listener == null){
                    return;
                }
                // The position is forwarded as well, so the host can later pass the same index to
                // refreshHouseItem or getItemType.
                listener.onHouseItemChanged(bean, position);
            }

            @Override
            public void onCancelReminder(HouseItemBean.ListBean bean) {
                if(bean == null){
                    return;
                }
                if(listener == null){
                    return;
                }
                // Only the id reaches onHouseFavorite, so the host finds the item itself, for
                // example through updateHouseItemById.
                listener.onHouseFavorite(bean.id);
            }

            @Override
            public void onDetailClick(HouseItemBean.ListBean bean) {
                if(bean == null){
                    return;
                }
                // Detail navigation needs no listener, only a non-null bean.
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", bean.id)
                        .navigation();
            }

            @Override
            public void onEndedClick(HouseItemBean.ListBean bean) {
                if(listener == null){
                    return;
                }
                // Unlike the other item callbacks, bean is passed on without a null check, so
                // onHouseBound must accept null.
                listener.onHouseBound(bean);
            }
        });
    }

    /**
     * Each drawer helper returns false or does nothing when drawerLayout is null, which
     * findViewById yields if the layout has no R.id.drawer_layout.
     */
    public boolean isDrawerOpen(){
        if(drawerLayout == null){
            return false;
        }
        return drawerLayout.isOpen();
    }

    public void collapseDrawer(){
        if(drawerLayout == null){
            return;
        }
        drawerLayout.collapse();
    }

    public void expandDrawer(){
        if(drawerLayout == null){
            return;
        }
        drawerLayout.expand();
    }

    /**
     * Rebinds the header and the list for a new community. A null items list returns before
     * anything changes, even the stored community. An empty list shows emptyView and clears the
     * adapter.
     */
    public void setCommunityData(MapDrawerCommunityBean data, List<HouseItemBean.ListBean> items){
        if(items == null){
            return;
        }
        // Scrolls back to the top first, so a newly bound community never opens partway down the
        // list.
        recyclerView.scrollToPosition(0);

        this.community = data;
        if(data != null){
            titleText.setText(data.title);
            // this.community was just set to data, so both names refer to the same bean.
            regionNameText.setText(this.community.region_lang_name);
            onlineTotalText.setText(this.community.house_online_total);
        }else{
            titleText.setText("");
            regionNameText.setText("");
            onlineTotalText.setText("");
        }

        // items is known to be non-null here, so this branch only separates non-empty lists from
        // empty ones.
        if(items != null && items.size() > 0){
            emptyView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            // Appends one extra bean with itemType 1 to the caller's own list, so the adapter
            // receives size plus one rows. For 5 houses it shows 6, and the last row is the
            // itemType 1 entry.
            HouseItemBean.ListBean item = new HouseItemBean.ListBean();
            item.itemType = 1;
            items.add(item);
            adapter.setItems(items);
        }else{
            emptyView.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
            adapter.setItems(new ArrayList<>());
        }
    }

    /**
     * Positions count the appended itemType 1 row, which is always last.
     */
    public void refreshHouseItem(int position){
        if(adapter == null){
            return;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Matches by house id rather than by position, which suits onHouseFavorite, where only the id
     * is known.
     */
    public void updateHouseItemById(long id, int remind){
        if(adapter == null){
            return;
        }
        adapter.updateRemindState(id, remind);
    }

    /**
     * Returns the adapter's remind state for the position. adapter is assigned in initViews, so it
     * is non-null after construction.
     */
    public int getItemType(int position){
        return adapter.getRemindState(position);
    }

    /**
     * Callbacks to the host: onHouseItemChanged comes from onSetReminder, onHouseFavorite from
     * onCancelReminder, and onHouseBound from onEndedClick.
     */
    public interface CommunityHouseListener{

        void onDrawerStateChanged(int drawerState);

        void onHouseItemChanged(HouseItemBean.ListBean item, int position);

        void onHouseFavorite(long houseId);

        void onHouseBound(HouseItemBean.ListBean item);
    }
}
