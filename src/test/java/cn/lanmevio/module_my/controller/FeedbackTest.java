/*
 * Checks the feedback screen reached from the settings. A signed-out tap on the feedback entry
 * leads to the login screen; after signIn, the same tap opens the feedback screen. The test then
 * checks the character count and the submit button's state, adds an image file straight into the
 * image list, and submits.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.open;
import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.Account.text;
import static cn.lanmevio.module_my.controller.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.library_photo.view.AddImageListView;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Feedback (/my/mySettingFeedback from the settings): the text it takes, a screenshot uploaded with it, the submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * A new process is set up before each test, in place of the process rule the other tests use.
     */
    @Before
    public void router() {
        StartDriver.newProcess();
    }

    @Test
    public void aDescriptionWithAScreenshotIsSubmittedOnceTheUserIsSignedIn() throws Exception {
        SettingActivity settings = open("/my/mySetting");
        // Signed out, the entry starts the login screen instead of feedback.
        tap(settings, R.id.ll_setting_feedback);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        signIn("13900001106");
        tap(settings, R.id.ll_setting_feedback);
        FeedbackActivity feedback = start(next());

        // blank text counts but can't be sent
        type(feedback, R.id.et_content, "   ");
        // Three spaces count as 3 of 300 characters, yet submit stays disabled, so the button is
        // judged on the trimmed text while the counter is not.
        assertEquals("3/300", text(feedback, R.id.tv_count));
        assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
        type(feedback, R.id.et_content, "地图找房时小区边界不显示");
        // The twelve characters typed show as 12/300, and submit turns on.
        assertEquals("12/300", text(feedback, R.id.tv_count));
        assertTrue(feedback.findViewById(R.id.tv_submit).isEnabled());

        // The image is written into the screen's cache dir and added through addImages, so no
        // picker is involved.
        File screenshot = new File(feedback.getCacheDir(), "screenshot.png");
        Files.write(screenshot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7, 7});
        AddImageListView images = feedback.findViewById(R.id.image_list);
        images.addImages(Collections.singletonList(new ImageItem(screenshot.getPath())));
        tap(feedback, R.id.tv_submit);
        assertEquals("反馈已收到，我们会尽快处理，感谢您的支持与理解！", toast("反馈已收到，我们会尽快处理，感谢您的支持与理解！"));
        // The screen closes itself once the submit has gone through.
        assertTrue(waitFor(feedback::isFinishing));
    }
}
