/*
 * Shows a swipeable pager of property images with type tabs, a page counter, a save-to-album
 * prompt, a call button and a free car request dialog. onCreate sets the layout and lets ARouter
 * fill the intent fields. It then runs initViews, which wires the pager, adapter and listeners,
 * and then initData, which parses the JSON extras into typeList and albumList and hands them to
 * the tabs and the adapter. Changing page updates the counter and, after a delay, selects the tab
 * of that image's type. Selecting a tab moves the pager to that type's first index, and the
 * presenter callbacks close or reset the current dialog.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;
import cn.lanmevio.library_photo.view.ViewPagerFixed;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.AlertDialogBuilder;
import unnamed.ImageSaver;
import unnamed.NetworkUtils;
import unnamed.NewHouseBigPicturePresenter;
import unnamed.NewHouseBigPictureView;
import unnamed.ReminderDialog;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.TypeTabController;
import unnamed.UserSessionStore;

/**
 * 楼盘大图
 */
@Route(path = "/fast/newHouseBigPicture")
public class NewHouseBigPictureActivity extends BaseMVPActivity<NewHouseBigPictureView, NewHouseBigPicturePresenter> implements NewHouseBigPictureView, View.OnClickListener {

    /**
     * ARouter inject fills the fields below from intent extras of the same names. The two strings
     * are JSON arrays that initData parses.
     */
    @Autowired(name = "titleData")
    public String titleJson;
    @Autowired(name = "listData")
    public String listJson;
    @Autowired(name = "index")
    public int index;
    @Autowired(name = "phone")
    public String phone;

    public AppCompatImageView backButton;
    public AppCompatTextView currentNumText, totalNumText, freeCarButton, shareButton;
    public ViewPagerFixed viewPager;
    public TabLayout tabLayout;
    public AlbumAdapter albumAdapter;

    /**
     * Creates the tabs from typeList and selects them by type value; it is built in onCreate
     * before initViews and initData use it.
     */
    public TypeTabController typeHelper;
    /**
     * Both lists stay null until initData parses the extras, and parsing can leave them null.
     */
    public List<NewHouseAlbumBean.TypeBean> typeList;
    public List<NewHouseAlbumBean.ListBean> albumList;

    /**
     * Rebuilt on each tap of the free car button; the presenter callbacks act on the newest dialog
     * and do nothing while it is null.
     */
    public ReminderDialog freeCarDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, false);
        setContentView(R.layout.activity_new_house_big_picture);
        // Injection must come before initData, which parses titleJson and listJson and reads
        // index.
        ARouter.getInstance().inject(this);

        // Created before initViews because the page listener and initData both call it.
        typeHelper = new TypeTabController();
        initViews();
        initData();
    }

    private void initViews() {
        backButton = findViewById(R.id.backButton);
        currentNumText = findViewById(R.id.currentNumText);
        totalNumText = findViewById(R.id.totalNumText);
        tabLayout = findViewById(R.id.typeTabLayout);
        viewPager = findViewById(R.id.albumViewPager);
        freeCarButton = findViewById(R.id.freeCarButton);
        shareButton = findViewById(R.id.callButton);

        albumAdapter = new AlbumAdapter(this);
        viewPager.setAdapter(albumAdapter);
        albumAdapter.setOnImageSaveListener(new AlbumAdapter.OnImageSaveListener() {
            @Override
            public void onSaveRequested(NewHouseAlbumBean.ListBean bean) {
                // No prompt is shown when the bean or its URL is missing.
                if (bean == null) return;

                String url = bean.url;
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(
                        NewHouseBigPictureActivity.this).create();
                builder.setTitle("提示");
                builder.setMessage("是否保存到相册？");
                builder.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // url was captured when the dialog was built, so this check sees the same
                        // value as the one above.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        ImageSaver.saveToAlbum(NewHouseBigPictureActivity.this, url);
                        builder.dismiss();
                    }
                });
                builder.show();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Pages can be selected before initData has set the list, or after it stopped
                // early on bad extras.
                if (albumList == null) return;

                // The pager position indexes albumList directly, since that same list is what
                // initData gives the adapter.
                NewHouseAlbumBean.ListBean bean = albumList.get(i);
                if (bean == null) return;


                // The counter shows the bean's own numbers, not the position: currentNum 3 and
                // allNum 12 show as "3" and "/12".
                currentNumText.setText(String.valueOf(bean.currentNum));
                totalNumText.setText("/" + bean.allNum);

                // 延迟选中当前图片所属类型的标签
                totalNumText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        typeHelper.selectByValue(bean.type, tabLayout);
                    }
                }, 200);
            }
        });

        backButton.setOnClickListener(this);
        freeCarButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);


    }

    /**
     * Supplies the presenter that the dialog listeners below call through the presenter field.
     */
    @Override
    public NewHouseBigPicturePresenter createPresenter() {
        return new NewHouseBigPicturePresenter();
    }

    @Override
    public void showLoading() {

    }

    public void initData() {
        // Gson returns null for null input, so a missing titleData extra stops setup here, before
        // any tab, counter or page is set.
        typeList = new Gson().fromJson(titleJson, new TypeToken<ArrayList<NewHouseAlbumBean.TypeBean>>() {
        }.getType());
        if (typeList == null) return;
        albumList = new Gson().fromJson(listJson, new TypeToken<ArrayList<NewHouseAlbumBean.ListBean>>() {
        }.getType());
        if (albumList == null) return;

        // After the null return above, only an empty list reaches the else branch, which shows "0"
        // and "/0".
        if (albumList != null && albumList.size() > 0) {
            NewHouseAlbumBean.ListBean bean = albumList.get(0);
            if (bean != null) {
                currentNumText.setText(String.valueOf(bean.currentNum));
                totalNumText.setText("/" + bean.allNum);
            }
        } else {
            currentNumText.setText(String.valueOf(0));
            totalNumText.setText("/" + 0);
        }

        // Tapping a tab jumps the pager to that type's firstIndex; the page listener then updates
        // the counter.
        typeHelper.setupTabs(this, typeList, tabLayout, new TypeTabController.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(NewHouseAlbumBean.TypeBean bean) {
                viewPager.setCurrentItem(bean.firstIndex);
            }
        });

        // The adapter gets the list first so the pager has pages for index; false jumps there
        // without the scroll animation.
        albumAdapter.setList(albumList);
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void onRequestError(int code, String msg) {
        // Shows the presenter's error text in a failure toast; the code is not used.
        ToastUtils.show(NewHouseBigPictureActivity.this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFreeCarSuccess() {
        // Success closes the dialog with a success toast; failure keeps it open and calls
        // resetCode.
        if (freeCarDialog == null) return;
        freeCarDialog.dismiss();
        ToastUtils.show(NewHouseBigPictureActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
}

    @Override
    public void onFreeCarFailed(int code, String msg) {
        if (freeCarDialog == null) return;
        freeCarDialog.resetCode();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.freeCarButton) {
            // 申请专车
            boolean isLoggedIn = UserSessionStore.isLoggedIn(this);
            UserBean userBean = UserSessionStore.getUser(this);
            String phone = userBean != null ? userBean.phone : null;
            // A new dialog replaces the previous reference on each tap, so callbacks only reach
            // the latest one.
            freeCarDialog = new ReminderDialog(this).build();
            freeCarDialog.setup(isLoggedIn,
                    "免费专车",
                    R.drawable.newhouse_ic_free_car,
                    "免费专车\n带您看遍心动好房",
                    phone,
                    new ReminderDialog.ReminderListener() {
                        @Override
                        public void onSendCode(String phone) {
                            // The typed phone is parsed to a long before the presenter gets it.
                            presenter.verifyPhone(NewHouseBigPictureActivity.this, Long.parseLong(phone), true);
                        }

                        @Override
                        public void onSubmit(String phone, String code) {
                            // Phone and code are parsed to numbers and sent with the fixed value
                            // 37.
                            presenter.submitRequest(NewHouseBigPictureActivity.this, Long.parseLong(phone), Integer.parseInt(code), 37, true);
                        }
                    });
            freeCarDialog.show();
        } else if (id == R.id.callButton) {
            // 拨打电话
            NetworkUtils.callPhone(this, phone);
        }
    }
}
