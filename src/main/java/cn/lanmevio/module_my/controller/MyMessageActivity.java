package cn.lanmevio.module_my.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.lanmevio.common.view.NoScrollViewPager;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.MessageTabBean;
import cn.lanmevio.module_my.widget.MyTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.BackDialog;
import unnamed.MessageTabAdapter;
import unnamed.MessageTabView;
import unnamed.NoticePresenter2;
import unnamed.StatusBarUtil;
import unnamed.TabHelper;
import unnamed.ToastUtils;

/**
 * The "type" extra is injected by the generated Autowired class. It picks which tab is selected
 * once the tabs arrive.
 */
@Route(path = "/my/myMessage")
public class MyMessageActivity extends BaseMVPActivity<MessageTabView, NoticePresenter2>
        implements MessageTabView {
    public MyTitleView titleView;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public MessageTabAdapter pagerAdapter;
    public PlaceholderView placeholderView;
    public List<MessageTabBean> tabs;

    @Autowired
    public int type;

    /**
     * When true, both title back and system back show a BackDialog and finish only from its
     * callback. Otherwise they finish at once.
     */
    public boolean needConfirm = false;
    public BackDialog dialog;

    public void setNeedConfirm(boolean need) {
        this.needConfirm = need;
    }

    /**
     * Lowers the cached unread count of the tab at index by one and redraws its badge. It does
     * nothing before showTabs has stored the tabs. The index must be a position in the filtered
     * tab list.
     */
    public void decrementUnread(int index) {
        if (tabs == null) {
            return;
        }
        MessageTabBean tab = tabs.get(index);
        if (tab == null) {
            return;
        }
        int unread = tab.unread_total;
        unread--;
        tabs.get(index).unread_total = unread; // update cache data
        TabHelper.updateBadge(index, unread, tabLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.c_white, true);
        setContentView(R.layout.a_message);
        ARouter.getInstance().inject(this);
        initViews();
        // This runs after initViews because it uses titleView. The tab request it starts ends in
        // showTabs or showError, which touch the pager, tabs and placeholder.
        initTitle();
    }

    @Override
    public NoticePresenter2 createPresenter() {
        return new NoticePresenter2();
    }

    public MyTitleView.TitleClickListener titleListener = new MyTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            if (needConfirm) {
                dialog = new BackDialog(MyMessageActivity.this).build();
                dialog.setOnBackListener(() -> finish());
                dialog.show();
            } else {
                finish();
            }
        }

        @Override
        public void onOperationClick() {

        }
    };

    private void initTitle() {
        titleView.setTitle("消息中心");
        titleView.setShowOperation(false);
        titleView.setOnTitleClickListener(titleListener);
        presenter.loadMessageTabs(this, true);
    }

    private void initViews() {
        titleView = findViewById(R.id.mt_message);
        tabLayout = findViewById(R.id.tl_message);
        viewPager = findViewById(R.id.vp_message);
        placeholderView = findViewById(R.id.pv_message);
        // Swiping is off, so pages change only through tab taps. Up to two pages on each side stay
        // alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScroll(false);
        pagerAdapter = new MessageTabAdapter(this, getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showTabs(List<MessageTabBean> tabList) {
        // A null or empty list hides the tabs and pager and shows a placeholder that reloads the
        // tabs when tapped.
        if (tabList == null || tabList.size() <= 0) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            showEmptyView();
            return;
        }
        int position = 0;
        // The loop walks backwards so remove(i) never shifts an element not yet visited. If no tab
        // matches the injected type, position stays 0.
        for (int i = tabList.size() - 1; i >= 0; --i) {
            MessageTabBean bean = tabList.get(i);
            if (bean == null) {
                continue;
            }
            int type = bean.type;
            if (this.type == type) {
                position = i;
            }
            // only message types 1 to 4 get a tab
            if (type != 1 && type != 2
                    && type != 3 && type != 4) {
                tabList.remove(i);
            }
        }
        placeholderView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // The cache is the filtered list that the adapter shows, so decrementUnread's index lines
        // up with the tab positions.
        this.tabs = tabList;
        pagerAdapter.setItems(tabList);
        TabHelper.setupTabs(this, pagerAdapter.getFragments(), tabLayout, viewPager);
        TabHelper.selectTab(position, tabLayout);
    }

    private void showEmptyView() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "暂无消息～");
        placeholderView.setOnClickListener(this::onEmptyViewClick);
    }

    private void showLoginEmptyView() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.drawable.widget_avatar_placeholder,
                getString(R.string.records_no_login),
                getString(R.string.records_click_login), this::onEmptyLoginClick);
    }

    private void onEmptyLoginClick(View view) {
        presenter.loadMessageTabs(this, true);
    }

    /**
     * Code 1000 shows a login placeholder whose action requests the tabs again. Code 1001 toasts
     * and closes the screen. Any other code only toasts.
     */
    @Override
    public void showError(int code, String message) {
        if (code == 1000) {
            showLoginEmptyView();
        } else if (code == 1001) {
            ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        }
    }

    private void onEmptyViewClick(View v) {
        presenter.loadMessageTabs(this, true);
    }

    /**
     * Passes the result to each top-level fragment the activity manager holds, skipping nulls.
     * Fragments nested inside those are not reached by this loop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager() == null) {
            return;
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null) {
            return;
        }
        int size = fragmentList.size();
        if (size <= 0) {
            return;
        }
        for (Fragment fragment : fragmentList) {
            if (fragment == null) {
                continue;
            }
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (needConfirm) {
            dialog = new BackDialog(this).build();
            dialog.setOnBackListener(() -> finish());
            dialog.show();
        } else {
            finish();
        }
    }
}
