/*
 * Hosts the five bottom tabs. Each tab's fragment is created through ARouter the first time it is
 * shown, is afterwards only hidden and shown, and is found again by its route tag after
 * recreation. Intent extras injected in onCreate and onNewIntent pick the tab and may carry a push
 * route, which is opened once and then cleared. EventBus events update the message badges, open
 * the message tab or the follow list, return to home, and switch the home tab's label to
 * back-to-top, while the back key first closes overlaid push pages. currentTab, messageFromHome
 * and homeScrolled are shared by these handlers.
 */
package cn.lanmevio.module_main.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.utils.eventbus.HomeClickEvent;
import cn.lanmevio.common.utils.eventbus.HomeMessageCountChangeEvent;
import cn.lanmevio.common.utils.eventbus.HomeScrollOffsetChangeEvent;
import cn.lanmevio.common.utils.eventbus.HomeScrollToTopEvent;
import cn.lanmevio.common.utils.eventbus.ImConversationTitleBackClickEvent;
import cn.lanmevio.common.utils.eventbus.MainActivityBackPressEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.common.utils.push.BadgeUtils;
import cn.lanmevio.common.utils.router.RouterActivityPath;
import cn.lanmevio.common.utils.router.RouterFragmentPath;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_main.ui.guide.GuideActivity;
import cn.lanmevio.module_main.ui.launcher.SplashActivity;
import cn.lanmevio.module_my.bean.PersonalCenterBean;
import cn.lanmevio.module_my.bean.PersonalCenterMenuBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MyApi;
import unnamed.PreferenceUtils;
import unnamed.RequestParams;
import unnamed.RetrofitHelper;
import unnamed.UserSessionStore;

/**
 * 主页面：底部菜单的五个页面（首页、找房、事实、消息、我的，各自的路由见 RouterFragmentPath），
 * 首次启动时在上面打开引导页，推送打开时转到推送的页面（碎片路由的页面盖在主页面上）。
 * 页面不在的路由（还没有这个模块）那一页是空的。
 */
@Route(path = "/main/Main")
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Indexes into TAB_PATHS, fragments, tabViews and the title list in initTabs, so their orders
     * must match.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_FAST = 1;
    public static final int TAB_FACT = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MY = 4;

    /**
     * 底部菜单各页面的路由，下标即 TAB_*
     */
    public static final String[] TAB_PATHS = {
            RouterFragmentPath.Home.PAGER_HOME_V2,
            RouterFragmentPath.Fast.PAGER_FAST,
            RouterFragmentPath.Fact.PAGER_FACT_HOME,
            RouterFragmentPath.IM.PAGER_IM_CONVERSATION_LIST,
            RouterFragmentPath.My.PAGER_MY_NEW,
    };

    /**
     * 两次返回键的间隔在此之内时退出
     */
    public static final long EXIT_INTERVAL = 2000;

    /**
     * 首次启动：打开引导页，首页显示首次的菜单
     */
    @Autowired(name = "isFirst")
    public boolean isFirst;
    /**
     * 推送类型，0 不是推送
     */
    @Autowired(name = "push_type")
    public int pushType;
    @Autowired(name = "id")
    public long id;
    /**
     * 显示底部菜单的第几页（TAB_*）
     */
    @Autowired(name = "type")
    public int type;
    /**
     * 推送的页面（路由地址）
     */
    @Autowired(name = "url")
    public String url;

    public View[] tabViews;
    /**
     * One slot per route, null until the page is created or found by tag; a slot stays null while
     * its route yields no Fragment.
     */
    public Fragment[] fragments = new Fragment[TAB_PATHS.length];
    public TextView messageBadge;
    public TextView homeTabText;
    /**
     * Starts at -1 so the first selectTab never meets the unchanged-tab early return.
     */
    public int currentTab = -1;
    /**
     * 消息页是从首页的消息按钮打开的：返回时回到首页
     */
    public boolean messageFromHome;
    /**
     * 首页已向上滚动（标题栏收起）：首页按钮变成“回到顶部”
     */
    public boolean homeScrolled;
    /**
     * 0 at start, so the first back press always shows the exit toast.
     */
    public long lastBackPressTime;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, so a recreated screen returns to the tab shown before rather than
        // to the one in the intent.
        outState.putInt("currentTab", currentTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection has to precede selectTab, which reads type, and the first page creation, which
        // reads isFirst.
        ARouter.getInstance().inject(this);
        initTabs();
        EventBus.getDefault().register(this);
        selectTab(savedInstanceState == null ? type : savedInstanceState.getInt("currentTab", type));
        // The guide and the push page only run on a fresh start; after recreation the same intent
        // would open them a second time.
        if (isFirst && savedInstanceState == null) {
            // 引导页只出现一次
            PreferenceUtils.putBoolean(this, SplashActivity.KEY_IS_FIRST, false);
            startActivity(GuideActivity.newIntent(this));
        }
        if (savedInstanceState == null) {
            openPushPage();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the injection below read this intent's extras, not the old ones.
        setIntent(intent);
        // 没有指定页面时回到首页
        type = TAB_HOME;
        ARouter.getInstance().inject(this);
        selectTab(type);
        openPushPage();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTabs() {
        tabViews = new View[]{
                findViewById(R.id.main_tab_home),
                findViewById(R.id.main_tab_fast),
                findViewById(R.id.main_tab_fact),
                findViewById(R.id.main_tab_message),
                findViewById(R.id.main_tab_my),
        };
        int[] titles = {R.string.main_tab_home, R.string.main_tab_fast, R.string.main_tab_fact, R.string.main_tab_message, R.string.main_tab_my};
        for (int i = 0; i < tabViews.length; i++) {
            ((TextView) tabViews[i].findViewById(R.id.main_tab_text)).setText(titles[i]);
            tabViews[i].setOnClickListener(this);
        }
        homeTabText = tabViews[TAB_HOME].findViewById(R.id.main_tab_text);
        messageBadge = tabViews[TAB_MESSAGE].findViewById(R.id.main_tab_badge);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            if (v == tabViews[i]) {
                // 首页滚动后再点首页：回到顶部
                if (i == TAB_HOME && currentTab == TAB_HOME && homeScrolled) {
                    EventBus.getDefault().post(new HomeScrollToTopEvent());
                }
                messageFromHome = false;
                selectTab(i);
                return;
            }
        }
    }

    /**
     * 显示底部菜单的第 index 页；页面在第一次显示时由路由创建，之后只显示/隐藏
     */
    public void selectTab(int index) {
        // Out-of-range values, such as a type extra of 7, fall back to the home tab.
        if (index < 0 || index >= TAB_PATHS.length) {
            index = TAB_HOME;
        }
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other page is hidden so only the chosen one is visible; e.g. moving from tab 0 to
        // tab 3 hides page 0 and any other page already created.
        for (int i = 0; i < TAB_PATHS.length; i++) {
            // 重建后（如旋转）由 FragmentManager 恢复的页面接着用，不再新建一份
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_PATHS[i]);
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // When the route yields no Fragment the slot stays null, so each later selection of this
        // tab asks the router again.
        if (fragments[index] == null) {
            fragments[index] = createTabPage(index);
            if (fragments[index] != null) {
                transaction.add(R.id.main_content, fragments[index], TAB_PATHS[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // Commits synchronously so the fragment state is settled before currentTab changes, and
        // allows state loss so a selection from an event after state saving does not throw.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        showHomeTabText();
    }

    /**
     * 第 index 页的页面；路由不在（模块还没有）时为 null
     */
    public Fragment createTabPage(int index) {
        Object page = ARouter.getInstance().build(TAB_PATHS[index])
                .withBoolean("isFirst", index == TAB_HOME && isFirst)
                .navigation(this);
        return page instanceof Fragment ? (Fragment) page : null;
    }

    /**
     * 推送打开时：推送带来的页面（路由地址，带推送的 id）
     */
    public void openPushPage() {
        // Runs only for a push launch that carries a route; e.g. push_type 2 with an empty url
        // does nothing.
        if (pushType == 0 || TextUtils.isEmpty(url)) {
            return;
        }
        Object page = ARouter.getInstance().build(url).withLong("id", id).navigation(this);
        // 推送的是页面碎片的路由：盖在主页面上显示，返回键关闭
        if (page instanceof Fragment) {
            // Overlaid on the whole window and put on the back stack under the route, so
            // onBackPressed pops it first.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page).addToBackStack(url).commitAllowingStateLoss();
        }
        // 处理过了，不再打开
        pushType = 0;
        url = null;
    }

    @Override
    public void onBackPressed() {
        // Order matters: overlaid push pages close first, then a message tab opened from home goes
        // back to home, and only then does back count toward exiting.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (currentTab == TAB_MESSAGE && messageFromHome) {
            messageFromHome = false;
            selectTab(TAB_HOME);
            EventBus.getDefault().post(new MainActivityBackPressEvent());
            return;
        }
        long now = System.currentTimeMillis();
        // Example: a press at 1000 ms shows the toast; a second press at 2500 ms finishes, whereas
        // one at 3500 ms shows the toast again and restarts the window.
        if (now - lastBackPressTime < EXIT_INTERVAL) {
            finish();
            return;
        }
        lastBackPressTime = now;
        Toast.makeText(this, R.string.main_press_again_to_exit, Toast.LENGTH_SHORT).show();
    }

    /**
     * 未读消息数：消息按钮上的角标和桌面图标的角标，并告知首页顶部的消息按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountEvent(MessageCountEvent event) {
        if (event == null) {
            return;
        }
        int total = event.getTotal();
        // Example: 120 shows "99+" on the tab and 0 hides the badge; the launcher badge and the
        // forwarded event get the raw total.
        messageBadge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        messageBadge.setText(total > 99 ? "99+" : String.valueOf(total));
        BadgeUtils.imBadgeNum(this, total);
        EventBus.getDefault().post(new HomeMessageCountChangeEvent(total));
    }

    /**
     * 首页顶部的按钮：消息转到消息页（返回时回到首页），关注打开我的关注（未登录时先登录）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeClickEvent(HomeClickEvent event) {
        if (event == null || TextUtils.isEmpty(event.eventName)) {
            return;
        }
        switch (event.eventName) {
            case "onMessageClick":
                selectTab(TAB_MESSAGE);
                // The flag is set after switching, and any tab click or the message page's back
                // event clears it again.
                messageFromHome = true;
                break;
            case "onFollowClick":
                // When not logged in, only the login page opens here.
                if (!UserSessionStore.isLoggedIn(this)) {
                    ARouter.getInstance().build(RouterActivityPath.My.PAGER_LOGIN).navigation(this);
                } else {
                    openMyFollow();
                }
                break;
        }
    }

    /**
     * 我的关注：个人中心的关注菜单为其各类（tab，JSON），从第一类看起
     */
    public void openMyFollow() {
        RequestParams params = new RequestParams(this, MyApi.personalCenterUrl);
        params.sign();
        RetrofitHelper http = new RetrofitHelper();
        // The follow page opens only from onSuccess, with the follow menu entries as JSON and the
        // first of them selected.
        http.subscribeRequest(http.getRetrofitService(MyApi.class).fetchPersonalCenter(MyApi.personalCenterUrl, params), new HttpSubscriber<PersonalCenterBean>(this, false) {
            @Override
            public void onSuccess(PersonalCenterBean center) {
                super.onSuccess(center);
                ARouter.getInstance().build(RouterActivityPath.My.PAGER_MY_FOLLOW)
                        .withString("tab", new Gson().toJson(center.getFunctionList(PersonalCenterMenuBean.VALUE_INT_FOLLOW_MENU_TYPE)))
                        .withInt("typeIndex", 0)
                        .navigation(MainActivity.this);
            }
        });
    }

    /**
     * 消息页标题栏的返回：回到首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConversationTitleBackClickEvent(ImConversationTitleBackClickEvent event) {
        // The event's content is not read; any such event returns to home.
        messageFromHome = false;
        selectTab(TAB_HOME);
    }

    /**
     * 首页标题栏收起（1）/展开（0）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeScrollOffsetChangeEvent(HomeScrollOffsetChangeEvent event) {
        if (event == null) {
            return;
        }
        // Only state 1 counts as scrolled; any other value restores the plain home label.
        homeScrolled = event.state == 1;
        showHomeTabText();
    }

    /** 首页滚动后、且正显示首页时，首页按钮为回顶部 */
    private void showHomeTabText() {
        // Called on tab changes and scroll events; e.g. after home has scrolled, switching to
        // another tab shows the plain label, and returning to home shows back-to-top again.
        homeTabText.setText(homeScrolled && currentTab == TAB_HOME ? R.string.main_tab_home_to_top : R.string.main_tab_home);
    }
}
