/*
 * Holds the string keys under which crop settings are stored and read back. These are the output
 * path, the input width and height, the top-left X and Y offset, and the aspect ratio.
 */
package unnamed;

public class CropKeys {

    /**
     * 输出地址key
     */
    public static final String OUTPUT_PATH = "outPutPath";

    /**
     * 输入宽度key
     */
    public static final String IMAGE_WIDTH = "imageWidth";

    /**
     * 输入高度key
     */
    public static final String IMAGE_HEIGHT = "imageHeight";

    /**
     * 图片左上角X轴坐标key
     */
    public static final String OFFSET_X = "offsetX";

    /**
     * 图片左上角y轴坐标key
     */
    public static final String OFFSET_Y = "offsetY";

    /**
     * 图片显示比例key
     */
    public static final String ASPECT_RATIO = "aspectRatio";
}
