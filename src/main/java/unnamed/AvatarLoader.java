/*
 * Keeps a url set beforehand. load skips a null or empty url; otherwise it asks Glide, through the
 * application context, to fetch the image ahead of display.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * 预加载经纪人头像：设置地址后 load() 把图片取进图片缓存，地址为空时不做任何事
 */
public class AvatarLoader {

    public Context context;
    public String url;

    public AvatarLoader(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void load() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(url).preload();
    }
}
