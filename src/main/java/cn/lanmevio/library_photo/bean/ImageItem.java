/*
 * An image passed between the photo screens.
 */
package cn.lanmevio.library_photo.bean;

import java.io.Serializable;

/**
 * 一张图片: 本地路径和标签
 * 在 Intent 里以 ArrayList 传递, 所以可序列化; 同一路径视为同一张图
 */
public class ImageItem implements Serializable {

    public String path;

    /**
     * 图片标签, 需要打标签时才有
     */
    public String tag;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) return false;
        String other = ((ImageItem) o).path;
        // Only the path decides equality and the tag is ignored; two items with null paths are
        // equal, and hashCode follows the same rule.
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
