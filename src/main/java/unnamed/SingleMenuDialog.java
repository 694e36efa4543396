/*
 * A bottom dialog listing one row per menu bean under a title, with a cancel row. setMenuList
 * rebuilds the rows, and each row, when tapped, reports its bean to the listener and closes the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmevio.library_widget.bean.SingleMenuBean;

import java.util.List;

/**
 * 底部单选菜单: 标题, 一列选项, 取消
 * 点一项即交给监听并关闭
 */
public class SingleMenuDialog extends Dialog {

    public TextView titleView;
    public LinearLayout menuContainer;
    public OnMenuSelectedListener listener;

    public interface OnMenuSelectedListener {
        void onMenuSelected(SingleMenuBean bean);
    }

    public SingleMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with no parent; setContentView below makes the dialog's window its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_menu, null);
        titleView = view.findViewById(R.id.tv_single_menu_title);
        menuContainer = view.findViewById(R.id.ll_single_menu_list);
        view.findViewById(R.id.tv_single_menu_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);

        Window window = getWindow();
        // Set after setContentView so the window sits on the bottom edge at full width and the
        // content's own height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMenuList(List<SingleMenuBean> menuList) {
        // Old rows are removed first, so each call replaces the menu; a null list leaves it empty.
        menuContainer.removeAllViews();
        if (menuList == null) return;
        for (SingleMenuBean bean : menuList) {
            TextView item = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_single_menu, menuContainer, false);
            item.setText(bean.name);
            item.setOnClickListener(v -> {
                // The listener runs before dismiss; with none set a tap only closes the dialog.
                if (listener != null) listener.onMenuSelected(bean);
                dismiss();
            });
            menuContainer.addView(item);
        }
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }
}
