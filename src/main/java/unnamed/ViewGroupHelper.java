package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import androidx.annotation.NonNull;

/**
 * 帮助类
 *
 */
public final class ViewGroupHelper {

    /**
     * 设置视图分组是否按照视图过渡定义分组。<br />
     * 可在 ViewGroup 实例上调用此方法
     *
     * @param viewGroup        视图分组对象
     * @param isTransitionGroup 是否是视图过渡的定义组
     */
    public static void setTransitionGroup(@NonNull ViewGroup viewGroup,
            boolean isTransitionGroup) {
        // Direct delegation to the ViewGroup method.
        viewGroup.setTransitionGroup(isTransitionGroup);
    }

    /**
     * 获取视图分组是否按照视图过渡定义进行分组。<br />
     * 可在 ViewGroup 实例上调用此方法
     *
     * @param viewGroup 视图分组对象
     * @return <code>boolean</code> - 视图分组是否被定义成视图过渡的定义组
     */
    public static boolean isTransitionGroup(@NonNull ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    /**
     * 获取视图分组布局模式 —— 用于设置布局信息是如何内嵌和定位的。<br />
     * 可在 ViewGroup 实例上调用此方法
     *
     * @param viewGroup 视图分组对象
     * @return <code>int</code>
     */
    public static int getLayoutMode(@NonNull ViewGroup viewGroup) {
        return viewGroup.getLayoutMode();
    }

    /**
     * 设置视图分组布局模式 —— 用于设置布局信息是如何内嵌和定位的。<br />
     * 可在 ViewGroup 实例上调用此方法
     *
     * @param viewGroup  视图分组对象
     * @param layoutMode {@link #clipBounds} 或 {@link #opticalBounds}
     */
    public static void setLayoutMode(@NonNull ViewGroup viewGroup,
            int layoutMode) {
        viewGroup.setLayoutMode(layoutMode);
    }

    @Deprecated
    public static boolean requestSendAccessibilityEvent(ViewGroup viewGroup, View child,
            AccessibilityEvent event) {
        // Calls onRequestSendAccessibilityEvent on the group directly and returns its result
        // unchanged.
        return viewGroup.onRequestSendAccessibilityEvent(child, event);
    }

    /**
     * 获取视图分组当前的嵌套滚动轴。<br />
     * 可在 ViewGroup 实例上调用此方法
     *
     * @param viewGroup 视图分组对象
     * @return <code>int</code>
     */
    public static int getNestedScrollAxes(@NonNull ViewGroup viewGroup) {
        // The result is the ViewGroup's bitmask of nested scroll axes; 0 means none.
        return viewGroup.getNestedScrollAxes();
    }

    /**
     * 设置视图分组是否把触摸事件拆分给多个子视图。<br />
     * 可在 ViewGroup 实例上调用此方法
     *
     * @param viewGroup   视图分组对象
     * @param enabled 布尔值
     */
    @Deprecated
    public static void setMotionEventSplittingEnabled(ViewGroup viewGroup,
            boolean enabled) {
        // Deprecated; passes the flag straight to the ViewGroup.
        viewGroup.setMotionEventSplittingEnabled(enabled);
    }

    /**
     * @see #setLayoutMode(ViewGroup, int)
     */
    public static final int clipBounds = ViewGroup.LAYOUT_MODE_CLIP_BOUNDS;

    /**
     * @see #setLayoutMode(ViewGroup, int)
     */
    public static final int opticalBounds = ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS;
}
