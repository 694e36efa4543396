/*
 * A composite view with an optional title, left and right tip texts, a three-column image grid and
 * a bottom tip. Callers must run init or initWithMaxCount first, because that creates the
 * ImageAdapter that addImages, setListener, canSubmit and buildSelectedInfos use without a null
 * check. Tapping the add cell requests camera and storage permissions, then opens ImagePicker for
 * the remaining slots, and picked images return through ImagesLoadedCallback into addImages.
 * Tapping a tag cell stores its index in selectedPosition and shows the dialog built by
 * showSingleMenu, whose choice is written back to that cell. setListener relays the adapter's file
 * events to the host on the main thread.
 */
package cn.lanmevio.library_photo.view;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.library_widget.bean.SingleMenuBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageAdapter;
import unnamed.ImagePicker;
import unnamed.ImageTagBean;
import unnamed.ImageTagMo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.SelectedTag;
import unnamed.SingleMenuDialog;
import unnamed.ToastUtils;

/**
 * 选择添加图片列表的组合控件
 * 标题
 * 图片列表
 * 提示信息
 */
public class AddImageListView extends LinearLayoutCompat {

    /**
     * Set only by init; requestPermissionsAndPick builds RxPermissions on it.
     */
    public AppCompatActivity activity;
    public Context context;

    public AppCompatTextView titleView;
    public AppCompatTextView leftTipView;
    public AppCompatTextView rightTipView;
    public RecyclerView imageRecyclerView;
    public AppCompatTextView bottomBarView;

    /**
     * 是否显示底部tip信息
     */
    public boolean bottomBarVisible;
    /**
     * 是否在选择照片后要输入照片标签
     */
    public boolean tagRequired;

    /**
     * 最多可选图片张数
     */
    public int maxCount = 20;

    public int selectMode;

    /**
     * 当前选中的 选择项
     */
    public int selectedPosition;

    /**
     * Null until showSingleMenu runs; before that, tag taps record the index but show nothing.
     */
    public SingleMenuDialog singleMenuDialog;

    /**
     * Created in init; it holds the picked images and their tags and supplies the counts and
     * submission data read below.
     */
    public ImageAdapter imageAdapter;

    /**
     * Callbacks the host receives for the adapter's file events; setListener delivers each one on
     * the main thread.
     */
    public interface ImageListListener {

        void onStart();

        void onFilesReady(List<File> fileList);

        void onCancel();
    }

    public ImageListListener listener;

    public AddImageListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AddImageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Returns false before init. When tags are required, the first item with an empty tag shows
     * one warning toast and returns false; null items and an empty list pass, and with tagRequired
     * false any state passes.
     */
    public boolean checkTagsFilled() {
        if (imageAdapter == null) {
            return false;
        }

        // 有本地图片,但是未打标签
        if (tagRequired) {

            List<ImageItem> selectedList = imageAdapter.getImageItems();
            if (selectedList != null && selectedList.size() != 0) {
                for (int i = 0; i < selectedList.size(); i++) {
                    ImageItem imageItem = selectedList.get(i);
                    if (imageItem != null) {
                        if (TextUtils.isEmpty(imageItem.tag)) {

                            ToastUtils.show(context, R.drawable.common_toast_warning, "请选择图片标签", Toast.LENGTH_SHORT);
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * The layout is attached to this view; the adapter is only set later, by init.
     */
    private void initView() {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.add_image_list, this, true);
        titleView = rootView.findViewById(R.id.tv_title);
        leftTipView = rootView.findViewById(R.id.tv_left_tip);
        rightTipView = rootView.findViewById(R.id.tv_right_tip);
        bottomBarView = rootView.findViewById(R.id.tv_bottom_tip);
        imageRecyclerView = rootView.findViewById(R.id.rv_images);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * 给 adapter 添加 数据
     */
    public void addImages(List<ImageItem> items) {
        // Null or empty input is ignored; otherwise the adapter must already exist, so init has to
        // have run.
        if (items == null || items.size() <= 0) {

        } else {
            imageAdapter.addItems(items);
        }
    }

    /**
     * 根据已选定的图片,构建对应的对象数组
     *
     * @param serveIdList 与已选图片对应的标识数组
     * @return 可提交服务器的标签对象列表
     */
    public List<ImageTagMo> buildSelectedInfos(List<Long> serveIdList) {
        // Returns null when either list is null; when the id count differs from the adapter's tag
        // item count, the result is an empty list, not null.
        if (serveIdList == null) {
            return null;
        }

        List<ImageTagBean> selectedList = imageAdapter.getTagItems();
        if (selectedList == null) {
            return null;
        }

        List<ImageTagMo> selectedMoList = new ArrayList<ImageTagMo>();
        // 标识数量与已选图片数量一致时才逐一对应
        if (serveIdList.size() == selectedList.size()) {

            // Pairs ids and tag items by index, e.g. ids [7, 9] with two tag items give server ids
            // "7" and "9"; a null tag item is skipped but still uses up its id, so the result can
            // be shorter.
            for (int i = 0; i < selectedList.size(); i++) {
                ImageTagBean tagBean = selectedList.get(i);
                if (tagBean != null) {
                    ImageTagMo tagMo = new ImageTagMo();

                    tagMo.serverId = String.valueOf(serveIdList.get(i));

                    // An empty tag leaves tagMo.tag unset.
                    if (!TextUtils.isEmpty(tagBean.tag)) {
                        tagMo.tag = tagBean.tag;
                    }

                    selectedMoList.add(tagMo);
                }
            }

        }

        return selectedMoList;
    }

    /**
     * Requires init, since it hooks the adapter; the listener field is read when each message is
     * handled, so replacing or clearing it later also affects events already queued.
     */
    public void setListener(ImageListListener listener) {
        this.listener = listener;

        imageAdapter.setFileListener(new ImageAdapter.FileListener() {

            @Override
            public void onStart() {
                // Each event posts an empty message to a new main-looper handler, so the host
                // callback runs on the UI thread whatever thread the adapter calls from; the
                // message code is never inspected.
                Handler handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (AddImageListView.this.listener == null) {
                            return;
                        }

                        AddImageListView.this.listener.onStart();

                    }
                };

                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFilesReady(List<File> files) {
                Handler handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (AddImageListView.this.listener == null) {
                            return;
                        }

                        // The list is captured from the enclosing call, so the host receives the
                        // same reference the adapter passed.
                        AddImageListView.this.listener.onFilesReady(files);

                    }
                };

                handler.sendEmptyMessage(1);
            }

            @Override
            public void onCancel() {
                Handler handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (AddImageListView.this.listener == null) {
                            return;
                        }

                        AddImageListView.this.listener.onCancel();

                    }
                };

                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 选择这里,是针对图片的
     */
    public void showSingleMenu(List<SingleMenuBean> mList) {
        // Each call builds a new dialog that replaces the previous one; it is only shown later,
        // from a tag tap.
        singleMenuDialog = new SingleMenuDialog(context, R.style.WidgetMenuDialog);
        singleMenuDialog.setTitleText("请选择");
        singleMenuDialog.setMenuList(mList);
        singleMenuDialog.setOnMenuSelectedListener(new SingleMenuDialog.OnMenuSelectedListener() {

            @Override
            public void onMenuSelected(SingleMenuBean bean) {
                if (bean == null) {
                    return;
                }

                // The chosen entry's name and id become the tag of the cell last tapped, whose
                // index is held in selectedPosition.
                SelectedTag tag = new SelectedTag();
                tag.name = bean.name;

                tag.id = bean.id;

                imageAdapter.setTag(selectedPosition, tag);
            }
        });

    }

    /**
     * 初始化完成后必须调用此函数,完成构造
     *
     * @param tagRequired 是否在选择照片后要输入照片标签
     */
    public void init(AppCompatActivity activity, int selectMode, boolean isTip, String title, boolean tagRequired) {
        // Must run before setListener, addImages and the other adapter methods; calling it again
        // installs a new adapter in the grid.
        this.activity = activity;
        this.selectMode = selectMode;
        this.bottomBarVisible = isTip;
        this.tagRequired = tagRequired;

        if (isTip) {
            bottomBarView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bottom tip's space; the same flag is what
            // canSubmit treats as images being required.
            bottomBarView.setVisibility(INVISIBLE);
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }

        // maxCount is read here, which is why initWithMaxCount sets it before delegating.
        imageAdapter = new ImageAdapter(context, tagRequired, maxCount);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnAddClickListener(new ImageAdapter.OnAddClickListener() {

            @Override
            public void onAddClick(ImageItem item) {

                requestPermissionsAndPick();

            }
        });
        imageAdapter.setOnTagClickListener(new ImageAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int index) {

                selectedPosition = index;

                // Without an earlier showSingleMenu call, the tap only records the index.
                if (singleMenuDialog == null) {
                    return;
                }

                singleMenuDialog.show();
            }
        });
    }


    /**
     * 初始化完成后必须调用此函数,完成构造
     *
     * @param tagRequired 是否在选择照片后要输入照片标签
     * @param maxNum      可选择图片的最大张数
     */
    public void initWithMaxCount(AppCompatActivity context, int selectMode, boolean isTip, String title, boolean tagRequired, int maxNum) {

        // Must come before init, because the adapter takes maxCount when it is constructed.
        this.maxCount = maxNum;

        init(context, selectMode, isTip, title, tagRequired);
    }

    /**
     * 权限申请并 弹出选取图片对话框
     */
    public final void requestPermissionsAndPick() {
        // Camera and both storage permissions are requested together; RxPermissions emits a single
        // Boolean that is true only when all are granted.
        new RxPermissions(activity)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(aBoolean -> onPermissionResult(aBoolean));
    }

    public final void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // Asks for at most the remaining capacity, e.g. maxCount 20 with 5 images held allows
            // 15; when the grid is full this passes 0.
            int item_num = maxCount - imageAdapter.getImageCount();

            ImagePicker.getInstance().pick(context, item_num, new ImagesLoadedCallback(this));

        } else {
            ToastUtils.show(context, R.drawable.common_toast_warning, "请在设置中打开相册和相机访问权限", Toast.LENGTH_SHORT);
        }
    }

    /**
     * @param state 0 不显示
     *              1 显示左边
     *              2 显示右边
     */
    public void setTipVisibility(int state) {
        // Values other than 0, 1 or 2 leave both tips as they are.
        if (state == 0) {
            leftTipView.setVisibility(GONE);
            rightTipView.setVisibility(GONE);
        } else if (state == 1) {
            leftTipView.setVisibility(VISIBLE);
            rightTipView.setVisibility(GONE);
        } else if (state == 2) {
            leftTipView.setVisibility(GONE);
            rightTipView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置是否显示左边或右边的Tip 提示文字
     */
    public void setTipTextState(int state, String text) {

        // States 0 to 2 only toggle visibility and ignore text; any other state shows the right
        // tip and sets its text.
        if (state == 0) {
            leftTipView.setVisibility(GONE);
            rightTipView.setVisibility(GONE);
        } else if (state == 1) {
            leftTipView.setVisibility(VISIBLE);
            rightTipView.setVisibility(GONE);
        } else if (state == 2) {
            leftTipView.setVisibility(GONE);
            rightTipView.setVisibility(VISIBLE);
        } else {
            leftTipView.setVisibility(GONE);
            rightTipView.setVisibility(VISIBLE);
            rightTipView.setText(text);
        }
    }

    /**
     * 是否需要有图才能提交按钮
     */
    public boolean canSubmit() {
        // With the bottom tip hidden, images are optional and this returns true; with it shown, at
        // least one image is needed.
        int size = imageAdapter.getImageCount();

        if (!bottomBarVisible) {//非必填
            return true;
        } else {
            if (size > 0) {//必填且非空
                return true;
            } else {//必填且空
                return false;
            }
        }
    }


    /**
     * 判断adapter中是否有图片
     */
    public boolean hasSelectedImages() {
        // Unlike canSubmit, this ignores bottomBarVisible and only checks the count.
        int size = imageAdapter.getImageCount();
        return size > 0 ? true : false;
    }
}
