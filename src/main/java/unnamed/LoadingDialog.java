/*
 * A loading dialog that fills the screen on a transparent background and shows a title and a
 * message. Its text views are inflated in onCreate, which Dialog runs during the first show(), so
 * text can be set only after that.
 */
package unnamed;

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

public class LoadingDialog extends Dialog {

    public Context context;

    public AppCompatTextView titleView;
    public AppCompatTextView messageView;

    /**
     * The dialog must have been shown at least once, because titleView and messageView are null
     * until onCreate has run.
     */
    public void setTexts(String title, String message) {
        titleView.setText(title);
        messageView.setText(message);
    }

    /**
     * Shows the dialog with the text under its spinner.
     */
    public void showDialog(String text) {
        // show() comes first so that onCreate has created titleView before the text is set.
        show();
        titleView.setText(text);
    }

    public LoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, since a window feature cannot be
        // requested once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View addView = LayoutInflater.from(context).inflate(R.layout.login_loading_dialog, null);
        titleView = addView.findViewById(R.id.web_title);
        messageView = addView.findViewById(R.id.login_loading_message);
        setContentView(addView);
        // The transparent background and the MATCH_PARENT size let the inflated layout itself
        // cover the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
