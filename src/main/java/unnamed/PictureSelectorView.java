/*
 * Declares the screen-side operations of a media picker working on LocalMedia items. These cover
 * lifecycle and setup hooks, the loading of images, videos and albums, selection and preview
 * callbacks with their limit and validation checks, permission requests and results, and control
 * of the loading indicator. The interface holds no state or logic; every behaviour comes from its
 * implementer.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * UI操作接口
 */
public interface PictureSelectorView {

    void initViews();

    void handleIntent(Intent intent);

    void restoreState(Bundle savedInstanceState);

    boolean isEmptyList();

    void openGallery();

    boolean isPreviewEnabled();

    /**
     * This is one of four deprecated members here, along with isSingleMode, onImagesLoaded and
     * isCompressEnabled; implementers must still provide all four.
     */
    @Deprecated
    boolean isCameraEnabled();

    void showCamera();

    @Deprecated
    boolean isSingleMode();

    boolean isLoading();

    boolean isOriginalImage();

    int getSelectedCount();
    @Deprecated
    void onImagesLoaded(ArrayList<LocalMedia> result);

    void onVideosLoaded(ArrayList<LocalMedia> result);

    void onAlbumSelected(ArrayList<LocalMedia> cameraFolder);

    @Deprecated
    boolean isCompressEnabled();

    boolean isCropEnabled();

    void onSelectionLimit(LocalMedia media);

    /**
     * Returns a pass or fail for one media item; the interface fixes only the inputs, and the
     * checks themselves lie with the implementer.
     */
    boolean validateMedia(LocalMedia media, boolean isVideo,
                          String curVideoDuration, String type,
                          long curVideoSize, long availableStorage);

    void onPreview(LocalMedia media);

    void onItemSelected(boolean isSelected, LocalMedia media);

    void onItemChecked(boolean isChecked, LocalMedia media);

    boolean checkMediaLimit(LocalMedia media, boolean isCamera,
                            String cfgMimeType, int maxNumImages,
                            long curVideoSize, long minImageSize);

    void setOriginalChecked(boolean isOriginalChecked);

    void scrollToTop();

    void refreshView();

    void onMediaChanged(ArrayList<LocalMedia> list);

    void onPageChanged(int position);

    void onMediaSelected(ArrayList<LocalMedia> list);

    void onPreviewClicked();

    void onBottomBarUpdate();

    void clearSelection();

    int getMediaIndex(LocalMedia media, boolean first);

    void notifyDataChanged();

    void requestPermissions(String[] permissions);

    void onRequestPermissionsResult(int requestCode, String[] permissions);

    void onPermissionResult(boolean granted, String[] permissions);

    void checkPermissions(String[] permissions);

    void onBackClicked();

    void finishPage();

    void onItemDeleted(LocalMedia media);

    void showLoading();

    void dismissLoading();

    void onPageStart();

    void onPageResume();

    void onPageStop();
}
