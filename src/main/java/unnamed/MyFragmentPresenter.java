/*
 * Loads the personal center and the unread-message summary for MyFragment, and routes a menu tap
 * to it. Both loads are independent signed requests that report success or failure to
 * MyFragmentView. A menu tap makes no request and goes straight to onMenuJump.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;

import java.util.List;

/**
 * 我的首页面（MyFragment）：个人中心（用户和菜单）、未读消息数，菜单点击
 */
public class MyFragmentPresenter extends BasePresenter<MyFragmentView> {

    public void loadPersonalCenter(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.personalCenterUrl);
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).fetchPersonalCenter(MyApi.personalCenterUrl, params), new HttpSubscriber<PersonalCenterBean>(context, showLoading) {
            @Override
            public void onSuccess(PersonalCenterBean bean) {
                super.onSuccess(bean);
                // Skipped when the view is gone, so a late response touches no detached page.
                if (getView() == null) return;
                getView().onPersonalCenterSuccess(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onPersonalCenterFailure(code, msg);
            }
        });
    }

    /**
     * Fetches the unread summary as its own request, so it can be refreshed without reloading the
     * personal center.
     */
    public void loadMessageCount(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.messageCountUrl);
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).fetchMessageCount(MyApi.messageCountUrl, params), new HttpSubscriber<MyMessageCountBean>(context, showLoading) {
            @Override
            public void onSuccess(MyMessageCountBean bean) {
                super.onSuccess(bean);
                if (getView() == null) return;
                getView().onMessageCountSuccess(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onMessageCountFailure(code, msg);
            }
        });
    }

    /**
     * 菜单点击交给页面：菜单类型、位置，点的那一项或整个菜单
     */
    public void handleMenuClick(Context context, int menuType, int position, MyCommonGridBean item, List<MyCommonGridBean> items, boolean showLoading) {
        // Nothing is requested here. A null view drops the tap; otherwise the view gets menuType
        // first and position second.
        if (getView() == null) return;
        getView().onMenuJump(menuType, position, item, items);
    }
}
