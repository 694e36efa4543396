/*
 * Each public method makes one signed HTTP request for the community-detail screen and reports the
 * outcome back to the attached CommunityDetailsView. Every method follows the same pattern: build
 * RequestParams with the endpoint path, add its fields, call sign(), then hand a HouseApi call
 * plus an HttpSubscriber to subscribeRequest. Each callback runs the subscriber's own super
 * handling first and forwards to the view only if getView() is still non-null. The exception is
 * saveXiaoquShare, which never touches the view and instead broadcasts an EventBus event on
 * success.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.eventbus.MyShareChangeEvent;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_fast.bean.CommunityDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

import org.greenrobot.eventbus.EventBus;

public class CommunityHousePresenter extends BasePresenter<CommunityDetailsView> {

    /**
     * Follows the xiaoqu with the given id; showDialog is passed straight to HttpSubscriber, and
     * the result or error goes to onFollowSuccess or onFollowError.
     */
    public void followXiaoqu(final Context context, long id, boolean showDialog) {
        RequestParams params = new RequestParams(context, "/user/xiaoqu-follow");
        params.put("xiaoqu_id", id);
        // sign() comes after every put in each method here, so any new field should be added
        // before this call.
        params.sign();

        subscribeRequest(getRetrofitService(HouseApi.class).fetchFollowResult(
                "/user/xiaoqu-follow", params), new HttpSubscriber<FollowResultBean>(context, showDialog) {
            @Override
            public void onSuccess(FollowResultBean result) {
                super.onSuccess(result);
                // The response can arrive after the view is gone, so a null view makes the
                // callback a silent no-op rather than a NullPointerException.
                if (getView() == null) return;
                getView().onFollowSuccess(result);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onFollowError(code, msg);
            }
        });
    }

    /**
     * Loads details for community xiaoquId, optionally tied to one house.
     */
    public void loadCommunityDetails(final Context context, long xiaoquId, long id, boolean showDialog) {
        RequestParams params = new RequestParams(context, "/xiaoqu/info-super");
        params.put("id", xiaoquId);
        // house_id is sent only for a positive id, so passing 0 (for example xiaoquId 12, id 0)
        // requests just id=12 with no house context.
        if (id > 0) {
            params.put("house_id", id);
        }
        params.sign();

        subscribeRequest(getRetrofitService(HouseApi.class).fetchCommunityDetails(
                "/xiaoqu/info-super", params), new HttpSubscriber<CommunityDetailsBean>(context, showDialog) {

            @Override
            public void onSuccess(CommunityDetailsBean result) {
                super.onSuccess(result);
                if (getView() == null) return;
                getView().onCommunityDetailsSuccess(result);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onCommunityDetailsError(code, msg);
            }
        });
    }


    /**
     * Fetches houses around the given id, always the first page with a fixed size of 4, enough for
     * a short preview list.
     */
    public void loadCircumHouses(final Context context, long id, boolean showDialog) {
        RequestParams params = new RequestParams(context, "/house/circum-super");
        params.put("page", 1);
        params.put("pagesize", 4);
        params.put("id", id);
        params.sign();

        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouse(
                "/house/circum-super", params), new HttpSubscriber<HouseBean>(context, showDialog) {

            @Override
            public void onSuccess(HouseBean result) {
                super.onSuccess(result);
                if (getView() == null) return;
                getView().onCircumHousesSuccess(result);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onCircumHousesError(code, msg);
            }
        });

    }


    /**
     * Same fixed first page of 4 as loadCircumHouses, but lists houses by xiaoqu_id through
     * fetchHouseByGroup and reports to the xiaoqu-houses callbacks.
     */
    public void loadXiaoquHouses(final Context context, long xiaoquId, boolean showDialog) {
        RequestParams params = new RequestParams(context, "/house/list-super");
        params.put("page", 1);
        params.put("pagesize", 4);
        params.put("xiaoqu_id", xiaoquId);
        params.sign();

        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseByGroup(
                "/house/list-super", params), new HttpSubscriber<HouseBean>(context, showDialog) {

            @Override
            public void onSuccess(HouseBean result) {
                super.onSuccess(result);
                if (getView() == null) return;
                getView().onXiaoquHousesSuccess(result);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onXiaoquHousesError(code, msg);
            }
        });

    }

    /**
     * Requests a verification code for the phone number; type is sent as the string "3", and
     * success carries no payload to the view.
     */
    public void sendVerifyCode(final Context context, long phone, boolean showDialog) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        params.put("type", "3");
        params.sign();

        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(
                "/user/sendcode", params), new HttpSubscriber<Object>(context, showDialog) {

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                getView().onSendCodeError(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() == null) {
                    return;
                }
                getView().onSendCodeSuccess();
            }

        });
    }

    /**
     * Saves a phone number together with a verification code against house id. entityType and
     * position are not sent; they are captured only so the view gets them back with id on success.
     */
    public void saveElecWithCode(final Context context, int entityType, long id, String phone, String authCode,
                                 boolean showDialog, int position) {

        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id", id);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", authCode);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postCommit(
                "/phone/save-elec", params), new HttpSubscriber<Object>(context, showDialog) {

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                getView().onSaveElecError(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A null body counts as nothing to report: the view is not told of success or
                // failure in that case.
                if (o == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().onSaveElecSuccess(entityType, position, id);
            }

        });
    }

    /**
     * Other form of the save-elec call: the caller's entityType becomes the type field, and there
     * is no house_id.
     */
    public void saveElecByPhone(final Context context, long phone, int authCode, int entityType, boolean showDialog) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", entityType);
        // The code field is optional; for example authCode 0 submits phone and type only.
        if (authCode > 0) {
            params.put("code", authCode);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(
                "/phone/save-elec", params), new HttpSubscriber<Object>(context, showDialog) {

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                // The server message is also shown as a short Toast, but only when the view is
                // still attached, because the null check above returns first.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                getView().onSaveElecError(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() == null) {
                    return;
                }
                // Success is reported through onSubmitSuccess, not onSaveElecSuccess, so the view
                // can tell this path apart from saveElecWithCode.
                getView().onSubmitSuccess();
            }

        });
    }

    /**
     * Loads reminder data for one house. entityType, houseId and position are echoed back on both
     * success and failure, so the view can match the reply to the row that asked.
     */
    public void loadHouseRemind(final Context context, int entityType, final long houseId,
                                boolean showDialog, final int position) {
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind(
                "/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(context, showDialog) {

            @Override
            public void onSuccess(HouseRemindBean result) {
                super.onSuccess(result);
                if (getView() == null) {
                    return;
                }
                getView().onHouseRemindSuccess(entityType, houseId, result, position);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) {
                    return;
                }
                getView().onHouseRemindError(code, msg, entityType, houseId, position);
            }
        });
    }

    /**
     * Records a share of the entity; it skips the request entirely when id is 0 or negative.
     */
    public void saveXiaoquShare(Context context, int entityType, long id, boolean showDialog) {
        RequestParams params = new RequestParams(context, "/app/user/save-share");
        // This check runs after the RequestParams is built, so an invalid id still constructs
        // params but never signs or sends them.
        if (id <= 0) {
            return;
        }
        params.put("comefrom", 6);
        params.put("entity_type", entityType);
        params.put("entity_id", id);
        params.sign();

        subscribeRequest(getRetrofitService(HouseApi.class).postRecord(
                "/app/user/save-share", params), new HttpSubscriber<Object>(context, showDialog) {

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Posts on the default EventBus, so any registered subscriber learns of the share
                // change regardless of whether this presenter's view is attached.
                EventBus.getDefault().post(new MyShareChangeEvent.MyXQShareChangeEvent());
            }

        });
    }
}
