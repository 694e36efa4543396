/*
 * Receives the picker's result and passes non-empty image lists to the owning AddImageListView,
 * which appends them to its grid.
 */
package cn.lanmevio.library_photo.view;

import cn.lanmevio.library_photo.bean.ImageItem;

import java.util.List;

import unnamed.ImagePicker;

/**
 * 选择图片后的回调
 */
public class ImagesLoadedCallback implements ImagePicker.Callback {

    public final AddImageListView owner;

    public ImagesLoadedCallback(AddImageListView view) {
        owner = view;
    }

    @Override
    public void onImagesPicked(List<ImageItem> images) {

        // A null or empty result leaves the grid unchanged.
        if (images == null || images.isEmpty()) {

        } else {

            owner.addImages(images);
        }

    }

}
