/*
 * Shows an app-update prompt built from an UpdateAppBean in the fragment arguments, then downloads
 * and installs the APK. Views are found in onViewCreated and filled in onActivityCreated, and only
 * then are click listeners bound. A download tap asks for storage permission and then either
 * installs an APK already on disk or binds DownloadService. That service's connection callback
 * starts the download, whose callbacks drive the progress view and the install. Update type 2 is
 * handled as compulsory: it has no close button, back goes to the home screen, and the dialog
 * stays up during and after the download.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.lanmevio.common.utils.MyTextUtils;

import com.dalnonor.update.bean.UpdateAppBean;
import com.dalnonor.update.service.DownloadService;
import com.dalnonor.update.widget.UpdateProgressView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Shown as a long toast when storage permission is refused, after which the dialog is
     * dismissed.
     */
    public static final String permissionDeniedMessage = "请授权访问存储空间权限，否则App无法更新";
    /**
     * Set only once the service connects, so it is null before the first download and
     * cancelDownload then does nothing.
     */
    public DownloadService.DownloadBinder downloadBinder;
    public UpdateDialogListener listener;
    public Activity activity;
    public AppCompatImageView closeButton;
    public AppCompatTextView contentText;
    public AppCompatTextView downloadButton;
    public TextView ignoreButton;
    public UpdateProgressView progressView;
    /**
     * The cast in onServiceConnected only works for the binder DownloadService returns.
     * Disconnection does nothing, so downloadBinder keeps the last binder.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UpdateDialogFragment.this.startDownload((DownloadService.DownloadBinder) iBinder);
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
    public AppCompatTextView titleText;
    public UpdateAppBean updateInfo;
    public AppCompatTextView versionText;
    /**
     * Static, so it is shared by every instance: set true in onCreate and false in onDestroyView.
     */
    public static boolean visible = false;

    private void populateViews() {
        // Arguments must have been set through newInstance with a non-null bundle, because
        // getArguments() returns null otherwise.
        UpdateAppBean updateAppBean = (UpdateAppBean) getArguments().getSerializable("update_dialog_values");
        this.updateInfo = updateAppBean;
        // Without a bean no click listeners are bound, so the download, close and ignore buttons
        // stay inert.
        if (updateAppBean != null) {
            String version = "v" + this.updateInfo.getVName();
            String updateContent = this.updateInfo.getUpdateContent();
            this.versionText.setText(version);
            this.contentText.setText(updateContent);
            // Type 1 shows the ignore button only when the bean allows it, and type 2 removes the
            // close button. Any other type keeps the layout defaults.
            if (this.updateInfo.getUpdateType() == 1) {
                if (this.updateInfo.isShowIgnoreVersion()) {
                    this.ignoreButton.setVisibility(View.VISIBLE);
                }
            } else if (this.updateInfo.getUpdateType() == 2) {
                this.closeButton.setVisibility(View.GONE);
            }
            bindClickListeners();
        }
    }

    /**
     * Needs to run before populateViews, which writes into these fields; onViewCreated comes
     * before onActivityCreated, which gives that order.
     */
    private void initViews(View view) {
        AppCompatTextView findViewById = view.findViewById(R.id.update_content);
        this.contentText = findViewById;
        findViewById.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.versionText = view.findViewById(R.id.update_version);
        this.downloadButton = view.findViewById(R.id.update_download);
        this.progressView = view.findViewById(R.id.update_progress);
        this.closeButton = view.findViewById(R.id.update_close);
        this.ignoreButton = view.findViewById(R.id.update_ignore);
        AppCompatTextView appCompatTextView = view.findViewById(R.id.update_title);
        this.titleText = appCompatTextView;
        appCompatTextView.setText("发现新版本");
        MyTextUtils.setGradientText(this.titleText, "#FA3600", "#591600");
    }

    public static UpdateDialogFragment newInstance(Bundle bundle) {
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        // A null bundle leaves the arguments unset, and populateViews then fails on
        // getArguments().
        if (bundle != null) {
            updateDialogFragment.setArguments(bundle);
        }
        return updateDialogFragment;
    }

    public void cancelDownload() {
        DownloadService.DownloadBinder binder = this.downloadBinder;
        if (binder != null) {
            binder.stop("取消下载");
        }
    }

    /**
     * Binding uses the application context. The download itself starts later, asynchronously, in
     * serviceConnection.onServiceConnected.
     */
    public final void startDownloadService() {
        DownloadService.bind(getActivity().getApplicationContext(), this.serviceConnection);
    }

    public final void bindClickListeners() {
        this.downloadButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.ignoreButton.setOnClickListener(this);
    }

    public final void installOrDownload() {
        // An APK already on disk is installed directly. Type 2 keeps the dialog and turns the
        // download button into an install button so the user can install again; other types
        // dismiss.
        if (UpdateUtils.isApkDownloaded(this.updateInfo)) {
            Log.d("dev123", "dialog1-----installApp");
            UpdateUtils.installApk(this, UpdateUtils.getApkFile(this.updateInfo));
            if (this.updateInfo.getUpdateType() == 2) {
                showInstallButton(UpdateUtils.getApkFile(this.updateInfo));
                return;
            } else {
                dismiss();
                return;
            }
        }
        startDownloadService();
        // Only a non-compulsory update whose bean asks to hide the dialog is dismissed while
        // downloading; otherwise the dialog stays to show progress.
        if (this.updateInfo.isHideDialog() && this.updateInfo.getUpdateType() != 2) {
            dismiss();
        }
    }

    public UpdateDialogFragment setListener(UpdateDialogListener dialogListener) {
        this.listener = dialogListener;
        return this;
    }

    public final void showInstallButton(final File file) {
        this.progressView.setVisibility(View.GONE);
        this.downloadButton.setText("安装");
        this.downloadButton.setVisibility(View.VISIBLE);
        // Replaces the fragment's own click handling for this button, so later taps install the
        // file without asking for permission again.
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                UpdateUtils.installApk(UpdateDialogFragment.this, file);
            }
        });
    }

    public final void startDownload(DownloadService.DownloadBinder binder) {
        // Does nothing while updateInfo is null. The isRemoving checks in the callbacks keep a
        // dialog that is being dismissed from touching its views.
        if (this.updateInfo != null) {
            this.downloadBinder = binder;
            this.downloadBinder.start(this.updateInfo, new DownloadService.DownloadCallback() {
                @Override
                public void onError(String message) {
                    if (!UpdateDialogFragment.this.isRemoving()) {
                        UpdateDialogFragment.this.dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onStart() {
                    if (!UpdateDialogFragment.this.isRemoving()) {
                        UpdateDialogFragment.this.progressView.setVisibility(View.VISIBLE);
                        UpdateDialogFragment.this.downloadButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean onFileReady(File file) {
                    return true;
                }

                @Override
                public boolean onFinish(File file) {
                    // For non-compulsory updates the dialog closes before the install starts. The
                    // activity saved in onCreate is used because the fragment may already be
                    // detached; the method returns true only when it launched an install.
                    if (UpdateDialogFragment.this.updateInfo.getUpdateType() != 2) {
                        UpdateDialogFragment.this.dismissAllowingStateLoss();
                    }
                    if (UpdateDialogFragment.this.activity != null) {
                        Log.d("dev123", "dialog2-----installApp");
                        UpdateUtils.installApkFromActivity(UpdateDialogFragment.this.activity, file);
                        return true;
                    }
                    return false;
                }

                @Override
                public void setTotalSize(long totalSize) {
                }

                @Override
                public void onProgress(float progress, long totalSize) {
                    // For example, a progress of 0.437 becomes Math.round(43.7) = 44.
                    // postInvalidate asks for a redraw from any thread.
                    if (!UpdateDialogFragment.this.isRemoving()) {
                        // progress is a fraction, the view takes a percentage
                        UpdateDialogFragment.this.progressView.setProgressValue(Math.round(progress * 100.0f));
                        UpdateDialogFragment.this.progressView.postInvalidate();
                    }
                }
            });
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        // populateViews runs here because onViewCreated has already found the views.
        super.onActivityCreated(bundle);
        populateViews();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.update_download) {
            // The permission result arrives asynchronously through the RxPermissions subscription;
            // denial shows the toast and closes the dialog.
            new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        installOrDownload();
                    } else {
                        Toast.makeText(getActivity(), permissionDeniedMessage, Toast.LENGTH_LONG).show();
                        dismiss();
                    }
                }
            });
        } else if (id == R.id.update_close) {
            // Close stops any running download, reports the bean to the listener, then dismisses.
            cancelDownload();
            UpdateDialogListener dialogListener = this.listener;
            if (dialogListener != null) {
                dialogListener.onConfirm(this.updateInfo);
            }
            dismiss();
        } else if (id == R.id.update_ignore) {
            // Ignore stores the version code through UpdateUtils, then notifies and dismisses like
            // close, but it does not cancel a download.
            UpdateUtils.ignoreVersion(getActivity(), this.updateInfo.getVCode());
            if (this.listener != null) {
                this.listener.onConfirm(this.updateInfo);
            }
            dismiss();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onCancel(DialogInterface dialogInterface) {
        // Reached when back is not consumed by the key listener set in onStart, so not for type 2
        // updates.
        super.onCancel(dialogInterface);
        // Back on an update that may be left closes it: the listener goes on as after 关闭.
        if (this.listener != null) {
            this.listener.onConfirm(this.updateInfo);
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        visible = true;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.update_dialog);
        // The activity is kept so onFinish can still launch the install after the dialog is gone.
        this.activity = getActivity();
    }

    @Override // androidx.fragment.app.Fragment
    public @Nullable
    View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.update_dialog, viewGroup);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        visible = false;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Touching outside never dismisses; the key listener below takes over the back key only
        // for type 2.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back key on an update of type 2 sends the user to the home screen instead of closing
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    UpdateAppBean updateAppBean = UpdateDialogFragment.this.updateInfo;
                    // A missing bean counts as type 0, so back falls through to normal cancel and
                    // onCancel.
                    if ((updateAppBean != null ? updateAppBean.getUpdateType() : 0) == 2) {
                        UpdateDialogFragment.this.startActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"));
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        Window window = getDialog().getWindow();
        // The height is fixed at 80% of screen height, e.g. a 2000 px screen gives 1600 px.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8f);
        window.setAttributes(attributes);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews(view);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String tag) {
        // Committing after the state is saved throws IllegalStateException, so the dialog is
        // simply not shown then. Any exception from super.show is printed and swallowed.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        try {
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after close, ignore and back-cancel with the current bean, which can be null if the
     * arguments held none.
     */
    public interface UpdateDialogListener {
        void onConfirm(UpdateAppBean updateAppBean);
    }

/**
 * These static helpers give outside callers the same entry points as the instance: this one
 * follows the path that serviceConnection takes on connect.
 */
public static void handleServiceConnected(UpdateDialogFragment dialog, DownloadService.DownloadBinder binder){
    dialog.startDownload(binder);
}
public static UpdateAppBean getUpdateInfo(UpdateDialogFragment dialog){
    return dialog.updateInfo;
}
/**
 * Runs the same install-or-download choice as a granted permission request, without asking for
 * permission.
 */
public static void performInstallAction(UpdateDialogFragment dialog){
    dialog.installOrDownload();
}
public static UpdateProgressView getProgressView(UpdateDialogFragment dialog){
    return dialog.progressView;
}
public static AppCompatTextView getDownloadButton(UpdateDialogFragment dialog){
    return dialog.downloadButton;
}
public static Activity getHostActivity(UpdateDialogFragment dialog){
    return dialog.activity;
}
}
