/*
 * Keeps image-picker settings in a lazily created shared instance: a selection limit and a
 * callback that is handed over only once. pick stores both and opens ImageGridActivity;
 * takeCallback returns the stored callback and clears it, so each pick's callback is given out at
 * most once. The constants name the result codes and the intent extra keys used with the picker
 * screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.library_photo.ui.ImageGridActivity;

import java.util.List;

/**
 * 图片选择器: 一次最多可选几张, 以及选择结果交给谁
 * 选图页 ImageGridActivity 以 1004 返回所选图片(extra_result_items);
 * 用 pick 打开时, 所选图片同时交给传入的 Callback
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    /**
     * Created on the first getInstance call, without locking; every caller shares it, so a limit
     * set by one caller holds for the next until changed.
     */
    public static ImagePicker instance;

    /**
     * 本次最多可选张数
     */
    public int selectLimit = 9;

    /**
     * pick 传入, 等选图页取走
     */
    public Callback callback;

    public interface Callback {
        void onImagesPicked(List<ImageItem> images);
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /**
     * 打开选图页, 最多选 limit 张, 选好后交给 callback
     */
    public void pick(Context context, int limit, Callback callback) {
        // This overwrites any earlier setSelectLimit, and a second pick before the callback is
        // taken replaces the first callback.
        this.selectLimit = limit;
        this.callback = callback;
        Intent intent = new Intent(context, ImageGridActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws; an Activity starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 选图页打开时取走 pick 的 callback, 以后的选图不再交给它
     */
    public Callback takeCallback() {
        Callback taken = callback;
        // Clearing drops the picker's reference to the caller's callback, so a second takeCallback
        // returns null.
        callback = null;
        return taken;
    }
}
