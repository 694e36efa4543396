/*
 * Shows one image full screen, taking the room name, area and image URL from route extras. It
 * loads the image into a zoomable PhotoView and puts the name and a bracketed area in the header.
 * A long press asks for confirmation and then saves the image to the album. A hotline button
 * starts a phone call. onCreate binds the views first and then bindData fills them, because
 * bindData writes into those views.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import uk.co.senab.photoview.PhotoView;

import unnamed.AlertDialogBuilder;
import unnamed.ImageLoader2;
import unnamed.ImageSaver;
import unnamed.NetworkUtils;
import unnamed.R;
import unnamed.StatusBarUtil;

@Route(path = "/fast/NewHouseTypeBigPicture")
public class NewHouseTypeBigPictureActivity extends BaseActivity {
    private AppCompatImageView closeButton;
    private AppCompatTextView titleText, areaText, hotlineButton;
    private PhotoView photoView;

    @Autowired(name = "room")
    public String roomName;

    @Autowired(name = "area")
    public String areaName;

    @Autowired(name = "url")
    public String imageUrl;

    private void bindData() {
        titleText.setText(roomName);
        // An area of "89㎡" is shown as "(89㎡)". A null area leaves the text empty instead of
        // showing "(null)".
        areaText.setText(areaName == null ? "" : "(" + areaName + ")");
        // Without a URL only the texts are set. No image loads and the maximum zoom is left
        // unchanged.
        if (TextUtils.isEmpty(imageUrl)) return;
        // This lets the user zoom in up to four times.
        photoView.setMaximumScale(4);
        ImageLoader2.loadImage(NewHouseTypeBigPictureActivity.this, imageUrl, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder, photoView);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.close_button);
        titleText = findViewById(R.id.title_text);
        areaText = findViewById(R.id.area_text);
        photoView = findViewById(R.id.photo_view);
        hotlineButton = findViewById(R.id.hotline_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A new dialog is built on every long press.
                final AlertDialogBuilder dialog = new AlertDialogBuilder(NewHouseTypeBigPictureActivity.this).builder();
                dialog.setTitle("提示");
                dialog.setMessage("是否保存到相册？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty URL has nothing to save, so this returns before the save and
                        // before dismissing the dialog.
                        if (TextUtils.isEmpty(imageUrl)) return;
                        ImageSaver.saveToAlbum(NewHouseTypeBigPictureActivity.this, imageUrl);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run.
                return false;
            }
        });
        hotlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkUtils.callPhone(NewHouseTypeBigPictureActivity.this, "4000000000");
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(NewHouseTypeBigPictureActivity.this, R.color.colorPrimary, false);
        setContentView(R.layout.activity_new_house_type_big_picture);
        // inject must come before bindData, or the three autowired fields would still be unset
        // when they are shown.
        ARouter.getInstance().inject(NewHouseTypeBigPictureActivity.this);
        bindViews();
        bindData();
    }
}
