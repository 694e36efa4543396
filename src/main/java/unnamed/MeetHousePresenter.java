/*
 * Sends the visit-record requests. Each method fills RequestParams, calls build() after every put,
 * and subscribes an HttpSubscriber through subscribeRequest. On the reply, the subscriber's base
 * handling runs first; then, if a view is still attached, it gets the result or the error code and
 * message. The presenter holds no fields of its own, and the ids, positions and type flags passed
 * in come back to the view unchanged.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MeetHouseResultBean;

/**
 * 走访小区: the visits by page, one house removed or all cleared, its reminder, the phones left.
 */
public class MeetHousePresenter extends BasePresenter<MeetHouseView> {

    /**
     * Fetches one page of visits from the given url, with the page number as passed and a fixed
     * page size of 10.
     */
    public void loadHouses(Context context, int page, String url, boolean showProgress) {
        RequestParams params = new RequestParams(context, url);
        params.put("page", page);
        params.put("pagesize", 10);
        params.build();
        // The reply is parsed as one MeetHouseResultBean and handed whole to onListLoaded.
        subscribeRequest(getRetrofitService(RecordsApi.class).meetHouseList(url, params), new HttpSubscriber<MeetHouseResultBean>(context, showProgress) {
            @Override
            public void onSuccess(MeetHouseResultBean bean) {
                super.onSuccess(bean);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onListLoaded(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MeetHousePresenter.this.getView() != null) {
                    // List failures go to onListLoadFailed, separate from the operation-failure
                    // callbacks below.
                    MeetHousePresenter.this.getView().onListLoadFailed(code, msg);
                }
            }
        });
    }

    /** Clears the list (its clearUrl); type 1 would be a shared list (entity_type 101). */
    public void loadClearedHouses(Context context, int type, String url, boolean showProgress) {
        RequestParams params = new RequestParams(context, url);
        // Any type other than 1 sends only the base params.
        if (type == 1) {
            params.put("entity_type", 101);
        }
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post(url, params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (MeetHousePresenter.this.getView() != null) {
                    // The reply body is ignored; the view is only told the list is now empty.
                    MeetHousePresenter.this.getView().onEmptyList();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onOperationFailed(code, msg);
                }
            }
        });
    }

    public void removeHouse(Context context, int type, long houseId, String url, boolean showProgress) {
        RequestParams params = new RequestParams(context, url);
        // Type 1 sends the id as entity_id with entity_type 101, and any other type sends it as
        // house_id; either way the same houseId comes back to onItemRemoved.
        if (type == 1) {
            params.put("entity_type", 101);
            params.put("entity_id", houseId);
        } else {
            params.put("house_id", houseId);
        }
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post(url, params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onItemRemoved(houseId);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // A failed removal reports only its code and message.
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onCancelFailed(code, msg);
                }
            }
        });
    }

    /** Sends the code to the phone. */
    public void subscribeHouse(Context context, long phone, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        // The phone goes as a long and the type as the string "3"; the reply body is ignored, and
        // success only calls onLoading.
        params.put("phone", phone);
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).sendCode("/user/sendcode", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onSendCodeFailed(code, msg);
                }
            }
        });
    }

    /** A phone left from the banner: its code is sent only when positive. */
    public void submitMeet(Context context, long phone, int code, int type, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        // For example, code 0 sends only phone and type, while code 1234 adds it.
        if (code > 0) {
            params.put("code", code);
        }
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onSubmitSuccess();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                if (MeetHousePresenter.this.getView() != null) {
                    // Success and failure here use onSubmitSuccess and onSubmitFailed, not the
                    // row-level callbacks that submitPhoneCallback uses.
                    MeetHousePresenter.this.getView().onSubmitFailed(errorCode, msg);
                }
            }
        });
    }

    /**
     * type is not sent; it only comes back with the result or the failure, along with houseId.
     */
    public void setRemind(Context context, long houseId, boolean showProgress, int type) {
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id", houseId);
        params.build();
        // The reply is a HouseRemindBean, passed whole to onRemindResult.
        subscribeRequest(getRetrofitService(ApiService.class).fetchHouseRemind("/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(context, showProgress) {
            @Override
            public void onSuccess(HouseRemindBean bean) {
                super.onSuccess(bean);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onRemindResult(houseId, bean, type);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MeetHousePresenter.this.getView() != null) {
                    MeetHousePresenter.this.getView().onMeetFailed(code, msg, houseId, type);
                }
            }
        });
    }

    /** A phone (and its code) left for a house; position is its row. */
    public void submitPhoneCallback(Context context, long houseId, String phone, String code, boolean showProgress, int position) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        // Unlike submitMeet, type is fixed at 141, the house id is sent, and phone and code go as
        // strings, with the code always included.
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (MeetHousePresenter.this.getView() != null) {
                    // houseId and position come back as the same pair that the adapter's
                    // selectItem and getItemStatus take.
                    MeetHousePresenter.this.getView().onMeetSuccess(houseId, position);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                if (MeetHousePresenter.this.getView() != null) {
                    // A failure goes to the general onError, without houseId or position.
                    MeetHousePresenter.this.getView().onError(errorCode, msg);
                }
            }
        });
    }
}
