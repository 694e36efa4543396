package unnamed;

import android.content.Context;
import android.view.View;

import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyResourcesModel;
import cn.lanmevio.module_my.bean.PersonalCenterMenuBean;

/**
 * MyGridAdapter as the grid of MyCommonGridView (LoginTopUserView's header menu, MyToolsView's
 * follow and other menus) and of MyNewFragment's tools: the icons of those menu types (MyResourcesModel.getIcon, where
 * it names one), no count over the other services and the tools (they count nothing) and a tool listener in the names
 * its callers use.
 */
public class MyCommonGridAdapter extends MyGridAdapter {

    public interface OnToolClickListener {
        void onToolClick(int position, MyCommonGridBean item);
    }

    public MyCommonGridAdapter(Context context) {
        super(context);
    }

    public void setOnToolClickListener(OnToolClickListener listener) {
        setListener(listener == null ? null : listener::onToolClick);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyCommonGridBean bean = items.get(position);
        // a key these menu types do not name (getIcon's 0) keeps MyGridAdapter's icon
        if (bean != null && MyResourcesModel.getIcon(type, bean) != 0) {
            holder.icon.setImageResource(MyResourcesModel.getIcon(type, bean));
        }
        holder.count.setVisibility(type == PersonalCenterMenuBean.VALUE_INT_OTHER_MENU_TYPE
                || type == PersonalCenterMenuBean.VALUE_INT_TOOLS_MENU_TYPE ? View.GONE : View.VISIBLE);
    }
}
