/*
 * Callback that receives the ImageView once its image has finished loading.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 图片加载完成回调
 */

public interface ImageReadyCallback {
    void onImageReady(ImageView imageView);
}
