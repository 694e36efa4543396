/*
 * Presenter that sends three HouseApi requests: fetching a list of strings from
 * /host-house/demand-skill, posting a verification code request for a phone, and creating a
 * demand. Each call builds RequestParams for its path, adds fields, calls build(), and hands the
 * request with an HttpSubscriber to subscribeRequest. Every callback first runs the superclass
 * handler, then returns early when getView() is null, so results that arrive after the view is
 * gone are dropped rather than dereferenced.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.SubmitEntrustParamBean;

import java.util.List;

public class DemandPresenter extends BasePresenter<DemandView> {

    public void requestDemandSkills(final Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/host-house/demand-skill");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchTitleStrings("/host-house/demand-skill",params), new HttpSubscriber<List<String>>(context, showLoading) {
            @Override
            public void onSuccess(List<String> requireSkillModel) {
                super.onSuccess(requireSkillModel);
                if (getView() == null) {
                    return;
                }
                // The fetched strings go to showPictures unchanged; an empty list is passed on as
                // is.
                getView().showPictures(requireSkillModel);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                getView().showError(code,msg);
            }
        });
    }


    public void sendVerificationCode(final Context context, String phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/user/sendcode",params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                getView().onCodeSendError(code,msg);
            }

            @Override
            public void onSuccess(Object resultModel) {
                super.onSuccess(resultModel);
                if (getView() == null) {
                    return;
                }
                // Success only hides loading; the view gets no other signal that the code was
                // sent.
                getView().hideLoading();
            }
        });
    }


    public void createDemand(final Context context, SubmitEntrustParamBean bean, boolean showLoading) {
        // A null bean ends the call silently: no request is made, and the view receives neither
        // success nor error.
        if(bean==null){
            return;
        }
        RequestParams params = new RequestParams(context, "/host-house/create-demand");
        params.put("is_code",bean.is_code);
        // code and community_id are sent only when non-empty, while the other fields are put
        // unconditionally.
        if(!TextUtils.isEmpty(bean.code)){
            params.put("code",bean.code);
        }
        params.put("phone",bean.phone);
        if(!TextUtils.isEmpty(bean.community_id)){
            params.put("community_id",bean.community_id);
        }
        params.put("community_name",bean.community_name);
        params.put("area",bean.area);
        params.put("price",bean.price);
        params.put("come_route",bean.come_route);
        // come_from is fixed at 6 for every demand created here, whatever the bean holds.
        params.put("come_from",6);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).postFollowUpdate("/host-house/create-demand",params), new HttpSubscriber<Object>(context,showLoading) {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                // The toast uses the captured context and shows only while the view is attached,
                // before onSubmitError runs.
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                getView().onSubmitError(code,msg);
            }

            @Override
            public void onSuccess(Object resultModel) {
                super.onSuccess(resultModel);
                if (getView() == null) {
                    return;
                }
                getView().onSubmitSuccess();
            }
        });
    }

}
