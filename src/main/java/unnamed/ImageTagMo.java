/*
 * Plain pair of a picture's identifier after upload and its label, both strings set field by
 * field.
 */
package unnamed;

/**
 * 提交服务器的图片标签: 上传后的图片标识和它的标签
 */
public class ImageTagMo {
    public String serverId;
    public String tag;
}
