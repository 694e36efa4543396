/*
 * A title bar that inflates its own layout and holds a title text plus a left and a right icon,
 * sending icon clicks to a TitleClickListener. setTitleType stores the type at once but changes
 * the icons only inside a Runnable posted to the title text view, so the icons update a moment
 * later. onClick reads the stored type right away, so click routing follows the new type even
 * before the icons change. While no listener is set, icon clicks are ignored.
 */
package cn.lanmevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.hhfp.R;

public class QualificationsWebTitleView extends  ConstraintLayout implements View.OnClickListener{

    public Context context;
    public AppCompatImageView leftIcon;
    public  AppCompatImageView rightIcon;
    public TitleClickListener titleClickListener;
    public AppCompatTextView titleText;

    public QualificationsWebTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public QualificationsWebTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 设置页面标题
     * @param pageTitle
     */
    public void setTitle(String pageTitle){
        // Skips quietly if the inflated layout had no view with the title id.
        if(titleText == null){
            return;
        }
        titleText.setText(pageTitle);
    }

    public void setOnTitleClickListener(QualificationsWebTitleView.TitleClickListener titleClickListener){
        this.titleClickListener = titleClickListener;
    }

    private void initViews(){
        // Because attachToRoot is true, the returned view is this layout itself, so the lookups
        // below search its children; both constructors run this, so the icon fields are filled
        // before any click can arrive.
        View view = LayoutInflater.from(context).inflate(R.layout.view_qualifications_web_title, this, true);
        leftIcon = view.findViewById(R.id.iv_qualifications_title_left);
        rightIcon = view.findViewById(R.id.iv_qualifications_title_right);
        titleText = view.findViewById(R.id.tv_qualifications_title);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    /**
     * Starts at 0, so until setTitleType is called a right icon click is reported as
     * onRightIconClick.
     */
    public int titleType;

    /**
     * 按类型（1~4）切换左右图标的显示与图片
     */
    public void setTitleType(int type){
        this.titleType = type;

        Log.d("aaaaaa","type="+type);
        // The Runnable reads the parameter rather than the field, so each post applies the type it
        // was given. A type outside 1 to 4 leaves the icons as they were.
        titleText.post(new Runnable() {
            @Override
            public void run() {
                if(type == 1){
                    leftIcon.setVisibility(GONE);
                    rightIcon.setVisibility(VISIBLE);
                    rightIcon.setImageResource(R.drawable.common_title_icon_primary);
                } else if (type==2) {
                    leftIcon.setVisibility(GONE);
                    rightIcon.setVisibility(VISIBLE);
                    rightIcon.setImageResource(R.drawable.common_title_icon_secondary);
                } else if (type==3) {
                    leftIcon.setVisibility(VISIBLE);
                    rightIcon.setVisibility(VISIBLE);
                    leftIcon.setImageResource(R.drawable.common_title_icon_primary);
                    rightIcon.setImageResource(R.drawable.common_title_icon_secondary);
                } else if (type==4) {
                    // Types 4 and 1 look the same; they differ only in how onClick reports a right
                    // icon click.
                    leftIcon.setVisibility(GONE);
                    rightIcon.setVisibility(VISIBLE);
                    rightIcon.setImageResource(R.drawable.common_title_icon_primary);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_qualifications_title_left){
            if(titleClickListener == null){
                return;
            }
            titleClickListener.onLeftIconClick();

        }else if(v.getId() == R.id.iv_qualifications_title_right){
            if(titleClickListener == null){
                return;
            }
            // With type 4 the right icon reports onTitleTypeClick; with 1, 2, 3 or any other value
            // it reports onRightIconClick.
            if(titleType ==4){
                titleClickListener.onTitleTypeClick();
            }else{
                titleClickListener.onRightIconClick();
            }
        }
    }
    public interface TitleClickListener {
        void onLeftIconClick();

        void onRightIconClick();
        void onTitleTypeClick();
    }

}
