/*
 * Shows a short text banner that hides itself two seconds after each non-empty message, while
 * empty text hides it at once. Both constructors need an AttributeSet; each inflates the layout
 * into this frame and keeps its text view.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;

public class RedToastView extends FrameLayout {

    public Context context;


    public AppCompatTextView textView;

    /**
     * Made without a Looper argument, so it posts to the looper of the thread that constructs the
     * view, and the delayed hide runs on that thread.
     */
    private final Handler hideHandler = new Handler();

    public RedToastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_red_toast,this,true);
        textView = view.findViewById(R.id.tv_red_toast_content);
    }

    public RedToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setContent(String content){
        try {
            // Null or empty text hides the frame and the text right away. A hide that is already
            // posted is not cancelled, but it can only hide the frame again.
            if (TextUtils.isEmpty(content)){
                setVisibility(GONE);
                textView.setVisibility(GONE);
            }else{
                setVisibility(VISIBLE);
                textView.setText(content);
                textView.setVisibility(VISIBLE);
                // Each call cancels any pending hide and posts its own 2000 ms hide, so text set
                // by a later call always gets its full 2 s.
                hideHandler.removeCallbacksAndMessages(null);
                hideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the outer frame is hidden here; the text view keeps its text and
                        // its VISIBLE state.
                        setVisibility(GONE);
                    }
                },2000L);
            }
        }catch (Exception e){
            // Any exception is printed and swallowed, so a caller never sees a failure from this
            // method.
            e.printStackTrace();
        }
    }


}
