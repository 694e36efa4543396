/*
 * Title bar that forwards taps and changes its look as an AppBarLayout scrolls. Taps on the search
 * bar and the action button go to onLayoutClick and onFrameClick of the registered OnViewListener,
 * and are dropped while no listener is set. attachToAppBar posts registerOffsetListener, which
 * reads the collapse threshold from dimens and adds an OffsetChangedListener. That listener reads
 * this view's fields through the static accessors to recolor the bar and report STATE_EXPANDED or
 * STATE_COLLAPSED back through the same OnViewListener.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.MenuPopup;

public class HomeHouseTitleView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Status codes that OffsetChangedListener passes to OnViewListener.onTitleStateChanged.
     */
    public static int STATE_EXPANDED = 0x1001;   // 展开
    public static int STATE_COLLAPSED = 0x1002;  // 收起

    public interface OnViewListener {
        void onLayoutClick();
        void onFrameClick();
        void onTitleStateChanged(int status); // 通知状态变化
    }

    public ConstraintLayout rootLayout;
    public LinearLayoutCompat searchBar;
    public AppCompatImageView backIcon;
    public AppCompatTextView titleText;
    public FrameLayout actionButton;
    public Context context;
    /**
     * One listener serves both click handling and offset changes, so setting a new one replaces
     * the old one for both.
     */
    public OnViewListener viewListener;

    public HomeHouseTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HomeHouseTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    // Accessors used by OffsetChangedListener
    public static Context contextOf(HomeHouseTitleView view) {
        return view.context;
    }

    public static ConstraintLayout rootLayoutOf(HomeHouseTitleView view) {
        return view.rootLayout;
    }

    public static AppCompatImageView backIconOf(HomeHouseTitleView view) {
        return view.backIcon;
    }

    public static AppCompatTextView titleTextOf(HomeHouseTitleView view) {
        return view.titleText;
    }

    public static OnViewListener viewListenerOf(HomeHouseTitleView view) {
        return view.viewListener;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_view_house_title, this, true);
        rootLayout = view.findViewById(R.id.root_layout);
        searchBar = view.findViewById(R.id.search_bar);
        backIcon = view.findViewById(R.id.back_icon);
        titleText = view.findViewById(R.id.title_text);
        actionButton = view.findViewById(R.id.action_button);

        searchBar.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    public void setOnViewListener(OnViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Each call creates a new MenuPopup and anchors it to the search bar.
     */
    public void showMenu(FragmentActivity activity) {
        MenuPopup menu = new MenuPopup(activity);
        menu.show(searchBar);
    }

    public void attachToAppBar(AppBarLayout appBarLayout, View marker) {
        if (appBarLayout == null) {
            return;
        }
        // A null AppBarLayout is ignored. Otherwise registration is posted to the view's message
        // queue, so it runs on the UI thread after the current work; each call adds another
        // listener.
        post(() -> registerOffsetListener(appBarLayout));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_bar) {
            if (viewListener == null) {
                return;
            }
            viewListener.onLayoutClick();
        } else if (id == R.id.action_button) {
            if (viewListener == null) {
                return;
            }
            viewListener.onFrameClick();
        }
    }

    public final void registerOffsetListener(AppBarLayout appBarLayout) {
        // The threshold is read in pixels, the same unit as the offsets that AppBarLayout reports
        // to the listener.
        int threshold = context.getResources().getDimensionPixelOffset(R.dimen.home_title_collapse_offset);
        appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(this, threshold));
    }
}
