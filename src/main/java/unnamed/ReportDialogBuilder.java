/*
 * Holds a Dialog and its text views. The constructor reads the default display, build() inflates
 * the report layout, wires the button to dismiss and sizes the content, and the chainable setters
 * then write into the views that build() found.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The report dialog of the settings page: a title, the content (the report address) and one
 * button that closes it. build() must run before any setter.
 */
public class ReportDialogBuilder {

    public Context context;
    public Display display;
    public Dialog dialog;

    public FrameLayout contentLayout;
    public AppCompatTextView titleView;
    public AppCompatTextView contentView;
    public AppCompatTextView button;

    public ReportDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is read once here; build() uses its width later.
        display = windowManager.getDefaultDisplay();
    }

    public ReportDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        contentLayout = view.findViewById(R.id.fl_report_content);
        titleView = view.findViewById(R.id.tv_report_title);
        contentView = view.findViewById(R.id.tv_report_content);
        button = view.findViewById(R.id.tv_report_button);
        // The button only closes the dialog; there is no separate callback.
        button.setOnClickListener(v -> dismiss());

        // The dialog gets its content before the width is set. For a 1080-pixel-wide display, the
        // content becomes (int)(1080 × 0.8) = 864 pixels, with fractions cut off rather than
        // rounded.
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        // Content width is 80% of the display width, as DialogBuilder's.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public ReportDialogBuilder setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ReportDialogBuilder setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public ReportDialogBuilder setButtonText(String text) {
        button.setText(text);
        return this;
    }

    public void show() {
        // show() and dismiss() do nothing before build(), unlike the setters, which need the views
        // it finds.
        if (dialog == null) return;
        dialog.show();
    }

    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
    }
}
