package unnamed;

/**
 * Layout facts a span reads from its host view: total width, layout direction and horizontal
 * padding.
 */
public interface ViewLayoutInfo {

    /**
     * 获取总宽度
     *
     * @return 总宽度
     */
    int getTotalWidth();

    /**
     * 获取布局方向
     *
     * @return 获取布局方向
     */
    int getLayoutDirection();

    /**
     * 左边距
     *
     * @return 左边距
     */
    int getPaddingLeft();

    /**
     * 右边距
     *
     * @return 右边距
     */
    int getPaddingRight();
}
