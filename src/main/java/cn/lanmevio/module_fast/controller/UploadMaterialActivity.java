/*
 * Screen for writing a text post with up to six attached images and submitting it through the
 * presenter. The user types content, shown as a count against 1000, and manages images in a
 * three-column grid whose adapter sends Handler messages: what 1000 asks to confirm a deletion,
 * and what 2000 opens the preview or, when reading that position throws, the picker. Results from
 * the picker and the preview come back through onActivityResult and update the adapter. Submitting
 * shows a loading dialog; with images, the files are uploaded first and onPicsUploaded turns the
 * returned ids into JSON for submitMaterial, otherwise submitMaterial gets null. onSubmitted
 * deletes the file cache directory and closes the screen.
 */
package cn.lanmevio.module_fast.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.SpacesItemDecoration;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.library_photo.ui.ImageGridActivity;
import cn.lanmevio.library_photo.ui.ImagePreviewDelActivity;
import cn.lanmevio.module_fast.bean.PicResultBean;
import cn.lanmevio.module_fast.bean.SubmitPicId;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.DialogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileCacheUtils;
import unnamed.ImageGridAdapter;
import unnamed.ImagePicker;
import unnamed.UploadMaterialPresenter;
import unnamed.UploadMaterialView;

@Route(path = "/fast/UploadMaterial")
public class UploadMaterialActivity extends BaseMVPActivity<UploadMaterialView, UploadMaterialPresenter> implements UploadMaterialView, View.OnClickListener {

    /**
     * Request codes are matched in onActivityResult together with the result codes
     * RESULT_CODE_ITEMS and RESULT_CODE_BACK, so each screen's result reaches the right branch.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 100;
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 101;

    /**
     * Filled from Intent extras by the injector that ARouter.inject calls in onCreate; when an
     * extra is missing the field keeps 0.
     */
    @Autowired(name = "parent_id")
    public long parentId;
    @Autowired(name = "house_id")
    public long houseId;
    @Autowired(name = "post_type")
    public int postType;

    public NestedScrollView scrollLayout = null;
    public EditText contentEdit = null;
    public RecyclerView imageList = null;
    public ImageGridAdapter imageAdapter = null;

    public Button testButton;
    public TextView wordCountView;
    public Dialog loadingDialog;
    /**
     * Set in submitContent and read by submitArticle, so it must be set before any submission
     * reaches the presenter.
     */
    public String content;

    // 图片张数上限
    public int maxImageCount = 6;

    /**
     * Builds an Intent without parent_id, house_id or post_type extras, so a screen opened through
     * it keeps 0 for those fields.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UploadMaterialActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused edit field stays above the soft keyboard
        // instead of the layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.fast_activity_upload_material);
        // Injection runs after setContentView; the injected ids are only read later, at submit
        // time.
        ARouter.getInstance().inject(this);

        initView();
        // initView must run before initData, because initData sets the adapter on imageList, which
        // initView looks up.
        initData();

        // 设置图片最多张数
        ImagePicker.getInstance().setSelectLimit(maxImageCount);
    }

    @Override
    public UploadMaterialPresenter createPresenter() {
        return new UploadMaterialPresenter();
    }

    @Override
    public void showMessage(String msg) {
        hideLoading();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(int requestId, String errorMsg) {
        // requestId is not used to tell requests apart; every error closes the loading dialog and
        // shows the message.
        hideLoading();
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS comes back from the picker with newly chosen items, which are
        // appended. RESULT_CODE_BACK comes back from the preview with the list left after
        // deletions, which replaces the adapter's list. Any other result code is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//数据性返回
            if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
                // The picker's selection is appended; the extra is cast without a check, so a
                // payload of another type fails here with ClassCastException.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                imageAdapter.addImages(images);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//返回图片删除的记录
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                imageAdapter.setImages(images);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the submit button is registered with this listener, so other ids fall through.
        if (viewId == R.id.btn_test) {
            submitContent();

        }

    }

    /**
     * 初始化View
     */
    public void initView() {
        testButton = findViewById(R.id.btn_test);
        scrollLayout = findViewById(R.id.nv_send_article_all_layout);
        contentEdit = findViewById(R.id.et_send_article_content);
        imageList = findViewById(R.id.rv_send_article_image);
        // Three columns with 5-unit spacing; setHasFixedSize tells RecyclerView that adapter
        // changes do not change its own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imageList.addItemDecoration(new SpacesItemDecoration(5));
        imageList.setLayoutManager(gridLayoutManager);
        imageList.setHasFixedSize(true);

        wordCountView = findViewById(R.id.tv_send_article_num);

        // textWatcher is a field initializer, which runs when the object is constructed, before
        // onCreate, so it is non-null here.
        contentEdit.addTextChangedListener(textWatcher);
        testButton.setOnClickListener(this);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only displays the count, e.g. 12 characters show 12/1000; nothing here limits the
            // length.
            wordCountView.setText((s.length()) + "/1000");
        }
    };

    /**
     * 初始化数据
     */
    public void initData() {
        // The adapter gets the six-image cap and a Handler built on the thread running onCreate;
        // each message carries the grid position in its data Bundle under "position".
        imageAdapter = new ImageGridAdapter(this, maxImageCount, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                if (what == 1000) {//删除图片
                    Bundle bundle = msg.getData();
                    int position = bundle.getInt("position");
                    // The image is removed only after the user confirms in the dialog.
                    showDeleteDialog(position);
                } else if (what == 2000) {//打开图片预览大图
                    Bundle bundle = msg.getData();
                    int position = bundle.getInt("position");
                    // If reading the list at this position throws, e.g. IndexOutOfBoundsException
                    // for a position equal to the image count, the catch path opens the picker
                    // instead.
                    try {
                        ImageItem item = imageAdapter.getImages().get(position);
                        // An item with a null path opens nothing.
                        if (item.path != null) {
                            Intent intentview = new Intent(UploadMaterialActivity.this, ImagePreviewDelActivity.class);
                            intentview.putExtra("extra_image_items",
                                    (ArrayList<ImageItem>) imageAdapter.getImages());
                            intentview.putExtra("selected_image_position",
                                    position);
                            intentview.putExtra("extra_from_items", true);//这个参数传过去可以返回删除之后的集合
                            startActivityForResult(intentview, REQUEST_CODE_PREVIEW_IMAGE);
                        }
                    } catch (Exception e) {
                        ImagePicker picker = ImagePicker.getInstance();
                        // The picker limit becomes the remaining slots: with 6 allowed and 4
                        // already chosen, the picker accepts 2 more.
                        picker.setSelectLimit(maxImageCount - imageAdapter.getImageCount());
                        Intent intentPhoto = new Intent(UploadMaterialActivity.this, ImageGridActivity.class);
                        startActivityForResult(intentPhoto, REQUEST_CODE_PICK_IMAGE);
                    }
                }

            }
        });
        imageList.setAdapter(imageAdapter);
    }

    // 点击上传
    private void submitContent() {
        content = contentEdit.getText().toString();
        // Empty text blocks submission even when images are attached.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入帖子内容", Toast.LENGTH_LONG).show();
            return;
        }

        if (imageAdapter == null) {
            return;
        }

        // The dialog stays up until showMessage, showError or onSubmitted hides it.
        showLoading();

        // With no images the post goes out at once with a null picture payload; otherwise
        // uploadImages runs first and submitArticle is called from onPicsUploaded.
        if (imageAdapter.getImageCount() == 0) {
            submitArticle(null);
        } else {
            uploadImages();
        }

    }

    private void showDeleteDialog(final int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("提示");
        alertDialogBuilder.setMessage("要删除这张照片吗？");
        alertDialogBuilder.setNegativeButton("取消", null);
        alertDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // position is captured when the dialog opens, and removal uses that index when the
                // user confirms.
                imageAdapter.removeImage(position);
            }
        });
        alertDialogBuilder.show();
    }

    private void uploadImages() {
        if (imageAdapter == null) {
            return;
        }
        imageAdapter.getFiles(new ImageGridAdapter.FileCallback() {
            @Override
            public void onResult(List<File> files) {
                if (files == null) {
                    return;
                }
                // The ids from this upload come back through onPicsUploaded, which continues the
                // submission.
                presenter.uploadPics(UploadMaterialActivity.this, files, true);
            }
        });
    }

    private void submitArticle(String data) {
        // data is the JSON array of picture ids, or null when there are none.
        presenter.submitMaterial(this, parentId, houseId, postType, content, data, true);
    }

    //加载中dialog
    private void showLoading() {
        // The dialog is created once and reused by later submissions.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后");
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        // hideLoading may run before any showLoading, e.g. on an early error, so a missing dialog
        // is skipped.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.cancel();
    }

    /**
     * Emptied and rebuilt on every onPicsUploaded call, then serialized for submitArticle.
     */
    public List<SubmitPicId> submitPicIds = new ArrayList<>();

    @Override
    public void onPicsUploaded(PicResultBean data) {
        if (data == null) {
            return;
        }
        List pic_ids = data.pic_ids;
        // With no ids returned the post is still submitted, without pictures.
        if (pic_ids == null || pic_ids.size() <= 0) {
            submitArticle(null);
            return;
        }

        // The first two ids go into group 1 and the next three into group 2. Ids that pic_ids
        // does not hold are left out.
        List group1 = new ArrayList<>();
        // With 6 ids, indices 0–1 go to group 1, indices 2–4 go to group 2, and index 5 is not
        // sent.
        for (int i = 0; i < pic_ids.size() && i < 2; i++) {
            group1.add(pic_ids.get(i));
        }
        // submitPicIds is a field that is emptied and refilled on every call.
        submitPicIds.clear();
        submitPicIds.addAll(SubmitPicId.getData(1, group1));

        List group2 = new ArrayList<>();
        for (int i = 2; i < pic_ids.size() && i < 5; i++) {
            group2.add(pic_ids.get(i));
        }
        // Group 2 is added only when it is non-empty, so a result of one or two ids sends group 1
        // alone.
        if (group2.size() > 0) submitPicIds.addAll(SubmitPicId.getData(2, group2));

        // The JSON array of SubmitPicId objects becomes the data argument of submitMaterial.
        String gsonStr = new Gson().toJson(submitPicIds);
        submitArticle(gsonStr);
    }

    @Override
    public void onSubmitted(Object o) {
        hideLoading();
        FileCacheUtils.deleteDir(FileCacheUtils.getCacheDir().getAbsolutePath());
        finish();
    }

}
