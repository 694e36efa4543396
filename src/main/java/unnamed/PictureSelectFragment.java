/*
 * Opens the camera as soon as the fragment's view is first created and turns the shot into a
 * selection result. When permissions come back, it opens the camera if they are granted; otherwise
 * it shows a tip and closes. A cancelled activity result also closes the fragment. After a camera
 * shot, a zero from confirmSelect delivers the result and any other value closes the fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;

public class PictureSelectFragment extends BaseSelectorFragment {
    public static final String TAG = "sa4";


    public static PictureSelectFragment newInstance() {
        PictureSelectFragment fragment = new PictureSelectFragment();
        return fragment;
    }

    /**
     * 获取当前类绑定的布局资源
     */
    @Override
    public int getResourceId() {
        return PictureResources.layout.ps_empty;
    }

    /**
     * 当前类的标签
     */
    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * 结果为取消时退出当前页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Zero is Activity.RESULT_CANCELED, so backing out of the launched activity closes this
        // fragment.
        if (resultCode == 0) {
            finishFragment();
        }
    }

    /**
     * 请求权限回调结果
     */
    @Override
    public void handlePermissionResult(String[] permissionArray) {
        onPermissionExplain(false, null);
        boolean isHasPermission;
        // A handler from the config decides alone. Without one, camera permission is required, and
        // before Android 10 storage permission as well.
        if (config.permissionsHandler != null) {
            isHasPermission = config.permissionsHandler.hasPermissions(this, permissionArray);
        } else {
            isHasPermission = PermissionCheck.hasCameraPermission(getContext());
            if (!SdkCheck.isAtLeastQ()) {
                isHasPermission = isHasPermission && PermissionCheck.hasStoragePermission(getContext());
            }
        }

        if (isHasPermission) {
            openCamera();
        } else {
            // Camera is checked first, so at most one tip shows. If the handler refused while both
            // checks pass, no tip appears and the fragment still closes.
            if (!PermissionCheck.hasCameraPermission(getContext())) {
                ToastHelper.show(getContext(), getString(PictureResources.string.permission_camera_tip));
            } else if (!PermissionCheck.hasStoragePermission(getContext())) {
                ToastHelper.show(getContext(), getString(PictureResources.string.permission_storage_tip));
            }
            finishFragment();
        }
        // 清空本次请求的权限
        PermissionRequest.currentPermissions = new String[]{};
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when state is restored, so recreating the fragment does not launch the camera a
        // second time.
        if (savedInstanceState == null) {
            openCamera();
        }
    }

    @Override
    public void onCameraResult(LocalMedia obtainMedia) {
        int size = confirmSelect(obtainMedia, false);
        if (size == 0) {
            deliverResult();
        } else {
            finishFragment();
        }
    }
}
