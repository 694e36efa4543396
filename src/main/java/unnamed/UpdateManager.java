/*
 * Checks for a new app version and, when one should be offered, opens the update dialog in the
 * given activity. A Builder fills in the activity, the IUpdateApi used for the request, the mode
 * and an optional close listener. checkNewApp needs the IUpdateApi, and showDialog needs the
 * activity to be a FragmentActivity. A check posts an empty parameter map to the url and reports
 * every answer through onResult; hasUpdate then decides between the dialog and onNoUpdate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dalnonor.update.bean.UpdateAppBean;

import java.util.HashMap;

/**
 * 检查App新版本：向服务器询问最新版本，有新版本时弹出更新对话框，没有时（或检查失败时）告知调用方。
 * 由 Builder 创建。
 */
public class UpdateManager {

    public static final String UPDATE_DIALOG_KEY = "update_dialog_values";
    public static final String UPDATE_DIALOG_TAG = "update_dialog";

    public Activity activity;
    public IUpdateApi httpManager;
    /** 提示方式，DEFAULT：弹出更新对话框 */
    public UpdateHttpManager.Mode mode;
    public OnCloseListener onCloseListener;

    /**
     * 检查新版本。服务器答 update_state 0 表示已是最新；1 可选更新（被忽略的版本不再提示），2 强制更新。
     */
    public void checkNewApp(final Context context, String url, final UpdateCallback callback) {
        // onBefore runs before the request is sent, so the caller can show progress first.
        callback.onBefore();
        httpManager.asyncPost(context, url, new HashMap<>(), new UpdateCheckCallback() {
            @Override
            public void onSuccess(UpdateAppBean bean) {
                callback.onResult(bean);
                if (hasUpdate(context, bean)) {
                    showDialog(context, bean);
                } else {
                    // When no dialog opens, the caller learns it through onNoUpdate; onResult has
                    // already received the bean.
                    callback.onNoUpdate();
                }
            }

            @Override
            public void onError(String error) {
                Logger.i("检查更新失败", String.valueOf(error));
                // A failed check is reported the same way as no update, and onResult is not
                // called.
                callback.onNoUpdate();
            }
        });
    }

    public static boolean hasUpdate(Context context, UpdateAppBean bean) {
        // A null bean or type 0 gives false. Type 1 with vCode 120, while 120 is the stored
        // ignored version, gives false; the same bean with type 2 gives true.
        if (bean == null || bean.getUpdateType() == 0) {
            return false;
        }
        return bean.getUpdateType() == 2 || !UpdateUtils.isIgnored(context, bean.getVCode());
    }

    /**
     * 弹出更新对话框（Mode.DEFAULT）；对话框关闭时交给 OnCloseListener
     */
    public final void showDialog(Context context, UpdateAppBean bean) {
        // The IUpdateApi and the download folder are set on the bean before it goes into the
        // Bundle, so the dialog receives them with its arguments.
        bean.setHttpUpdateManager(httpManager);
        bean.setTargetPath(UpdateUtils.getDownloadDir(context).getAbsolutePath());
        Bundle bundle = new Bundle();
        bundle.putSerializable(UPDATE_DIALOG_KEY, bean);
        // The activity is cast to FragmentActivity when shown, so any other Activity throws a
        // ClassCastException.
        UpdateDialogFragment.newInstance(bundle)
                .setListener(updateAppBean -> {
                    if (onCloseListener != null) {
                        onCloseListener.onClose(updateAppBean);
                    }
                })
                .show(((FragmentActivity) activity).getSupportFragmentManager(), UPDATE_DIALOG_TAG);
    }

    public interface OnCloseListener {
        void onClose(UpdateAppBean updateAppBean);
    }

    public static class Builder {
        /**
         * Each setter writes straight into this one UpdateManager, and build() returns that same
         * instance. Calling build twice gives the same object, and fields never set stay null.
         */
        private final UpdateManager manager = new UpdateManager();

        public Builder setActivity(Activity activity) {
            manager.activity = activity;
            return this;
        }

        public Builder setHttpManager(IUpdateApi httpManager) {
            manager.httpManager = httpManager;
            return this;
        }

        public Builder setMode(UpdateHttpManager.Mode mode) {
            manager.mode = mode;
            return this;
        }

        public Builder setOnCloseListener(OnCloseListener listener) {
            manager.onCloseListener = listener;
            return this;
        }

        public UpdateManager build() {
            return manager;
        }
    }
}
