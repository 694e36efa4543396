/*
 * Describes one menu entry with a remote icon, a local drawable id, a title and a visibility flag;
 * the fields are public and are also exposed through getters and a few setters.
 */
package cn.lanmevio.module_home.bean;

public class HomeEntranceListBean {

    public String icon;
    public int iconDrawableId;
    public String title; //标题
    public boolean isShow;// 是否显示
    public String icon_url;// icon地址
    /**
     * mark is not set by the constructor, so it stays null until it is assigned directly.
     */
    public String mark;
    /**
     * Sets every field except mark; the argument order differs from the field order, with icon_url
     * placed after title.
     */
    public HomeEntranceListBean(String icon, int iconDrawableId, String title,String icon_url, boolean isShow) {
        this.icon = icon;
        this.title = title;
        this.iconDrawableId = iconDrawableId;
        this.icon_url = icon_url;
        this.isShow = isShow;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconDrawableId() {
        return iconDrawableId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No setter exists for isShow, title or icon_url, so those are changed through the public
     * fields.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
    }

}
