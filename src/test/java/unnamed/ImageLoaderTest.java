package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dalnonor.http.utils.AppEnvConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Predicate;

/** The app's image loads: a picture from the backend stand-in and the bundled VR animation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void picturesAndTheVrAnimationReachTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView cover = new ImageView(activity);
        ImageView vrIcon = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(cover, new FrameLayout.LayoutParams(320, 240));
        root.addView(vrIcon, new FrameLayout.LayoutParams(48, 48));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        String url = System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/img/house-1001.png";
        ImageLoader.load(activity, cover, url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // the placeholder first, then the server's 160x120 picture, which centerInside leaves as it is
        assertTrue(cover.getDrawable() != null && !(cover.getDrawable() instanceof BitmapDrawable));
        Drawable picture = await(cover, d -> d instanceof BitmapDrawable);
        assertEquals(160, picture.getIntrinsicWidth());
        assertEquals(120, picture.getIntrinsicHeight());

        ImageLoader.loadResource(activity, vrIcon, R.drawable.ic_vr);
        assertTrue(await(vrIcon, d -> d instanceof GifDrawable) instanceof GifDrawable);
    }

    private static Drawable await(ImageView view, Predicate<Drawable> done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.test(view.getDrawable()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return view.getDrawable();
    }
}
