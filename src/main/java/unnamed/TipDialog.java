package unnamed;

import android.content.Context;

/**
 * InfoDialog (title, text and a 知道了 button) under the name and method names its caller uses.
 */
public class TipDialog extends InfoDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void setTitleAndContent(String title, String content) {
        setContent(title, content);
    }

    public void show() {
        showDialog();
    }
}
