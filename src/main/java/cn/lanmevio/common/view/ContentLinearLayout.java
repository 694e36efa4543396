/*
 * Pushes its content below the system status bar by setting its top padding to the platform's
 * status bar height, then inflates a fixed child layout and adds it at full width. All of this
 * runs once, from the constructor, so content added later in XML is stacked after the inflated
 * view. The height lookup returns 0 when the platform resource is missing, which leaves the top
 * padding at zero.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

public class ContentLinearLayout extends LinearLayoutCompat {
    /**
     * Status bar height in pixels, read once at construction and reused as the top padding.
     */
    public int statusBarHeight;
    public Context context;
    
    public View contentView;
    
    public ContentLinearLayout(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initView();
    }
    
    public ContentLinearLayout(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context = context;
        initView();
    }
    
    private void initView() {
        statusBarHeight = getStatusBarHeight();
        // Only the top padding is replaced, so a top padding set in XML is overwritten by the
        // status bar height.
        this.setPadding(getPaddingLeft()
                ,statusBarHeight
                ,getPaddingRight()
                ,getPaddingBottom());
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                ,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with no root, so the layout's own root parameters are dropped and the
        // MATCH_PARENT by WRAP_CONTENT parameters passed to addView decide its size.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.common_content_linear_layout,null);
        addView(contentView,layoutParams);
        
    }
    
    private int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        // getIdentifier returns 0 when no such resource exists, which is why the result is checked
        // for being greater than 0 before it is read.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }
}
