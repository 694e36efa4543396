/*
 * Plain holder for the label text of one chosen picture; tag stays null until set.
 */
package unnamed;

/**
 * 一张已选图片的标签
 */
public class ImageTagBean {
    public String tag;
}
