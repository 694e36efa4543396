package unnamed;

import android.content.Context;

import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyResourcesModel;

/**
 * MyGridAdapter as the grid of MyCommonGridView (LoginTopUserView's header menu, MyToolsView's
 * follow and other menus): the icons of those menu types (MyResourcesModel.getIcon, where it names one) and a tool
 * listener in the names its callers use.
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
    }
}
