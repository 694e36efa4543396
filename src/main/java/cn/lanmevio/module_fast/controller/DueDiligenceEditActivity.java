/*
 * Edits one due-diligence entry of a house: a text description plus up to two grids of pictures,
 * with the layout and rules chosen by the routed type. onCreate injects the route extras before
 * initView and initData, since both branch on type. Save runs submitForm, which validates, shows a
 * blocking dialog, and either submits at once or uploads pictures first. The view callbacks then
 * continue: onUploadSuccess gathers ids in submitPicIds, chains the second grid's upload for type
 * 7, and submits the ids as JSON. Success returns RESULT_OK with the type and finishes; any error
 * clears the gathered ids and re-enables save.
 */
package cn.lanmevio.module_fast.controller;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.library_photo.ui.ImageGridActivity;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;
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

import unnamed.ImagePicker;
import unnamed.R;
import unnamed.DueDiligenceEditView;
import unnamed.PicAdapter;
import unnamed.CacheFileHelper;
import unnamed.DueDiligenceEditPresenter;
import unnamed.ContentInputFilter;

@Route(path = "/fast/DueDiligenceEdit")
public class DueDiligenceEditActivity extends BaseMVPActivity<DueDiligenceEditView, DueDiligenceEditPresenter> implements DueDiligenceEditView, View.OnClickListener {
    /**
     * Picture-type codes shared by the adapters, the upload callbacks and the picker request
     * codes: DEFAULT is the single grid, and FIRST and SECOND are the two grids that type 7 shows.
     */
    public static final int PIC_TYPE_DEFAULT = 0;
    public static final int PIC_TYPE_FIRST = 1;
    public static final int PIC_TYPE_SECOND = 2;
    /**
     * Cap per grid; onCreate sets it as the picker's limit, and openImagePicker lowers that limit
     * by what a grid already holds.
     */
    public int maxPicCount = 9;
    /**
     * Last picture type handed to openImagePicker; it is reused as the picker's request code,
     * which onActivityResult maps back to a grid.
     */
    public int pendingPicType = PIC_TYPE_DEFAULT;

    @Override
    public DueDiligenceEditPresenter createPresenter() {
        return new DueDiligenceEditPresenter();
    }

    public AppCompatImageView backButton;//返回键
    public AppCompatTextView titleView;//标题
    public AppCompatTextView saveButton;//发布按钮
    public AppCompatTextView subtitleView;//副标题
    public AppCompatImageView hintButton;//提示按钮
    public AppCompatEditText contentEdit;//输入框

    public LinearLayoutCompat titleContainer;//图片标题容器
    public AppCompatTextView picTitleView;//图片标题
    public RecyclerView picRecycler;//图片

    public LinearLayoutCompat extraContainer;//小区位置标题容器
    public AppCompatTextView extraTitleView;//小区位置标题
    public RecyclerView extraRecycler;//小区位置图片

    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_00000000, true);
        setContentView(R.layout.fast_activity_due_diligence_edit);
        // Injection must come before initView, whose adapter choice reads type, and initData,
        // which reads type and hint; before it they still hold their defaults (0 and null).
        ARouter.getInstance().inject(this);
        initView();
        initData();
        // Starts the picker at the full cap; openImagePicker narrows it per grid before each
        // launch.
        ImagePicker.getInstance().setSelectLimit(maxPicCount);
    }

    public PicAdapter picAdapter;
    public PicAdapter extraPicAdapter;

    private void initView() {
        backButton = findViewById(R.id.iv_due_diligence_edit_back);
        titleView = findViewById(R.id.tv_due_diligence_edit_title);
        saveButton = findViewById(R.id.tv_due_diligence_edit_save);
        subtitleView = findViewById(R.id.tv_due_diligence_edit_title01);
        hintButton = findViewById(R.id.iv_due_diligence_edit_hint_button);
        contentEdit = findViewById(R.id.et_due_diligence_edit_content);
        contentEdit.setFilters(new InputFilter[]{new ContentInputFilter(this)});
        titleContainer = findViewById(R.id.ll_due_diligence_edit_title02);
        picTitleView = findViewById(R.id.tv_due_diligence_edit_title02);
        picRecycler = findViewById(R.id.rv_due_diligence_edit_pic01);
        // Both grids lay pictures out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        picRecycler.setLayoutManager(layoutManager);
        // Type 7 tags the main grid FIRST so its uploads and picker results are told apart from
        // the SECOND grid; every other type tags it DEFAULT.
        if (type == 7) {
            picAdapter = new PicAdapter(this, PIC_TYPE_FIRST, maxPicCount);
        } else {
            picAdapter = new PicAdapter(this, PIC_TYPE_DEFAULT, maxPicCount);
        }
        picRecycler.setAdapter(picAdapter);
        extraContainer = findViewById(R.id.ll_due_diligence_edit_title03);
        extraTitleView = findViewById(R.id.tv_due_diligence_edit_title03);
        extraRecycler = findViewById(R.id.rv_due_diligence_edit_pic02);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        extraRecycler.setLayoutManager(layoutManager2);
        // The extra grid is always built and wired, even though initData shows it only for type 7.
        extraPicAdapter = new PicAdapter(this, PIC_TYPE_SECOND, maxPicCount);
        extraRecycler.setAdapter(extraPicAdapter);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        //列表监听
        picAdapter.setItemListener(new PicAdapter.ItemListener() {
            @Override
            public void onAddClick(int picType, ImageItem addIcon) {
                openImagePicker(picType);
            }

            @Override
            public void onDeleteClick(int position) {
                picAdapter.removePic(position);
            }

            @Override
            public void onItemClick(int position) {
                // The preview screen receives the whole list as JSON plus the tapped position, so
                // it can open on that item.
                if (picAdapter.getPics() == null) return;
                List<HouseDetailsPicsBean> datas = picAdapter.getPicList();
                ARouter.getInstance().build("/fast/DueDiligencePicPreview")
                        .withString("data", new Gson().toJson(datas))
                        .withInt("index", position)
                        .navigation();
            }
        });
        extraPicAdapter.setItemListener(new PicAdapter.ItemListener() {
            @Override
            public void onAddClick(int picType, ImageItem addIcon) {
                openImagePicker(picType);
            }

            @Override
            public void onDeleteClick(int position) {
                extraPicAdapter.removePic(position);
            }

            @Override
            public void onItemClick(int position) {
                if (extraPicAdapter.getPics() == null) return;
                List<HouseDetailsPicsBean> datas = extraPicAdapter.getPicList();
                ARouter.getInstance().build("/fast/DueDiligencePicPreview")
                        .withString("data", new Gson().toJson(datas))
                        .withInt("index", position)
                        .navigation();
            }
        });
    }

    @Autowired(name = "parent_id")
    public long parentId;
    @Autowired(name = "house_id")
    public long houseId;
    /**
     * type drives titles, visible grids, validation and the upload chain; initData handles 1 to 10
     * and 24, and any other value keeps the layout's own texts and visibility.
     */
    @Autowired(name = "type")
    public int type;
    @Autowired(name = "hint")
    public String hint;

    /**
     * Read from the edit box at each save and reused by submitRequest once uploads finish.
     */
    public String content;//尽调内容

    /**
     * Text-only types are 1, 2 and 4; types 3, 5, 6, 8, 9, 10 and 24 show the main grid with its
     * own title; type 7 shows both grids. Each branch sets the visibility of every picture view,
     * so none depends on the layout's defaults for known types.
     */
    private void initData() {
        if (type == 1) {
            titleView.setText("欠费情况");
            subtitleView.setText("欠费情况描述");
            titleContainer.setVisibility(View.GONE);
            picRecycler.setVisibility(View.GONE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 2) {
            titleView.setText("占用情况");
            subtitleView.setText("占用情况描述");
            titleContainer.setVisibility(View.GONE);
            picRecycler.setVisibility(View.GONE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 3) {
            titleView.setText("案情");
            subtitleView.setText("案情描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("案情图片");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 4) {
            titleView.setText("产权性质");
            subtitleView.setText("产权性质描述");
            titleContainer.setVisibility(View.GONE);
            picRecycler.setVisibility(View.GONE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 5) {
            titleView.setText("房屋朝向、居室");
            subtitleView.setText("房屋朝向、居室描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("房屋朝向、居室图片");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 24) {
            titleView.setText("户型图");
            subtitleView.setText("户型图描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("户型图片");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 6) {
            titleView.setText("价格参考");
            subtitleView.setText("价格参考描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("价格参考图片");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 7) {
            titleView.setText("所在位置");
            subtitleView.setText("所在位置描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("楼层位置");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.VISIBLE);
            extraTitleView.setText("小区位置");
            extraRecycler.setVisibility(View.VISIBLE);
        } else if (type == 8) {
            titleView.setText("实勘讨论");
            subtitleView.setText("实勘讨论描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("实勘图片");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 9) {
            titleView.setText("渠道");
            subtitleView.setText("渠道描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("渠道图片");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        } else if (type == 10) {
            titleView.setText("看样");
            subtitleView.setText("看样描述");
            titleContainer.setVisibility(View.VISIBLE);
            picTitleView.setText("看样图片");
            picRecycler.setVisibility(View.VISIBLE);
            extraContainer.setVisibility(View.GONE);
            extraRecycler.setVisibility(View.GONE);
        }
        // Applied for every type; a null hint leaves the box with no hint.
        contentEdit.setHint(hint);
    }

    /**
     * Validates by type and starts the send. Types 1, 2 and 4 need text and submit with no
     * pictures. Type 7 needs text or a picture in either grid; it uploads the main grid first, or
     * the extra grid if the main one is empty, and onUploadSuccess continues the chain. Other
     * types need text or a main-grid picture: for example, type 3 with empty text and two pictures
     * passes and goes to uploadPics(picAdapter).
     */
    private void submitForm() {
        content = contentEdit.getText().toString();
        //欠费情况、占用情况、产权性质只校验文字内容
        if (type == 1 | type == 2 | type == 4) {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(this, R.mipmap.ic_toast_error, "请输入尽调内容", Toast.LENGTH_SHORT);
                return;
            }
            // showLoading disables save and raises a non-cancelable dialog before the request, so
            // no second submit can start until resetSubmitState runs.
            showLoading();
            submitRequest(null);
        } else if (type == 7) {
            if (TextUtils.isEmpty(content) && picAdapter.getCount() == 0 && extraPicAdapter.getCount() == 0) {
                ToastUtil.show(this, R.mipmap.ic_toast_error, "请输入尽调内容或上传图片", Toast.LENGTH_SHORT);
                return;
            } else {
                showLoading();
                if (picAdapter.getCount() != 0) {
                    uploadPics(picAdapter);
                } else if (extraPicAdapter.getCount() != 0) {
                    uploadPics(extraPicAdapter);
                } else {
                    submitRequest(null);
                }
            }
        } else {
            if (TextUtils.isEmpty(content) && picAdapter.getCount() == 0) {
                ToastUtil.show(this, R.mipmap.ic_toast_error, "请输入尽调内容或上传图片", Toast.LENGTH_SHORT);
                return;
            } else {
                showLoading();
                if (picAdapter.getCount() != 0) {
                    uploadPics(picAdapter);
                } else {
                    submitRequest(null);
                }
            }
        }
    }

    /**
     * Collects ids across chained uploads so one submit carries both grids. It is cleared on
     * publish success, on submit error and on upload error.
     */
    public List<SubmitPicId> submitPicIds = new ArrayList<>();

    /**
     * Undoes showLoading: re-enables save and cancels the dialog, returning early if no dialog was
     * ever created.
     */
    private void resetSubmitState() {
        saveButton.setEnabled(true);
        if (loadingDialog == null) return;
        loadingDialog.cancel();
    }

    /**
     * Registers an upload listener on the adapter; when it reports prepared files, they go to the
     * presenter under the picture type it reports. A null adapter or an empty file list ends the
     * attempt and restores the save button without submitting.
     */
    private void uploadPics(PicAdapter adapter) {
        if (adapter == null) {
            resetSubmitState();
            return;
        }
        adapter.setUploadListener(new PicAdapter.UploadListener() {
            @Override
            public void onPicsReady(int type, List<File> files) {
                if (files == null || files.size() <= 0) {
                    resetSubmitState();
                    return;
                }
                presenter.upload(DueDiligenceEditActivity.this, type, files, false);
            }
        });
    }

    /**
     * picId is either null or the JSON of submitPicIds; content is the text captured by the last
     * submitForm.
     */
    private void submitRequest(String picId) {
        presenter.submit(this, parentId, houseId, type, content, picId, false);
    }

    /**
     * The dialog is created once and reused; back presses and outside touches cannot dismiss it,
     * so it stays until resetSubmitState cancels it.
     */
    private void showLoading() {
        saveButton.setEnabled(false);
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void onSubmitError(String error) {
        // Clearing the ids lets a retry start from an empty list; otherwise the next save would
        // send ids from this attempt together with new ones.
        if (submitPicIds != null) {
            submitPicIds.clear();
        }
        resetSubmitState();
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPublishSuccess(Object o) {
        resetSubmitState();
        //清空已上传的图片id并删除缓存文件
        if (submitPicIds != null) {
            submitPicIds.clear();
        }
        // The cache path is removed only after a successful publish, never on an error path.
        CacheFileHelper.delete(CacheFileHelper.getCacheFile().getAbsolutePath());
        Intent intent = new Intent();
        // The result carries the entry type, so the caller can see which entry was saved.
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        ToastUtil.show(DueDiligenceEditActivity.this, R.mipmap.ic_toast_success, "发布成功", Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * Here the parameter type is the uploaded batch's picture type, while this.type is the entry
     * type. Example for type 7 with two main and one extra picture: the FIRST batch returns ids a
     * and b, which are added and the extra upload starts; the SECOND batch returns c; submit then
     * sends JSON of three SubmitPicId entries, two tagged FIRST and one tagged SECOND.
     */
    @Override
    public void onUploadSuccess(int type, PicResultBean data) {
        // A null result stops here: nothing is submitted and save is re-enabled.
        if (data == null) {
            resetSubmitState();
            return;
        }
        List<Long> pic_ids = data.pic_ids;
        if (this.type == 7 && type == PIC_TYPE_FIRST) {
            submitPicIds.addAll(SubmitPicId.getData(PIC_TYPE_FIRST, pic_ids));
            if (extraPicAdapter.getCount() > 0) {
                uploadPics(extraPicAdapter);
            } else if (submitPicIds.size() > 0) {
                submitRequest(new Gson().toJson(submitPicIds));
            } else {
                submitRequest(null);
            }
        } else if (this.type == 7 && type == PIC_TYPE_SECOND) {
            // For the second batch, null or empty ids still submit the text, along with any ids
            // from the first batch.
            if (pic_ids != null && pic_ids.size() > 0) {
                submitPicIds.addAll(SubmitPicId.getData(PIC_TYPE_SECOND, pic_ids));
                if (submitPicIds.size() > 0) {
                    submitRequest(new Gson().toJson(submitPicIds));
                } else {
                    submitRequest(null);
                }
            } else if (submitPicIds.size() > 0) {
                submitRequest(new Gson().toJson(submitPicIds));
            } else {
                submitRequest(null);
            }
        } else {//其他
            // Non-7 types tag their ids DEFAULT; an empty or null id list still submits the text.
            // A type 7 entry with a batch type other than FIRST or SECOND submits the text alone.
            if (this.type != 7) {
                if (pic_ids != null && pic_ids.size() > 0) {
                    submitPicIds.addAll(SubmitPicId.getData(PIC_TYPE_DEFAULT, pic_ids));
                    if (submitPicIds.size() > 0) {
                        submitRequest(new Gson().toJson(submitPicIds));
                    } else {
                        submitRequest(null);
                    }
                } else {
                    submitRequest(null);
                }
            } else {
                submitRequest(null);
            }
        }
    }

    @Override
    public void onUploadError(int type, String error) {
        // Same cleanup as onSubmitError, so for type 7 a failed second batch also discards the ids
        // already gathered from the first batch.
        if (submitPicIds != null) {
            submitPicIds.clear();
        }
        resetSubmitState();
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        // Only the back, save and hint views register this listener, so these three ids cover
        // every call.
        int id = v.getId();
        if (id == R.id.iv_due_diligence_edit_back) {
            finish();
        } else if (id == R.id.tv_due_diligence_edit_save) {
            submitForm();
        } else if (id == R.id.iv_due_diligence_edit_hint_button) {
            showPopupWindow(hintButton);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_ITEMS with a non-null item list adds pictures.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null) return;
            // The picker returns its selection under this key as a serialized list of ImageItem.
            ArrayList<ImageItem> pics = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (pics == null) return;
            // The request code is the picture type set in openImagePicker: DEFAULT and FIRST both
            // mean the main grid, and SECOND means the extra grid.
            if (requestCode == PIC_TYPE_DEFAULT || requestCode == PIC_TYPE_FIRST) {
                picAdapter.addPics(pics);
            } else if (requestCode == PIC_TYPE_SECOND) {
                extraPicAdapter.addPics(pics);
            }
        }
    }

    /**
     * Limits the picker to the grid's free slots: with maxPicCount 9 and 4 pictures already in the
     * main grid, at most 5 more can be chosen. An unknown type leaves the limit as it was; the
     * type then doubles as the request code.
     */
    public void openImagePicker(int pIcType) {
        pendingPicType = pIcType;
        if (pIcType == PIC_TYPE_DEFAULT || pIcType == PIC_TYPE_FIRST) {
            ImagePicker.getInstance().setSelectLimit(maxPicCount - picAdapter.getCount());
        } else if (pIcType == PIC_TYPE_SECOND) {
            ImagePicker.getInstance().setSelectLimit(maxPicCount - extraPicAdapter.getCount());
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, pendingPicType);
    }

    /**
     * Builds a new popup on each call, showing the fixed hint prefix plus the routed hint (empty
     * when null), and anchors it below the tapped view.
     */
    public void showPopupWindow(View clickView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.fast_view_due_diligence_edit_hint, null);
        AppCompatTextView appCompatTextView = contentView.findViewById(R.id.tv_due_diligence_edit_hint_content);
        appCompatTextView.setText(getString(R.string.fast_str_hint_first) + (hint == null ? "" : hint));
        AppCompatImageView cancelButton = contentView.findViewById(R.id.iv_due_diligence_edit_hint_cancel);
        // The close button dismisses whatever hintPopup holds when tapped, then clears the field.
        cancelButton.setOnClickListener(view -> {
            hintPopup.dismiss();
            hintPopup = null;
        });
        hintPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 PopupWindow 的触摸模式为可获取焦点
        hintPopup.setFocusable(true);
        // 设置 PopupWindow 的弹出方向
        hintPopup.showAsDropDown(clickView, 0, 0);
    }

    /**
     * Holds the latest hint popup, or null after its close button has been used.
     */
    public PopupWindow hintPopup;

}
