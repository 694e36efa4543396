/*
 * Sends four signed HTTP requests (follow a fact video, load a page of fact videos, request a
 * verification code, save a phone number) and passes each result to the attached FactView. Each
 * method builds an HttpBaseParamsMap for a path, puts its parameters, calls sign(), and hands the
 * matching FactApi call plus an HttpSubscriber to subscribeRequest. Every callback calls super
 * first and then returns early when getView() is null, so a response that arrives after the view
 * is detached reaches no view method. The path given to the params map is also the one passed to
 * the service call.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fact.bean.FactFollowBean;
import cn.lanmevio.module_fact.bean.FactListBean;

/**
 * Suppresses unchecked warnings for every member of the class, including the generic calls made
 * through the base presenter.
 */
@SuppressWarnings("unchecked")
public class FactVideoPresenter2 extends BasePresenter<FactView> {

    /**
     * 关注
     * @param context
     * @param factType house-房源质检  其他-成交质检
     * @param id 关注的质检视频ID
     * @param showProgress 显示加载弹窗
     */
    public void changeFollow(Context context,String factType,String id,boolean showProgress){
        // The path depends on factType: only the exact string "house" selects the house path. Any
        // other value, including null, selects the closing path, because "house".equals(null) is
        // false.
        String url;
        if ("house".equals(factType)){//房源质检
            url = "/api/house-fact-video/follow";
        } else {//成交质检
            url = "/api/closing-fact-video/follow";
        }

        // The map is built with the same url that is later passed to followFact, so the two stay
        // in step when the path branch changes.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context,url);
        //视频ID
        params.put("id",id);

        // Every parameter is put before sign(), so add new puts above this call.
        params.sign();

        // On success, the requested id is written into the response bean before it reaches the
        // view. The view therefore always receives the id this call asked about, whatever the body
        // held.
        subscribeRequest(getRetrofitService(FactApi.class).followFact(url,params), new HttpSubscriber<FactFollowBean>(context, showProgress) {
            @Override
            public void onSuccess(FactFollowBean factFollowBean) {
                super.onSuccess(factFollowBean);
                // The super call runs before this check, so the base subscriber's own handling
                // still happens when the view is gone.
                if (FactVideoPresenter2.this.getView()==null) return;
                factFollowBean.id = id;
                FactVideoPresenter2.this.getView().onFollowSuccess(factFollowBean);
            }

            @Override
            public void onFail(int error, String errorMsg) {
                super.onFail(error, errorMsg);
                if (FactVideoPresenter2.this.getView()==null) return;
                FactVideoPresenter2.this.getView().onFollowError(error,errorMsg);
            }
        });
    }

    /**
     * 搜索/获取视频列表
     * @param context
     * @param factType 查询视频类型，房源质检:100，成交质检:200，我的关注:300
     * @param houseState 房源状态，大于0时按状态搜索
     * @param page
     * @param showProgress 显示加载弹窗
     */
    public void getFactList(Context context, int factType,int houseState, int page, boolean showProgress){

        String url;// 路径
        // The numeric codes map to paths: 100 is house search, 200 is closing search and 300 is
        // the user's followed list. Any other value leaves url null, and that null is still passed
        // to the map and the request.
        if (factType==100){
            url = "/api/house-fact-video/search";
        } else if (factType==200){
            url = "/api/closing-fact-video/search";
        } else if (factType == 300){
            url = "/api/user/my-followed-fact-video";
        } else {
            url = null;
        }

        // Paging is fixed at 20 items per page. The caller supplies the page number, and the code
        // does not check it.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context,url);

        //当前加载页数
        params.put("page",page);
        //每页显示个数
        params.put("pagesize",20);
        // 按状态搜索
        if (houseState>0){
            // house_state is only sent when positive, so 0 or a negative value requests the list
            // with no status filter.
            params.put("house_state",houseState);
        }
        params.sign();

        subscribeRequest(getRetrofitService(FactApi.class).searchFacts(url,params), new HttpSubscriber<FactListBean>(context, showProgress) {
            @Override
            public void onSuccess(FactListBean factListBean) {
                super.onSuccess(factListBean);
                if (FactVideoPresenter2.this.getView()==null) return;
                FactVideoPresenter2.this.getView().onFactListSuccess(factListBean);
            }

            @Override
            public void onFail(int error, String errorMsg) {
                super.onFail(error, errorMsg);
                if (FactVideoPresenter2.this.getView()==null) return;
                FactVideoPresenter2.this.getView().onFactListError(error,errorMsg);
            }
        });
    }

    /**
     * 获取验证码
     * @param context
     * @param phone 手机号
     * @param showProgress 显示加载弹窗
     */
    public void submitPhone(Context context,long phone,boolean showProgress){

        // The type is sent as the string "3", while phone is put as a long; both are added before
        // sign() so they are covered by it.
        String sendCodeUrl = "user/sendcode";

        HttpBaseParamsMap params = new HttpBaseParamsMap(context,sendCodeUrl);
        //手机号
        params.put("phone",phone);
        //验证码类型
        params.put("type","3");

        params.sign();

        // On success the view gets onRequestStart rather than a dedicated success callback, so the
        // view decides what a sent code means.
        subscribeRequest(getRetrofitService(FactApi.class).sendCode(sendCodeUrl,params), new HttpSubscriber<Object>(context, showProgress) {


            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FactVideoPresenter2.this.getView()==null) return;
                FactVideoPresenter2.this.getView().onRequestStart();
            }

            @Override
            public void onFail(int error, String errorMsg) {
                super.onFail(error, errorMsg);
                if (FactVideoPresenter2.this.getView()==null) return;
                // A short toast with the server message is shown before the view is told, so the
                // user sees the error even if the view ignores onRequestError.
                Toast.makeText(context,errorMsg, Toast.LENGTH_SHORT).show();
                FactVideoPresenter2.this.getView().onRequestError(error,errorMsg);
            }
        });
    }

    /**
     * 保存手机号
     * @param context
     * @param phoneNumber 手机号
     * @param verificationCode 验证码
     * @param deviceType 类型
     * @param showProgress 显示加载弹窗
     */
    public void submitPhoneCode(Context context,String phoneNumber,int verificationCode,int deviceType,boolean showProgress){
        // house_id is always sent as 0 and type comes from deviceType.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, "phone/save-elec");
        //房源ID(0)
        params.put("house_id",0);
        //类型
        params.put("type",deviceType);
        //手机号
        params.put("phone",phoneNumber);
        //验证码
        if (verificationCode>0){
            // The code is only added when positive, so passing 0 sends the phone number with no
            // code field at all.
            params.put("code",verificationCode);
        }

        params.sign();

        // The literal path here must match the one given to the params map above, because both
        // were written separately.
        subscribeRequest(getRetrofitService(FactApi.class)
                .savePhone("phone/save-elec", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (FactVideoPresenter2.this.getView()==null) return;
                FactVideoPresenter2.this.getView().onSubmitSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (FactVideoPresenter2.this.getView()==null) return;
                // A long toast is used here, unlike the short one in submitPhone, before
                // onSubmitError is delivered.
                Toast.makeText(context,errorMsg, Toast.LENGTH_LONG).show();
                FactVideoPresenter2.this.getView().onSubmitError(errorCode,errorMsg);
            }
        });
    }
}
