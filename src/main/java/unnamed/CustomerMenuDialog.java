package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.module_my.bean.CustomerMenuBean;
import cn.lanmevio.module_my.widget.menu.CustomerMenuPageView;
import cn.lanmevio.module_my.widget.menu.CustomerSortMenuView;

/**
 * The customer list's filter dialog, opened under the tab bar (anchor): one page a tab (level,
 * source, follow-up type, high seas) and the sort page after them (index 4). A tap on the shade
 * under the page goes to the cancel listener.
 */
public class CustomerMenuDialog extends Dialog {

    public static final int PAGE_LEVEL = 0;
    public static final int PAGE_FROM = 1;
    public static final int PAGE_STATE = 2;
    public static final int PAGE_HIGH_SEAS = 3;
    public static final int PAGE_SORT = 4;

    public FragmentActivity activity;
    public View anchor;
    public FrameLayout pageContainer;
    public View shadeView;
    public CustomerMenuPageView[] pages = new CustomerMenuPageView[4];
    public CustomerSortMenuView sortPage;
    public View.OnClickListener cancelListener;

    public CustomerMenuDialog(FragmentActivity activity, View anchor, int theme) {
        super(activity, theme);
        this.activity = activity;
        this.anchor = anchor;
        View root = LayoutInflater.from(activity).inflate(R.layout.my_dialog_customer_menu, null);
        pageContainer = root.findViewById(R.id.fl_customer_menu_dialog_pages);
        shadeView = root.findViewById(R.id.v_customer_menu_dialog_shade);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new CustomerMenuPageView(activity);
            pageContainer.addView(pages[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        sortPage = new CustomerSortMenuView(activity);
        pageContainer.addView(sortPage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadeView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(v);
        });
        setContentView(root);
        setCanceledOnTouchOutside(false);
        // back closes the menu the same way as the shade
        super.setOnCancelListener(dialog -> {
            if (cancelListener != null) cancelListener.onClick(shadeView);
        });
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnLevelListener(CustomerMenuPageView.OnMenuPageListener listener) {
        pages[PAGE_LEVEL].setOnMenuPageMenuListener(listener);
    }

    public void setOnFromListener(CustomerMenuPageView.OnMenuPageListener listener) {
        pages[PAGE_FROM].setOnMenuPageMenuListener(listener);
    }

    public void setOnStateListener(CustomerMenuPageView.OnMenuPageListener listener) {
        pages[PAGE_STATE].setOnMenuPageMenuListener(listener);
    }

    public void setOnHighSeasListener(CustomerMenuPageView.OnMenuPageListener listener) {
        pages[PAGE_HIGH_SEAS].setOnMenuPageMenuListener(listener);
    }

    public void setOnSortListener(CustomerSortMenuView.OnSortMenuListener listener) {
        sortPage.setOnSortMenuListener(listener);
    }

    /** The options of each page; null (menus not loaded) leaves the pages empty. */
    public void setMenuBean(CustomerMenuBean menuBean) {
        if (menuBean == null) return;
        pages[PAGE_LEVEL].setItems(menuBean.level);
        pages[PAGE_FROM].setItems(menuBean.from);
        pages[PAGE_STATE].setItems(menuBean.state);
        pages[PAGE_HIGH_SEAS].setItems(menuBean.high_seas);
        sortPage.setSortItems(menuBean.sort);
    }

    /** Shows the page of that index only. */
    public void setTabIndex(int index) {
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        sortPage.setVisibility(index == PAGE_SORT ? View.VISIBLE : View.GONE);
    }

    /** Drops the picks of a filter page that were not confirmed. */
    public void resetTab(int index) {
        if (index >= 0 && index < pages.length) {
            pages[index].clearSelection();
        }
    }

    /** Opens right under the anchor, the shade filling the rest of the screen. */
    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = location[1] + anchor.getHeight();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        super.show();
    }
}
