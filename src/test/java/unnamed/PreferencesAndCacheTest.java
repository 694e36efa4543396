/*
 * Builds a nested folder inside a JUnit temporary folder and checks that CacheFileHelper.delete
 * removes it along with its contents. It then checks that FileCacheUtils.deleteDir reports false
 * for the folder once it is gone.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The compressed pictures waiting for upload: their cache is deleted with everything in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesAndCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadCacheIsDeletedWithEverythingInIt() throws Exception {
        // One file at the top and one in a subfolder, so the delete has to descend into
        // subdirectories, not just remove the folder's own files.
        File dir = folder.newFolder("cache");
        new File(dir, "a.jpg").createNewFile();
        File sub = new File(dir, "thumbs");
        sub.mkdirs();
        new File(sub, "b.jpg").createNewFile();

        assertTrue(CacheFileHelper.delete(dir.getAbsolutePath()));
        assertFalse(dir.exists());
        // The path no longer exists, so this second delete has nothing to remove and returns
        // false.
        assertFalse(FileCacheUtils.deleteDir(dir.getAbsolutePath()));
    }
}
