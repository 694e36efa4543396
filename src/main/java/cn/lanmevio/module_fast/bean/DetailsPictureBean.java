/*
 * One picture record; BadAssetsDetailsBean's conversion fills only id and pic_url here.
 */
package cn.lanmevio.module_fast.bean;

public class DetailsPictureBean {

    public int type;
    public long id;
    public String pic_url;

    public String title;//标题
    public int currentNum;//当前图片序号
    public int totalNum;//总共图片数
}
