/*
 * Sends three signed requests: adding a favourite, clearing favourites and fetching a page of the
 * community list. Each outcome is reported to the attached FollowCommunityView. Every method
 * builds RequestParams from the context and token, puts its fields and calls sign() after the last
 * put. It then hands the ApiService call, with an HttpSubscriber, to subscribeRequest from the
 * base class. Each callback runs the base HttpSubscriber handler first and then reads getView()
 * again, so a response that arrives after the view is gone is dropped.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.CommunityBean;

public class CommunityPresenter extends BasePresenter<FollowCommunityView> {


    /**
     * Type 1 sends entity_type 104 together with entity_id. Any other type sends the id as
     * xiaoqu_id instead. Success reaches the view through onDeleteSuccess with the same entity_id,
     * and failure reaches it through onDeleteFailed.
     */
    public void addFavorite(Context context, final int entity_type, String access_token, final long entity_id, boolean showDialog) {
        RequestParams requestParam = new RequestParams(context, access_token);
        if (entity_type == 1) {
            requestParam.put("entity_type", 104);
            requestParam.put("entity_id", entity_id);
        } else {
            requestParam.put("xiaoqu_id", entity_id);
        }
        requestParam.sign();
        subscribeRequest(getApiService(ApiService.class).addFavorite(access_token, requestParam), new HttpSubscriber<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (CommunityPresenter.this.getView() != null) {
                    CommunityPresenter.this.getView().onDeleteSuccess(entity_id);
                }
            }
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (CommunityPresenter.this.getView() != null) {
                    CommunityPresenter.this.getView().onDeleteFailed(code, msg);
                }
            }
        });
    }

    /**
     * Sends no entity id. entity_type 104 is added only when the type is 1; otherwise the request
     * carries only the parameters RequestParams starts with.
     */
    public void clearCommunityList(Context context, int entity_type, String access_token, boolean showDialog) {
        RequestParams requestParam = new RequestParams(context, access_token);
        if (entity_type == 1) {
            requestParam.put("entity_type", 104);
        }
        requestParam.sign();
        subscribeRequest(getApiService(ApiService.class).cancelFavorite(access_token, requestParam), new HttpSubscriber<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (CommunityPresenter.this.getView() != null) {
                    CommunityPresenter.this.getView().onClearSuccess();
                }
            }
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (CommunityPresenter.this.getView() != null) {
                    CommunityPresenter.this.getView().onClearFailed(code, msg);
                }
            }
        });
    }

    public void getCommunityList(Context context, int pageIndex, int pageSize, String accessToken, boolean showDialog) {
        RequestParams requestParam = new RequestParams(context, accessToken);
        // Sends page from pageIndex and a fixed pagesize of 10. The result is handed to the view
        // as a CommunityBean.
        requestParam.put("page", pageIndex);
        requestParam.put("pagesize", 10);
        requestParam.sign();
        subscribeRequest(getApiService(ApiService.class).getCommunityList(accessToken, requestParam), new HttpSubscriber<CommunityBean>(context, showDialog) {
            @Override
            public void onSuccess(CommunityBean bean) {
                super.onSuccess(bean);
                if (CommunityPresenter.this.getView() != null) {
                    CommunityPresenter.this.getView().onCommunityListSuccess(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (CommunityPresenter.this.getView() != null) {
                    CommunityPresenter.this.getView().onCommunityListFailed(code, msg);
                }
            }
        });
    }

}
