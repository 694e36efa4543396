/*
 * Sends the 我的 page's requests and hands each result to the attached MyNewView. Each network
 * method follows the same path: it builds RequestParams for its MyApi url, puts its fields and
 * calls sign(). It then subscribes the MyApi call with an HttpSubscriber whose success and failure
 * callbacks each forward to one view method. Each callback runs its super method first and then
 * returns early when getView() is null, so a response that arrives after the view is gone is
 * dropped. handleGridItemClick makes no request and passes the click straight to the view.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.MyUserHistoryCountBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;

import java.util.List;

/**
 * 首页 我的：个人中心（用户和菜单）、未读消息数、头部菜单的数字、房源列表，房源提醒和留电
 */
public class MyNewPresenter extends BasePresenter<MyNewView> {

    /**
     * 个人中心：登录时带用户信息，菜单都有
     */
    public void getPersonalCenter(Context context, boolean showLoading) {
        // personalCenterUrl is given both to RequestParams and as the url of the MyApi call, so
        // the two stay in step as long as both use the constant.
        RequestParams params = new RequestParams(context, MyApi.personalCenterUrl);
        // This request puts no fields, so sign() follows the constructor directly. In every other
        // method here it comes after the last put.
        params.sign();
        // The showLoading flag goes to HttpSubscriber unchanged, and the presenter itself does not
        // read it.
        subscribeRequest(getRetrofitService(MyApi.class).fetchPersonalCenter(MyApi.personalCenterUrl, params), new HttpSubscriber<PersonalCenterBean>(context, showLoading) {
            @Override
            public void onSuccess(PersonalCenterBean bean) {
                // super.onSuccess runs before the null check, so HttpSubscriber's own success
                // handling happens even when no view is attached.
                super.onSuccess(bean);
                // getView() is null when no view is attached. The result is then discarded and no
                // view callback fires.
                if (getView() == null) return;
                getView().onPersonalCenterSuccess(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure mirrors success: the base handling runs first, and the code and message
                // reach the view only if it is still attached.
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onPersonalCenterFailure(code, msg);
            }
        });
    }

    /**
     * 未读消息数
     */
    public void getMessageCount(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.messageCountUrl);
        params.sign();
        // The reply is parsed as MyMessageCountBean and goes to onMessageCountSuccess. Failures
        // have their own onMessageCountFailure.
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
     * 头部菜单的数字：关注、提醒、足迹、分享
     */
    public void getUserHistoryCount(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.historyCountUrl);
        params.sign();
        // The result goes to onHistoryCountSuccess. Each request in this presenter reports failure
        // through its own view method rather than a shared one.
        subscribeRequest(getRetrofitService(MyApi.class).fetchHistoryCount(MyApi.historyCountUrl, params), new HttpSubscriber<MyUserHistoryCountBean>(context, showLoading) {
            @Override
            public void onSuccess(MyUserHistoryCountBean bean) {
                super.onSuccess(bean);
                if (getView() == null) return;
                getView().onHistoryCountSuccess(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onHistoryCountFailure(code, msg);
            }
        });
    }

    /**
     * 房源列表的一页
     *
     * @param pageSize 每页条数
     */
    public void getHouseList(Context context, int page, String pageSize, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.houseListUrl);
        // page goes as given. pageSize is a String and is put as the pagesize field without any
        // conversion.
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).fetchHouseList(MyApi.houseListUrl, params), new HttpSubscriber<HouseItemBean>(context, showLoading) {
            @Override
            public void onSuccess(HouseItemBean bean) {
                super.onSuccess(bean);
                if (getView() == null) return;
                getView().onHouseListSuccess(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                // A failed page goes to onLoadFail rather than to a list-named failure callback.
                getView().onLoadFail(code, msg);
            }
        });
    }

    /**
     * 菜单点击：菜单类型、位置和数据交给页面去跳转
     *
     * @param type 1 头部菜单，2 生活服务，3 常用工具
     */
    public void handleGridItemClick(Context context, int type, int pos, MyCommonGridBean model, List<MyCommonGridBean> dataList, boolean showLoading) {
        // No request is made here. type, pos, model and dataList reach onGridItemJump unchanged,
        // and nothing happens when no view is attached.
        if (getView() == null) return;
        getView().onGridItemJump(type, pos, model, dataList);
    }

    /**
     * 发送验证码
     */
    public void sendCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.sendCodeUrl);
        params.put("phone", phone);
        // type is the fixed string "3"; only phone varies between calls.
        params.put("type", "3");
        params.sign();
        // The reply body is not used, so the subscriber is typed Object and success only signals
        // onSendCodeSuccess.
        subscribeRequest(getRetrofitService(MyApi.class).post(MyApi.sendCodeUrl, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() == null) return;
                getView().onSendCodeSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onSendCodeFailure(code, msg);
            }
        });
    }

    /**
     * 拍卖中的房源留下联系方式
     *
     * @param position 列表中的位置，成功时交还页面
     */
    public void submitHouseContact(Context context, long houseId, String phone, String code, boolean showLoading, int position) {
        RequestParams params = new RequestParams(context, MyApi.savePhoneElecUrl);
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        // the dialog hands "0" for no code (a bound phone needs none): it is left out then
        if (!"0".equals(code)) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).post(MyApi.savePhoneElecUrl, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() == null) return;
                // houseId and position are captured from the method's arguments. The view
                // therefore learns which list row succeeded without keeping its own record of the
                // pending request.
                getView().onHouseContactSubmitSuccess(houseId, position);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                // This failure goes to onRequestFailure, which no other request in this presenter
                // uses.
                getView().onRequestFailure(code, msg);
            }
        });
    }

    /**
     * 帮我找房：留下手机号
     *
     * @param types 来源类型
     */
    public void submitFindHouse(Context context, long phone, int code, int types, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.savePhoneElecUrl);
        params.put("phone", phone);
        // types is sent as the type field, so the caller chooses the source.
        params.put("type", types);
        // Only a positive code is sent, and 0 or any negative value leaves the field out. For
        // example, code 4821 is sent and code 0 is not.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).post(MyApi.savePhoneElecUrl, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() == null) return;
                getView().onFindHouseSubmitSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onSubmitFail(code, msg);
            }
        });
    }

    /**
     * 房源提醒：设置或取消
     *
     * @param type 大于0时为留下联系方式后的提醒，原样交还页面
     */
    public void setHouseRemind(Context context, long houseId, boolean showLoading, int type) {
        RequestParams params = new RequestParams(context, MyApi.houseRemindSuperUrl);
        // No set or cancel flag is sent, so the request is the same either way. The outcome comes
        // back in HouseRemindBean.
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).postHouseRemind(MyApi.houseRemindSuperUrl, params), new HttpSubscriber<HouseRemindBean>(context, showLoading) {
            @Override
            public void onSuccess(HouseRemindBean bean) {
                super.onSuccess(bean);
                if (getView() == null) return;
                // type is never sent to the server. It only rides along with houseId and the bean
                // to onHouseRemindSuccess.
                getView().onHouseRemindSuccess(houseId, bean, type);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onActionFailure(code, msg);
            }
        });
    }
}
