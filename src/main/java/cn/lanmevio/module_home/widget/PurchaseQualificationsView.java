/*
 * Inflates a layout into this frame and makes its clickable container open
 * QualificationsWebActivity on a fixed web page with a fixed title. All three constructors store
 * the context and run initView, so the click target exists whichever constructor the layout
 * inflater uses.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.common.web.QualificationsWebActivity;
import cn.lanmevio.module_home.R;

public class PurchaseQualificationsView extends FrameLayout implements View.OnClickListener {

    public ConstraintLayout qualificationsLayout;
    public Context context;

    public PurchaseQualificationsView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PurchaseQualificationsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public PurchaseQualificationsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void initView(Context context){
        // Passing true adds the inflated views as children of this FrameLayout and returns this
        // view, so the lookup below searches them.
        View rootView = LayoutInflater.from(context).inflate(R.layout.home_view_purchase_qualifications,this,true);

        qualificationsLayout = rootView.findViewById(R.id.cl_purchase_qualifications_layout);
        qualificationsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the container registers this listener, so the id check passes for every click that
        // arrives here.
        if (v.getId() == R.id.cl_purchase_qualifications_layout) {
            context.startActivity(QualificationsWebActivity.newIntent(context, "https://m.house.example/homebuyersQAHome", "购房资质"));
        }
    }
}
