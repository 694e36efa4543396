/*
 * Single callback that receives the SurfaceTexture whose content was updated.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public interface SurfaceTextureCallback {
    void onSurfaceTextureUpdated(SurfaceTexture surface);
}
