/*
 * Shows a placeholder made of an icon, a title, an optional action link and an optional footer,
 * all inflated from one layout. Both constructors save the context and fill the public view
 * fields. Callers then pick setPlaceholder or setPlaceholderWithAction for the body, and
 * showFooter to reveal the footer with a close button.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;

public class PlaceholderView extends LinearLayoutCompat {

    public Context context;

    public AppCompatImageView iconView;


    public AppCompatTextView titleView;


    public AppCompatTextView actionView;


    public FrameLayout footerLayout;


    public AppCompatImageView closeButton;


    public AppCompatTextView footerText;

    public PlaceholderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // With attachToRoot true, inflate adds the layout's children to this view and returns this
        // view itself, so the lookups below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_placeholder,this,true);
        iconView = view.findViewById(R.id.iv_placeholder_icon);
        titleView = view.findViewById(R.id.tv_placeholder_title);
        actionView = view.findViewById(R.id.tv_placeholder_action);
        footerLayout = view.findViewById(R.id.fl_placeholder_footer);
        closeButton = view.findViewById(R.id.iv_placeholder_close);
        footerText = view.findViewById(R.id.tv_placeholder_footer);
    }

    public void setPlaceholder(int iconId,String title){
        this.iconView.setImageResource(iconId);
        this.titleView.setText(title);
        // The action link is hidden here, so going back from setPlaceholderWithAction to this form
        // removes it.
        this.actionView.setVisibility(GONE);
    }

    public void setPlaceholderWithAction(int iconId,String title,String action, View.OnClickListener listener){
        this.iconView.setImageResource(iconId);
        this.titleView.setText(title);
        // A null or empty action leaves the action view as it was: still hidden after
        // setPlaceholder, or still showing the earlier text and listener.
        if (!TextUtils.isEmpty(action)){
            this.actionView.setVisibility(VISIBLE);
            this.actionView.setText(action);
            this.actionView.setOnClickListener(listener);
        }
    }

    public void showFooter(String text){
        footerLayout.setVisibility(VISIBLE);
        // Null or empty text keeps whatever the footer already shows.
        if (!TextUtils.isEmpty(text)){
            footerText.setText(text);
        }
        // Each call replaces the earlier listener. The close button finishes the host only when
        // the saved context is itself a FragmentActivity; otherwise the click does nothing.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof FragmentActivity){
                    ((FragmentActivity)context).finish();
                }
            }
        });
    }
}
