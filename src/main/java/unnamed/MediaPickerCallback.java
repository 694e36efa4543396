/*
 * Deprecated single-method interface that starts media picking with a camera flag and a selection
 * limit.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

@Deprecated
public interface MediaPickerCallback {
    void pickMedia(Context context, boolean isCameraMode, int maxSelectCount, LocalMedia media, ix3<LocalMedia> listener);
}
