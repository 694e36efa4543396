package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.ProduceImageUtils;

/**
 * ProduceImageUtils (save a picture from its URL to the album) under the name its caller uses.
 */
public class ImageSaveUtils extends ProduceImageUtils {

    public static void saveImageToAlbum(Context context, String url) {
        saveUrlImage(context, url);
    }
}
