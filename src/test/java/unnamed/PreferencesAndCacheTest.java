package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.lanmevio.common.utils.PreferencesUtils;

/**
 * What the screens keep between runs: the unread count, the home page's cached data, the link
 * parameters, and the compressed pictures waiting for upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesAndCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void oneStoreUnderEveryNameAndNothingStoredMeansNone() {
        // the message list broadcasts the stored count before asking the server: none is 0
        assertEquals(0, PreferenceUtils.getInt(context, PreferencesUtils.KEY_MESSAGE_COUNT));
        assertNull(CacheUtils.getString(context, PreferencesUtils.KEY_HOME_ENTRANCE_SECOND));

        CacheUtils.put(context, PreferencesUtils.KEY_MESSAGE_COUNT, 5);
        SpUtils.putString(context, PreferencesUtils.KEY_HOME_ENTRANCE_SECOND, "{\"is_marketing_template\":1}");
        assertEquals(5, PreferencesUtils.getInt(context, PreferencesUtils.KEY_MESSAGE_COUNT));
        assertEquals("{\"is_marketing_template\":1}", CacheUtils.getString(context, PreferencesUtils.KEY_HOME_ENTRANCE_SECOND));

        PreferencesUtils.remove(context, PreferencesUtils.KEY_MESSAGE_COUNT);
        assertEquals(0, CacheUtils.getInt(context, PreferencesUtils.KEY_MESSAGE_COUNT));
    }

    @Test
    public void linkParametersKeepTheirValueBesideTheTimeTheyCame() {
        Map<String, String> params = new HashMap<>();
        params.put("invite_code", "A1");
        PreferenceUtils.putMap(context, PreferenceUtils.KEY_LINK_PARAMS, params);
        TimePreferences.putTime(context, PreferenceUtils.KEY_LINK_PARAMS, 1700000000000L);

        Map<String, String> stored = new Gson().fromJson(PreferencesUtils.getString(context, PreferencesUtils.KEY_LINK_PARAMS),
                new TypeToken<Map<String, String>>() { }.getType());
        assertEquals(params, stored);
    }

    @Test
    public void uploadCacheIsDeletedWithEverythingInIt() throws Exception {
        File dir = folder.newFolder("cache");
        new File(dir, "a.jpg").createNewFile();
        File sub = new File(dir, "thumbs");
        sub.mkdirs();
        new File(sub, "b.jpg").createNewFile();

        assertTrue(CacheFileHelper.delete(dir.getAbsolutePath()));
        assertFalse(dir.exists());
        assertFalse(FileCacheUtils.deleteDir(dir.getAbsolutePath()));
    }
}
