/*
 * Sends the requests of an agent's familiar houses page and passes each result to
 * HouseFamiliarView. Each method builds RequestParams for one path, puts its fields and calls
 * build, then subscribes the matching ApiService call with the same path. The HttpSubscriber runs
 * its own onSuccess or onFail first, then calls the view only if one is still attached. Values the
 * page needs back, such as the house id, authenticated or remindType, are not sent: the callback
 * captures them and hands them back with the result.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * The houses an agent knows (by page), their reminders, and the phones left for an agent's call.
 */
public class HouseFamiliarPresenter extends BasePresenter<HouseFamiliarView> {

    public void loadHouses(Context context, long agentId, int page, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/agent/house");
        params.put("id", agentId);
        params.put("page", page);
        // Pages hold ten houses each; page is sent as given, so the caller keeps count of the
        // pages.
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).getHouseList("/agent/house", params), new HttpSubscriber<HouseBean>(context, showProgress) {
            @Override
            public void onSuccess(HouseBean bean) {
                // The base subscriber's handling runs before the view is told, here and in every
                // callback below.
                super.onSuccess(bean);
                // The view can be detached before the response arrives, so every callback checks
                // for null before calling it.
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().showHouses(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onHousesError(code, msg);
                }
            }
        });
    }

    /**
     * Only house_id is sent. authenticated goes back to the view with the remind result, or with
     * the failure through onAuctionResult.
     */
    public void setRemind(Context context, long houseId, boolean showProgress, int authenticated) {
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id", houseId);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).fetchHouseRemind("/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(context, showProgress) {
            @Override
            public void onSuccess(HouseRemindBean bean) {
                super.onSuccess(bean);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onRemindResult(houseId, bean, authenticated);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onAuctionResult(code, msg, houseId, authenticated);
                }
            }
        });
    }

    public void requestVerifyCode(Context context, long phone, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        // The type is sent as the string "3", whereas the other requests here put int types.
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).sendCode("/user/sendcode", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    // A sent code is reported through showLoading.
                    HouseFamiliarPresenter.this.getView().showLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onSendCodeFailed(code, msg);
                }
            }
        });
    }

    /** A phone (and its code) left for an auctioned house; remindType is the row it came from. */
    public void confirmAuction(Context context, long houseId, String phone, String code, boolean showProgress, int remindType) {
        // phone and code arrive as strings here and go out as given, with a fixed type. remindType
        // is only passed back through onRemindSubmitted.
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onRemindSubmitted(houseId, remindType);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onAuctionError(errorCode, msg);
                }
            }
        });
    }

    /** A phone left from the banner: its code is sent only when positive. */
    public void confirmPhone(Context context, long phone, int code, int type, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        // A code of zero or below is left out, so the request carries only phone and type. For
        // example, code 0 sends phone and type, while code 123456 adds a code field.
        if (code > 0) {
            params.put("code", code);
        }
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onPhoneConfirmed();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                if (HouseFamiliarPresenter.this.getView() != null) {
                    HouseFamiliarPresenter.this.getView().onRemindError(errorCode, msg);
                }
            }
        });
    }
}
