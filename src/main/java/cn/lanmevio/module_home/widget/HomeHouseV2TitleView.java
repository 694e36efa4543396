/*
 * Home title bar that turns taps on search, map, follow and message into calls on one
 * OnViewListener and shows an unread count on the message button. attachScrollViews watches an
 * AppBarLayout's offset and switches the bar between expanded and collapsed once the entrance view
 * is half scrolled past. The state field remembers the last state, so the background color and
 * onTitleIndexChanged change only on a crossing. Without a listener set, taps do nothing and state
 * changes only recolor the bar.
 */
package cn.lanmevio.module_home.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.hhfp.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 首页顶部标题栏：搜索框、地图找房、关注和消息（带未读数量）。
 * 页面头部滑出后标题栏收起（换底色），展开/收起时告知 onTitleIndexChanged（STATE_EXPANDED / STATE_COLLAPSED）。
 */
public class HomeHouseV2TitleView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Values passed to onTitleIndexChanged and kept in state; the bar starts expanded.
     */
    public static final int STATE_EXPANDED = 0;
    public static final int STATE_COLLAPSED = 1;

    public interface OnViewListener {
        void onSearchClick();

        void onMapFindClick();

        void onTitleIndexChanged(int index);

        void onFollowClick();

        void onMessageClick();
    }

    public Context context;
    public ConstraintLayout rootLayout;
    public AppCompatTextView searchText;
    public AppCompatTextView mapFindButton;
    public AppCompatTextView followButton;
    public AppCompatTextView messageButton;
    public AppCompatTextView messageCountText;
    public OnViewListener viewListener;
    public int state = STATE_EXPANDED;

    public HomeHouseV2TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_view_house_v2_title, this, true);
        rootLayout = view.findViewById(R.id.cl_home_title_root);
        searchText = view.findViewById(R.id.tv_home_title_search);
        mapFindButton = view.findViewById(R.id.tv_home_title_map);
        followButton = view.findViewById(R.id.tv_home_title_follow);
        messageButton = view.findViewById(R.id.tv_home_title_message);
        messageCountText = view.findViewById(R.id.tv_home_title_message_count);
        searchText.setOnClickListener(this);
        mapFindButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
    }

    public void setOnViewListener(OnViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * 页面头部（header，其中有常用入口 entrance）滑出标题栏下面时收起，回来时展开
     */
    public void attachScrollViews(AppBarLayout appBarLayout, View header, View entrance) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout bar, int verticalOffset) {
                // The threshold is the entrance view's vertical middle; verticalOffset is zero or
                // negative, so its negation is how far the bar has scrolled. Example: top 300 and
                // height 120 give 360, so an offset of -360 collapses and -359 expands. While the
                // threshold is 0 or less, as before the entrance has any size, the bar stays
                // expanded.
                int threshold = entrance.getTop() + entrance.getHeight() / 2;
                int newState = threshold > 0 && -verticalOffset >= threshold ? STATE_COLLAPSED : STATE_EXPANDED;
                // Offsets arrive on every scroll step; returning on an unchanged state keeps the
                // recolor and the callback to one call per crossing.
                if (newState == state) {
                    return;
                }
                state = newState;
                rootLayout.setBackgroundColor(getResources().getColor(state == STATE_COLLAPSED ? R.color.home_title_collapsed : R.color.home_title_expanded));
                if (viewListener != null) {
                    viewListener.onTitleIndexChanged(state);
                }
            }
        });
    }

    /**
     * 首次进入：提示从这里搜索和地图找房
     */
    public void onFirstShow(Activity activity) {
        Toast.makeText(activity, R.string.home_title_first_show, Toast.LENGTH_LONG).show();
    }

    /**
     * 未读消息数量，0 不显示
     */
    public void setMessageCount(int total) {
        // Example: 150 shows "99+", 7 shows "7", and 0 or less hides the count.
        messageCountText.setVisibility(total > 0 ? VISIBLE : GONE);
        messageCountText.setText(total > 99 ? "99+" : String.valueOf(total));
    }

    @Override
    public void onClick(View v) {
        // Taps before setOnViewListener are dropped.
        if (viewListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_home_title_search) {
            viewListener.onSearchClick();
        } else if (id == R.id.tv_home_title_map) {
            viewListener.onMapFindClick();
        } else if (id == R.id.tv_home_title_follow) {
            viewListener.onFollowClick();
        } else if (id == R.id.tv_home_title_message) {
            viewListener.onMessageClick();
        }
    }
}
