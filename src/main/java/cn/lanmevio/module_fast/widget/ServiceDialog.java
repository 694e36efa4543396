/*
 * Shows a cancelable dialog with a title, a message, a close icon and a contact button, inflated
 * from a layout and sized to 80% of the display width. The constructor resolves the display before
 * initViews, which needs its width. Both buttons dismiss the dialog first. The contact button then
 * calls the registered ContactListener, or, when none is set, starts a WebActivity for a fixed
 * chat page with a fixed title. Callers set the text through setMessage or setSpannableMessage and
 * show the dialog with showDialog.
 */
package cn.lanmevio.module_fast.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;

public class ServiceDialog extends Dialog{
    public Context context;
    public Display display;

    public ConstraintLayout rootLayout;
    public AppCompatTextView titleText;
    public AppCompatTextView messageText;
    public AppCompatImageView closeButton;
    public AppCompatTextView contactButton;

    public ContactListener contactListener;

    public ServiceDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        // Must be set before initViews, which sizes the root layout from this display's width.
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    public final void initViews(){
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_service,null);
        rootLayout = root.findViewById(R.id.cl_dialog_root);
        titleText = root.findViewById(R.id.tv_dialog_title);
        messageText = root.findViewById(R.id.tv_dialog_content);
        closeButton=root.findViewById(R.id.iv_dialog_close);

        closeButton.setOnClickListener(v -> onCloseClick(v));
        contactButton = root.findViewById(R.id.tv_dialog_contact);
        contactButton.setOnClickListener(v -> onContactClick(v));

        // The width is truncated to int, so a 1080-pixel display gives 864. The height follows the
        // content.
        rootLayout.setLayoutParams(
                new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    public final void onCloseClick(View v) {
        dismissDialog();
    }

    /**
     * Dismisses before acting, so the dialog closes whichever path runs. The return keeps the
     * listener branch from also running after the web page starts.
     */
    public final void onContactClick(View v) {
        dismissDialog();
        if (contactListener == null){
            context.startActivity(WebActivity.createIntent(context,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                    "客服"));
            return;
        }
        contactListener.onContact();
    }

    public void dismissDialog(){
        this.dismiss();
    }

    /**
     * The listener is read at click time, so it may be set after construction. Passing null brings
     * back the web page fallback.
     */
    public void setContactListener(ContactListener listener){
        this.contactListener = listener;
    }

    public void showDialog(){
        this.show();
    }

    /**
     * Writes the same two views as setMessage and differs only in taking styled text for the
     * message.
     */
    public void setSpannableMessage(String title,SpannableString content){
        titleText.setText(title);
        messageText.setText(content);
    }

    public void setMessage(String title,String content){
        titleText.setText(title);
        messageText.setText(content);
    }

    public interface ContactListener{
        void onContact();
    }
}
