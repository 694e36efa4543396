/*
 * Sends three network requests on behalf of a view, each built the same way: a RequestParams for
 * the endpoint path is filled and built, the matching HouseApi call goes to subscribeRequest with
 * an HttpSubscriber, and the subscriber's callbacks pass the outcome on to the attached view.
 * Every callback runs the superclass handler first and then checks getView() for null, so a result
 * that arrives after the view is gone is dropped. The boolean given to each HttpSubscriber is the
 * caller's loading flag.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.NewHoseTypeTabBean;

import java.util.List;

public class NewHouseModelPresenter extends BasePresenter<NewHouseModelView> {

    public void requestModelGroups(Context context, long building_new_id, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, "/app/building-new/model-group");
        params.put("building_new_id", building_new_id);
        // Called only after all puts, so the building id is in place before the request is made.
        params.build();

        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseTypeTabs("/app/building-new/model-group", params), new HttpSubscriber<List<NewHoseTypeTabBean>>(context, isShowLoading) {
            @Override
            public void onSuccess(List<NewHoseTypeTabBean> tabList) {
                super.onSuccess(tabList);
                if (NewHouseModelPresenter.this.getView() != null) {
                    NewHouseModelPresenter.this.getView().showTabs(tabList);
                }
            }

            @Override
            public void onFail(int code, String errMsg) {
                super.onFail(code, errMsg);
                if (NewHouseModelPresenter.this.getView() != null) {
                    NewHouseModelPresenter.this.getView().showError(code, errMsg);
                }
            }
        });
    }

    public void sendVerifyCode(final Context context, long phoneNumber, boolean isShow) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phoneNumber);
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class)
                        .postEvent("/user/sendcode", params),
                new HttpSubscriber<Object>(context, isShow) {
                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (NewHouseModelPresenter.this.getView() == null) {
                            return;
                        }
                        // The error text is toasted on the passed context before showMessage
                        // receives the code and text.
                        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                        NewHouseModelPresenter.this.getView().showMessage(code, errMsg);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        if (NewHouseModelPresenter.this.getView() == null) {
                            return;
                        }
                        // A successful send reaches the view through showLoading rather than a
                        // separate success callback.
                        NewHouseModelPresenter.this.getView().showLoading();
                    }
                });
    }


    public void saveElectricity(final Context context, long phoneNumber, int code, int type, boolean isShow) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phoneNumber);
        params.put("type", type);
        // A code of zero or below is left out, so passing 0 or a negative value sends only phone
        // and type; e.g. 1234 adds a code field.
        if (code > 0) {
            params.put("code", code);
        }
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class)
                        .postEvent("/phone/save-elec", params),
                new HttpSubscriber<Object>(context, isShow) {
                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (NewHouseModelPresenter.this.getView() == null) {
                            return;
                        }
                        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                        // Failure reaches the view as onSubmitError after the toast, and success
                        // as onSubmitSuccess below.
                        NewHouseModelPresenter.this.getView().onSubmitError(code, errMsg);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        if (NewHouseModelPresenter.this.getView() == null) {
                            return;
                        }
                        NewHouseModelPresenter.this.getView().onSubmitSuccess();
                    }
                });
    }
}
