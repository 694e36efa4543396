/*
 * Hosts a single FactListFragment under a header whose back button finishes the activity. The
 * fragment is requested from ARouter with type 300 and put into fl_container.
 */
package cn.lanmevio.module_fact.controller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.FactFollowView;
import unnamed.StatusBarUtil;
import unnamed.FactFollowPresenter;

@Route(path = "/fact/factFollow")
public class FactFollowActivity extends BaseMVPActivity<FactFollowView, FactFollowPresenter>
        implements FactFollowView {

    public AppCompatImageView backButton;


    @Override
    public FactFollowPresenter createPresenter() {
        return new FactFollowPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(FactFollowActivity.this, R.color.status_bar_follow, true);
        setContentView(R.layout.activity_fact_follow);
        ARouter.getInstance().inject(this);

        backButton = findViewById(R.id.iv_back);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // For a fragment route, ARouter's navigation() creates the fragment and sets the withInt
        // value as its arguments; the cast assumes the route resolves to FactListFragment.
        FactListFragment fragment = (FactListFragment) ARouter.getInstance()
                .build("/fact/factList")
                .withInt("type", 300)
                .navigation();
        transaction.replace(R.id.fl_container, fragment).commit();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
