/*
 * Room-type section of a new-house detail page: a wrapping row of room types, a horizontal list of
 * rooms for the chosen type, and a more row. setRoomData stores the house id and title, marks the
 * first type checked and loads its rooms. A type tap swaps the rooms list, and a room tap opens
 * the house-type detail route. The more row opens the house-type list route for houseId, and a
 * consult tap records tracking and opens the customer-service page. houseId and houseTitle are
 * read when clicks happen, so they hold 0 and null until setRoomData runs.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.AutoLineLayoutManager;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.HouseTracker;
import unnamed.RoomListAdapter;
import unnamed.RoomTypeAdapter;

/**
 * 房型View
 */
public class DetailsNewHouseTypeView extends ConstraintLayout {
    public Context context;
    public RecyclerView roomRecyclerView;
    public RecyclerView listRecyclerView;
    public RoomTypeAdapter roomAdapter;
    public LinearLayoutCompat moreLayout;
    public RoomListAdapter listAdapter;
    /**
     * Set by setRoomData and read by the more row's click handler as the list route's id extra.
     */
    public long houseId;
    /**
     * Set by setRoomData and passed to HouseTracker on each consult tap.
     */
    public String houseTitle;

    public DetailsNewHouseTypeView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public DetailsNewHouseTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public DetailsNewHouseTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_detailsnew_house_type, this, true);

        // 更多
        moreLayout = inflate.findViewById(R.id.more_layout);

        // 房型列表
        roomRecyclerView = inflate.findViewById(R.id.room_recycler_view);
        AutoLineLayoutManager autoLineLayoutManager = new AutoLineLayoutManager(context);
        roomRecyclerView.setLayoutManager(autoLineLayoutManager);

        roomAdapter = new RoomTypeAdapter(context);
        roomRecyclerView.setAdapter(roomAdapter);

        // 列表
        listRecyclerView = inflate.findViewById(R.id.list_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listRecyclerView.setLayoutManager(layoutManager);

        listAdapter = new RoomListAdapter(context);
        listRecyclerView.setAdapter(listAdapter);

        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // houseId is read at click time, so a tap before setRoomData sends 0.
                ARouter.getInstance().build("/fast/newHoseTypeList").withLong("id", houseId).navigation();
            }
        });

        roomAdapter.setListener(new RoomTypeAdapter.OnRoomTypeListener() {
            @Override
            public void onRoomTypeClick(NewHouseDetailsBean.RoomsBean roomsBean) {
                // A null type, or one whose rooms list is null or empty, keeps the rooms already
                // shown for the previous type.
                if (roomsBean == null) return;
                List<NewHouseDetailsBean.RoomsBean.ListBean> list = roomsBean.list;
                if (list != null && list.size() > 0) {
                    // The type's name goes to the list adapter along with its rooms.
                    listAdapter.setData(roomsBean.name, list);
                }
            }
        });

        listAdapter.setListener(new RoomListAdapter.RoomActionListener() {
            @Override
            public void onConsultClick(NewHouseDetailsBean.RoomsBean.ListBean bean) {
                // Only the tracking event depends on bean. HouseTracker and the customer-service
                // page open either way, using the houseTitle stored by setRoomData.
                if (bean != null) {
                    AnalyticsUtils.track(DetailsNewHouseTypeView.this.context, "newhouse_detail_loan_" + bean.id, "咨询房贷首付" + bean.id);
                }
                HouseTracker.getInstance().track(context, "consult", 3, houseTitle, null);
                context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=ZOOSNET_ACCOUNT_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onItemClick(String houseId, NewHouseDetailsBean.RoomsBean.ListBean room) {
                if (room == null) return;
                // The route uses the room's own id, not the houseId string passed to this
                // callback.
                ARouter.getInstance().build("/fast/newHouseTypeDetail").withLong("id", room.id).navigation();
            }
        });
    }


    public void setRoomData(long newHouseId, String newHouseTitle, List<NewHouseDetailsBean.RoomsBean> list) {
        // The id and title are stored before the list checks, so they update even when the list is
        // null or empty.
        this.houseId = newHouseId;
        this.houseTitle = newHouseTitle;
        if (list == null || list.size() <= 0) return;
        if (list.get(0) == null) return;
        // Flags the caller's first type as checked before the adapter gets the list.
        list.get(0).isCheck = true;
        roomAdapter.setItems(list);

        NewHouseDetailsBean.RoomsBean roomsBean = list.get(0);
        if (roomsBean == null) return;
        List<NewHouseDetailsBean.RoomsBean.ListBean> roomList = roomsBean.list;
        // For types [A with 3 rooms, B], A is checked and its 3 rooms are shown under the name A.
        // If A has no rooms, the rooms list keeps whatever it held before.
        if (roomList != null && roomList.size() > 0) {
            listAdapter.setData(roomsBean.name, roomList);
        }
    }
}
