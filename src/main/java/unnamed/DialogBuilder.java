/*
 * Builds and drives one dialog from the dialog_to_score layout. The constructor only captures the
 * display; build() inflates the views and creates the Dialog, so every setter that touches a view
 * or the dialog must follow build(), while show() and dismiss() quietly do nothing before it. The
 * view setters return this for chaining, and text setters hide their view when given empty text.
 * Every button set with non-empty text dismisses the dialog on click, and the positive and
 * negative buttons also report to the listener first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.view.ToScoreDialogTopImageView;

public class DialogBuilder {

    public Context context;
    public Display display;
    public Dialog dialog;

    public FrameLayout contentLayout;
    public ToScoreDialogTopImageView topImage;
    public AppCompatTextView titleView;
    public AppCompatTextView messageView;
    public AppCompatTextView subMessageView;

    public AppCompatTextView positiveButton;
    public AppCompatTextView negativeButton;
    public AppCompatTextView cancelButton;

    /**
     * Read at click time, not when a button is set up, so setListener may be called before or
     * after the button setters.
     */
    public DialogListener listener;

    public DialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The default display's width later sizes the content panel in build().
        display = windowManager.getDefaultDisplay();
    }

    public DialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_to_score, null);
        contentLayout = view.findViewById(R.id.fl_content);
        topImage = view.findViewById(R.id.iv_top);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);
        subMessageView = view.findViewById(R.id.tv_sub_message);
        // Lets a long message scroll within the message view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        positiveButton = view.findViewById(R.id.tv_positive);
        negativeButton = view.findViewById(R.id.tv_negative);
        cancelButton = view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        // The dialog starts out closable neither by the back key nor by an outside touch;
        // setCancelable and setCanceledOnTouchOutside can relax this after build().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Content width is 80% of the display width, truncated to int: a display 1080 pixels wide
        // gives 864; height wraps the content.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void show() {
        // Guards against show() before build(), when dialog is still null.
        if (dialog == null) return;
        dialog.show();
    }

    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public DialogBuilder setTitle(String title) {
        // A null or empty title hides the view with GONE, so it takes no space; TextUtils.isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    public DialogBuilder setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        return this;
    }

    public DialogBuilder setSubMessage(String subMessage) {
        if (TextUtils.isEmpty(subMessage)) {
            subMessageView.setVisibility(View.GONE);
        } else {
            subMessageView.setVisibility(View.VISIBLE);
            subMessageView.setText(subMessage);
        }
        return this;
    }


    public DialogBuilder setHint(String text, View.OnClickListener listener) {
        TextUtils.isEmpty(text);
        return this;
    }

    public DialogBuilder setTopImage(int imageId) {
        // Only positive resource ids are applied; zero or a negative value keeps whatever image
        // the layout set.
        if (imageId > 0)
            topImage.setImageResource(imageId);
        return this;
    }

    public DialogBuilder setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public DialogBuilder setPositiveButton(String text) {
        // Empty text leaves the button untouched, keeping the visibility the layout gives it, and
        // wires no click handler.
        if (TextUtils.isEmpty(text)) return this;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the listener, if any, before dismissing; the dialog goes away even with
                // no listener set.
                if (listener != null)
                    listener.onPositive();
                getDialog(DialogBuilder.this).dismiss();
            }
        });
        return this;
    }

    public DialogBuilder setNegativeButton(String text) {
        if (TextUtils.isEmpty(text)) return this;
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNegative();
                getDialog(DialogBuilder.this).dismiss();
            }
        });
        return this;
    }

    public DialogBuilder setCancelButton(String text) {
        if (TextUtils.isEmpty(text)) return this;
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; DialogListener has no callback for it.
                getDialog(DialogBuilder.this).dismiss();
            }
        });
        return this;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor the click handlers use to reach this builder's dialog.
     */
    public static Dialog getDialog(DialogBuilder builder) {
        return builder.dialog;
    }

    /**
     * Receives positive and negative clicks; both fire just before the dialog is dismissed.
     */
    public interface DialogListener {
        void onPositive();

        void onNegative();
    }
}
