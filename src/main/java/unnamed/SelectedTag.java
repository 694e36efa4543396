/*
 * Plain holder of a picked tag's id and display name.
 */
package unnamed;

/**
 * 从标签菜单选中的一项
 */
public class SelectedTag {
    public String id;
    public String name;
}
