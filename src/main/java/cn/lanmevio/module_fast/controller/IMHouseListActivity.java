/*
 * Shows a recommended-house list fragment under a back button and a search bar. Tapping search
 * opens the search screen for a result; when that returns OK, the "house_data" string is passed
 * back as this activity's own OK result and the activity finishes.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StatusBarUtil;

/**
 * im 推荐房源页面
 */
@Route(path = "/fast/imHouseList")
public class IMHouseListActivity extends BaseActivity implements View.OnClickListener {



    /**
     * Links the search launch in onClick to its result in onActivityResult.
     */
    public static final int REQUEST_SEARCH = 1200;

    public AppCompatImageView backButton;
    public LinearLayoutCompat searchBar;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_im_house_list);
        ARouter.getInstance().inject(this);

        initViews();
    }

    private void initViews() {

        backButton = findViewById(R.id.iv_back);

        searchBar = findViewById(R.id.ll_search);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The content fragment is built through ARouter with a hint title and cast to a support
        // Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/fast/imHouseListContent")
                .withString("hintTitle", "为您推荐")
                .navigation();
        // Replaces whatever is in fl_content, so a recreated activity does not stack copies.
        transaction.replace(R.id.fl_content, fragment).commit();

        backButton.setOnClickListener(this);

        searchBar.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_search) {
            // Launched with REQUEST_SEARCH so its result comes back to onActivityResult.
            ARouter.getInstance().build("/fast/imHouseSearchList")
                    .withString("hintTitle", "为您推荐")
                    .navigation(this, REQUEST_SEARCH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed searches leave this activity open with no result set.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_SEARCH) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Forwarded as is, even when the search result has no "house_data" and this is null.
            String houseData = bundle.getString("house_data");

            Intent intent = new Intent();
            intent.putExtra("house_data",houseData);
            setResult(RESULT_OK,intent);
            // Finishing right after setResult hands the chosen house straight to whoever opened
            // this list.
            finish();

        }






    }


}
