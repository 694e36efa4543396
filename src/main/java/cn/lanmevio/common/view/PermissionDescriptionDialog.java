/*
 * Shows a dialog with a permission title and description in a transparent, full-screen window. Its
 * views are inflated in onCreate(), which runs when the dialog is first shown, so updateView()
 * works only after show().
 */
package cn.lanmevio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.R;

/**
 * 权限说明弹窗
 */
public class PermissionDescriptionDialog extends Dialog {

    private AppCompatTextView tvPermissionTitle;
    private AppCompatTextView tvPermissionDescription;

    private Context mContext;

    public PermissionDescriptionDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public PermissionDescriptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public PermissionDescriptionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for a window without a title bar; the request has to come before setContentView().
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission_description, null);

        tvPermissionTitle = contentView.findViewById(R.id.tv_permission_title);
        tvPermissionDescription = contentView.findViewById(R.id.tv_permission_description);
        setContentView(contentView);
        // The transparent background and MATCH_PARENT layout let the inflated layout fill the
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Before onCreate() has run both text fields are null, so this must be called after show().
     */
    public void updateView(String title, String description) {
        tvPermissionTitle.setText(title);
        tvPermissionDescription.setText(description);
    }
}
