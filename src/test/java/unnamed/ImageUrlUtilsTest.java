/*
 * Checks ImageUrlUtils.appendWatermark on four inputs in one test. Null and empty strings come
 * back unchanged, and a real URL comes back with WATERMARK_SUFFIX on its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watermark rule that house pictures go through before they are shown. */
@RunWith(RobolectricTestRunner.class)
public class ImageUrlUtilsTest {

    @Test
    public void watermarkGoesOnThumbnailsAndReplacesAnOssQuery() {
        assertNull(ImageUrlUtils.appendWatermark(null));
        assertEquals("", ImageUrlUtils.appendWatermark(""));
        // A "/pic/" path segment becomes "/thumbnail/" before the suffix is added.
        assertEquals("https://img.example/thumbnail/a.jpg" + ImageUrlUtils.WATERMARK_SUFFIX,
                ImageUrlUtils.appendWatermark("https://img.example/pic/a.jpg"));
        // Everything from "?x-oss-process=" on is dropped, so the suffix takes the old processing
        // query's place.
        assertEquals("https://img.example/b.jpg" + ImageUrlUtils.WATERMARK_SUFFIX,
                ImageUrlUtils.appendWatermark("https://img.example/b.jpg?x-oss-process=image/resize,w_100"));
    }
}
