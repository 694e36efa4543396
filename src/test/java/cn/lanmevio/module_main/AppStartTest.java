package cn.lanmevio.module_main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application named in the manifest starts, and ARouter comes out of the start knowing the route tables in the build. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRegistersRouteTablesBeforeARouterInitAndSkipsMissingOnes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // ARouter's own tables: its services (autowiring, interceptors) resolve only when the
        // tables were there at init; modules not in the build (main, my, ...) were skipped.
        assertNotNull(ARouter.getInstance().navigation(AutowiredService.class));
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
        // A path no table knows gives nothing instead of failing in the interceptor chain.
        assertNull(ARouter.getInstance().build("/nowhere/page").navigation());
    }
}
