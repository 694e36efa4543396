/*
 * Bridges a clickable text span to an accessibility node: a click sends the stored action id to
 * the node, with the original span id in the action's argument bundle.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Performs the span's action on the node info when clicked.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    /**
     * Bundle key under which onClick stores originalSpanId for the node's action.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static final String KEY_SPAN_ID = "ACCESSIBILITY_CLICKABLE_SPAN_ID";
    public final int originalSpanId;//最初点击的span id
    public final int actionId;//要执行的动作
    /**
     * Node that receives the action; every click goes to this one node.
     */
    public final AccessibilityNodeInfoCompat nodeInfoCompat;//虚拟视图信息

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public AccessibilityClickableSpan(int originalClickableSpanId, AccessibilityNodeInfoCompat nodeInfoCompat,
                                      int clickableSpanActionId) {
        originalSpanId = originalClickableSpanId;
        this.nodeInfoCompat = nodeInfoCompat;
        actionId = clickableSpanActionId;
    }

    /**
     * 点击回调
     */
    @Override
    public void onClick(@NonNull View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_SPAN_ID, originalSpanId);
        // The node gets both the action id and the bundle, so a handler can tell which span was
        // clicked by reading KEY_SPAN_ID.
        nodeInfoCompat.performAction(actionId, arguments);
    }
}
