/*
 * Holds one title-list item: a name, two int values named image and icon, and a show flag, all
 * package-private and reached through getters and setters.
 */
package cn.lanmevio.module_home.bean;

public class HomeHouseTitleListBean {

    boolean isShow;
    String name;
    int image;
    int icon;

    /**
     * Parameters come in the order image, name, icon, isShow, which differs from the field order,
     * so the two int arguments are easy to swap.
     */
    public HomeHouseTitleListBean(int image,String name, int icon, boolean isShow) {
        this.image = image;
        this.name = name;
        this.icon = icon;

        this.isShow = isShow;
    }

    public int getIcon() {
        return icon;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
