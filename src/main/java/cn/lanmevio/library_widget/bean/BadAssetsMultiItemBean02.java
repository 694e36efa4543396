/*
 * Same shape as BadAssetsMultiItemBean, except that value is a String.
 */
package cn.lanmevio.library_widget.bean;

public class BadAssetsMultiItemBean02 {
    public boolean isChecked;
    public boolean isLockChecked;
    public String label;
    public String value;
}
