/*
 * A selectable option: a label, an int value, and checked and lock-checked flags.
 */
package cn.lanmevio.library_widget.bean;

public class BadAssetsMultiItemBean {
    public boolean isChecked;
    public boolean isLockChecked;
    public String label;
    public int value;
}
