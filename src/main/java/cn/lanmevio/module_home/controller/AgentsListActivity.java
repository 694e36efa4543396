/*
 * Screen that hosts a list fragment, fetched through the ARouter path "/home/agentsList", inside a
 * frame below a search title bar. onCreate sets the status bar, inflates the layout, injects
 * routed extras and then builds the views. The title bar's back action closes the screen, and
 * tapping its input logs a tracking event and opens the search route with typeIndex 4.
 */
package cn.lanmevio.module_home.controller;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.utils.UMTrackUtils;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.library_widget.view.SearchTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/home/ChildAgentsHouseList")
public class AgentsListActivity extends BaseActivity implements View.OnClickListener{

    public SearchTitleView searchTitleView;
    public SearchTitleView.SearchListener searchListener = new SearchTitleView.SearchListener() {
        @Override
        public void onBack() {
            //点击取消
            finish();
        }

        @Override
        public void onInputClick() {
            //页面打点
            UMTrackUtils.umTrackHaveParameter(AgentsListActivity.this, "agent_search_input", "公共法拍经理列表页-法拍经理搜索");

            //点击跳转输入框
            ARouter.getInstance()
                    .build("/home/Search")
                    .withInt("typeIndex", 4)//代表整数值，value是整数类型，类似的还有withLong()，withString()，withFloat()，withBoolean()等。
                    .navigation();
            return;
        }

    };

    /**
     * Filled from the intent's "type" extra by ARouter.getInstance().inject in onCreate.
     */
    @Autowired
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.home_status_bar, true);
        setContentView(R.layout.home_activity_agents_list);
        // Injection runs after the layout is set and before initView, so the routed fields are
        // ready by the time the views are built.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        searchTitleView = findViewById(R.id.v_common_house_list_title_view);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment agentsFragment = (Fragment) ARouter.getInstance().build("/home/agentsList")
                .withInt("type", 11)
                .navigation();
        // After recreation, the fragment manager restores the earlier fragment into the container.
        // A new fragment is therefore added only when the container is empty; otherwise the
        // freshly built one is simply dropped.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_common_house_list_content) == null) {
            transaction.add(R.id.fl_common_house_list_content, agentsFragment).commit();
        }
        searchTitleView.setSearchEnabled(false, searchListener);
    }

    @Override
    public void onClick(View v) {

    }


}
